/*
 * Payment requests for fetching prices, placing an order for a chosen price and listing past
 * payments. Each method wraps ProjectApp's current account and token with its arguments as
 * text/plain bodies. It then takes the Observable from ApiFactory.getRequest() and hands it with
 * the callback to ApiFactory.getInstance().toSubscribe, reading the credentials anew on every
 * call.
 */
package com.velvafen.tzb123.source.apiservice;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.apiservice.netutils.ApiFactory;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayApiSubscribe {
    private static final MediaType TEXT = MediaType.parse("text/plain");

    /**
     * Posts nothing but account and token; ProjectApp.mInstance must be assigned before the call.
     */
    public static void getPayPrice( OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        Map<String,RequestBody> params = new HashMap<>(2);
        params.put("account",account);
        params.put("token",token);
        Observable payPrice = ApiFactory.getRequest().getPayPrice(params);
        ApiFactory.getInstance().toSubscribe(payPrice,onSuccessAndFaultSub);
    }

    /**
     * The keys are lowercase with no separator: priceid and paytype. priceId 3 goes out as "3",
     * while payType is sent verbatim and must not be null, since create throws on null text.
     */
    public static void payOrder(long priceId, String payType, OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody priceIdBody = RequestBody.create(TEXT, String.valueOf(priceId));
        RequestBody payTypeBody = RequestBody.create(TEXT, payType);
        Map<String,RequestBody> params = new HashMap<>(4);
        params.put("account",account);
        params.put("token",token);
        params.put("priceid",priceIdBody);
        params.put("paytype",payTypeBody);
        Observable payOrder = ApiFactory.getRequest().payOrder(params);
        ApiFactory.getInstance().toSubscribe(payOrder,onSuccessAndFaultSub);
    }

    /**
     * The argument order differs from the notice lists: pageNo and pageSize come before date. The
     * fields are the same p, ps and time, so (1, 10, date) posts p=1 and ps=10, and date must be
     * non-null.
     */
    public static void getPayRecordList(int pageNo,int pageSize,String date, OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody p = RequestBody.create(TEXT, String.valueOf(pageNo));
        RequestBody ps = RequestBody.create(TEXT, String.valueOf(pageSize));
        RequestBody time = RequestBody.create(TEXT, date);
        Map<String,RequestBody> params = new HashMap<>(5);
        params.put("account",account);
        params.put("token",token);
        params.put("p",p);
        params.put("ps",ps);
        params.put("time",time);
        Observable payOrder = ApiFactory.getRequest().getPayRecordList(params);
        ApiFactory.getInstance().toSubscribe(payOrder,onSuccessAndFaultSub);
    }

}
