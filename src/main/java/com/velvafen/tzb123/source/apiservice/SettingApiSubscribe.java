/*
 * Miscellaneous lookups: searchWuliu by company and number, a help request and a phone-number
 * location query. Each method wraps ProjectApp's current account and token with its arguments as
 * text/plain bodies. It then gets the Observable from ApiFactory.getRequest() and passes it with
 * the callback to ApiFactory.getInstance().toSubscribe.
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

public class SettingApiSubscribe {
    private static final MediaType TEXT = MediaType.parse("text/plain");

    /**
     * num is posted under the key barcode and company under company. Both are sent verbatim and
     * must be non-null.
     */
    public static void searchWuliu(String company,String num, OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody companyBody = RequestBody.create(TEXT, company);
        RequestBody barcode = RequestBody.create(TEXT, num);
        Map<String, RequestBody> params = new HashMap<>(4);
        params.put("account", account);
        params.put("token", token);
        params.put("company", companyBody);
        params.put("barcode", barcode);
        Observable searchWuliu = ApiFactory.getRequest().searchWuliu(params);
        ApiFactory.getInstance().toSubscribe(searchWuliu,onSuccessAndFaultSub);
    }

    /**
     * Sends only account and token, read from ProjectApp at call time.
     */
    public static void getHelp( OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        Map<String, RequestBody> params = new HashMap<>(2);
        params.put("account", account);
        params.put("token", token);
        Observable help = ApiFactory.getRequest().getHelp(params);
        ApiFactory.getInstance().toSubscribe(help,onSuccessAndFaultSub);
    }

    /**
     * mobileNum is posted under phone without any trimming or formatting, so spaces or a prefix go
     * out exactly as typed. A null value throws in create.
     */
    public static void getMobileLocation(String mobileNum, OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody phoneBody = RequestBody.create(TEXT, mobileNum);
        Map<String,RequestBody> params = new HashMap<>(3);
        params.put("account",account);
        params.put("token",token);
        params.put("phone",phoneBody);
        Observable mobileLocation = ApiFactory.getRequest().getMobileLocation(params);
        ApiFactory.getInstance().toSubscribe(mobileLocation,onSuccessAndFaultSub);
    }

}
