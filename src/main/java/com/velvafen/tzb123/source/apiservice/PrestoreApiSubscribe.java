/*
 * Requests for prestore entries: listing, adding, editing, deleting and reordering. Each method
 * sends ProjectApp's current account and token with its arguments as text/plain bodies in a field
 * map. It then passes the Observable from ApiFactory.getRequest(), with the caller's callback, to
 * ApiFactory.getInstance().toSubscribe. Adding and editing attach a template id under tempid, and
 * reordering takes a single string under content.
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

public class PrestoreApiSubscribe {
    private static final MediaType TEXT = MediaType.parse("text/plain");

    /**
     * The list call sends the credentials only.
     */
    public static void getPrestoreList( OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        Map<String,RequestBody> params = new HashMap<>(2);
        params.put("account",account);
        params.put("token",token);
        Observable payPrice = ApiFactory.getRequest().getPrestoreList(params);
        ApiFactory.getInstance().toSubscribe(payPrice,onSuccessAndFaultSub);
    }

    /**
     * 列表新增
     * @param title
     * @param tempId
     * @param onSuccessAndFaultSub
     */
    public static void addPrestore(String title,String tempId, OnSuccessAndFaultSub onSuccessAndFaultSub){
        // tempId arrives already as text and is posted unchanged under tempid. Neither it nor
        // title may be null.
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody titleBody = RequestBody.create(TEXT, title);
        RequestBody tempIdBody = RequestBody.create(TEXT, tempId);
        Map<String,RequestBody> params = new HashMap<>(4);
        params.put("account",account);
        params.put("token",token);
        params.put("title",titleBody);
        params.put("tempid",tempIdBody);
        Observable payOrder = ApiFactory.getRequest().addPrestore(params);
        ApiFactory.getInstance().toSubscribe(payOrder,onSuccessAndFaultSub);
    }

    /**
     * 编辑
     * @param id
     * @param title
     * @param tempId
     * @param onSuccessAndFaultSub
     */
    public static void editPrestore(long id,String title, long tempId, OnSuccessAndFaultSub onSuccessAndFaultSub){
        // Unlike addPrestore, tempId is a long here and is converted with String.valueOf, so 15L
        // posts tempid=15. id is likewise sent as decimal text, and title must be non-null.
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody titleBody = RequestBody.create(TEXT, title);
        RequestBody tempIdBody = RequestBody.create(TEXT, String.valueOf(tempId));
        RequestBody idBody = RequestBody.create(TEXT, String.valueOf(id));
        Map<String,RequestBody> params = new HashMap<>(5);
        params.put("account",account);
        params.put("token",token);
        params.put("title",titleBody);
        params.put("tempid",tempIdBody);
        params.put("id",idBody);
        Observable payOrder = ApiFactory.getRequest().editPrestore(params);
        ApiFactory.getInstance().toSubscribe(payOrder,onSuccessAndFaultSub);
    }

    /**
     * Sends the entry id as decimal text alongside the credentials, so 9L posts id=9.
     */
    public static void delPrestore(long id, OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody idBody = RequestBody.create(TEXT, String.valueOf(id));
        Map<String,RequestBody> params = new HashMap<>(3);
        params.put("account",account);
        params.put("token",token);
        params.put("id",idBody);
        Observable payOrder = ApiFactory.getRequest().delPrestore(params);
        ApiFactory.getInstance().toSubscribe(payOrder,onSuccessAndFaultSub);
    }

    /**
     * Same shape as sortNoticeTemplate: ids goes under content, and a null ids becomes the text
     * "null" instead of causing an exception.
     */
    public static void sortNoticePrestore(String ids, OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody content = RequestBody.create(TEXT, String.valueOf(ids));
        Map<String,RequestBody> params = new HashMap<>(3);
        params.put("account",account);
        params.put("token",token);
        params.put("content",content);
        Observable payOrder = ApiFactory.getRequest().sortNoticePrestore(params);
        ApiFactory.getInstance().toSubscribe(payOrder,onSuccessAndFaultSub);
    }
}
