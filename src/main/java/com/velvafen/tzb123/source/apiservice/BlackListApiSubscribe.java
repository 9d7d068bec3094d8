/*
 * Sends blacklist list, add, edit and delete requests. Each method reads the current account and
 * token from ProjectApp.mInstance and adds its own fields as named text/plain RequestBody values
 * in a map. It then gets an Observable from the request interface returned by
 * ApiFactory.getRequest(). Finally it passes that Observable, with the caller's
 * OnSuccessAndFaultSub, to ApiFactory.getInstance().toSubscribe, and the caller's subscriber
 * receives the result. ProjectApp.mInstance is dereferenced directly, so it must be set before any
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

/**
 * 黑名单请求
 */
public class BlackListApiSubscribe {

    /**
     * Shared content type for every field, so numbers such as ids and page values also travel as
     * plain text.
     */
    private static final MediaType TEXT_PARSE = MediaType.parse("text/plain");


    /**
     * 获取黑名单列表
     */
    public static void getBlacklistList(int pageNum, int pageSize, OnSuccessAndFaultSub onSuccessAndFaultSub) {
        // A capacity of 4 fits account, token and the two optional paging fields.
        Map<String, RequestBody> params = new HashMap<>(4);
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        params.put("account", account);
        params.put("token", token);
        // Paging fields are added only for positive values. Passing 0 for both, as
        // SaveDataToDbService does, sends neither p nor ps.
        if (pageNum > 0) {
            RequestBody p = RequestBody.create(TEXT_PARSE, String.valueOf(pageNum));
            params.put("p", p);
        }
        if (pageSize > 0) {
            RequestBody ps = RequestBody.create(TEXT_PARSE, String.valueOf(pageSize));
            params.put("ps", ps);
        }

        Observable observable = ApiFactory.getRequest().getBlacklistList(params);
        ApiFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /**
     * 添加黑名单
     */
    public static void addBlacklist(String name, String phone, String remark, OnSuccessAndFaultSub onSuccessAndFaultSub) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        RequestBody _name = RequestBody.create(TEXT_PARSE, name);
        RequestBody _phone = RequestBody.create(TEXT_PARSE, phone);
        // A null remark is sent as an empty string, but name and phone get no such default.
        if (remark == null) remark = "";
        RequestBody _remark = RequestBody.create(TEXT_PARSE, remark);

        Map<String, RequestBody> subMap = new HashMap<>(5);
        subMap.put("account", account);
        subMap.put("token", token);
        subMap.put("name", _name);
        subMap.put("phone", _phone);
        subMap.put("remark", _remark);

        Observable observable = ApiFactory.getRequest().addBlacklist(subMap);
        ApiFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /**
     * 编辑黑名单
     */
    public static void editBlacklist(long id, String name, String phone, String remark, OnSuccessAndFaultSub onSuccessAndFaultSub) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // The id is sent as its decimal text; for example, 42 becomes "42".
        RequestBody _id = RequestBody.create(TEXT_PARSE, String.valueOf(id));
        RequestBody _name = RequestBody.create(TEXT_PARSE, name);
        RequestBody _phone = RequestBody.create(TEXT_PARSE, phone);
        // Every field here, remark included, is passed exactly as given, with no null default.
        RequestBody _remark = RequestBody.create(TEXT_PARSE, remark);

        Map<String, RequestBody> subMap = new HashMap<>(6);
        subMap.put("account", account);
        subMap.put("token", token);
        subMap.put("name", _name);
        subMap.put("phone", _phone);
        subMap.put("remark", _remark);
        subMap.put("id", _id);

        Observable observable = ApiFactory.getRequest().editBlacklist(subMap);
        ApiFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /**
     * 删除黑名单
     */
    public static void delBlacklist(long id, OnSuccessAndFaultSub onSuccessAndFaultSub) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        RequestBody _id = RequestBody.create(TEXT_PARSE, String.valueOf(id));

        // Only account, token and id are sent, which is enough to identify the entry to delete.
        Map<String, RequestBody> subMap = new HashMap<>(3);
        subMap.put("account", account);
        subMap.put("token", token);
        subMap.put("id", _id);

        Observable observable = ApiFactory.getRequest().delBlacklist(subMap);
        ApiFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

}
