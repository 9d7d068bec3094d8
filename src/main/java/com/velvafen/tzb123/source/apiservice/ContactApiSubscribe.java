/*
 * Sends contact list, add, edit and delete requests. Each method reads the current account and
 * token from ProjectApp.mInstance and packs its fields as named text/plain RequestBody values into
 * a map. It then obtains the matching Observable from ApiFactory.getRequest(). That Observable is
 * passed, with the caller's OnSuccessAndFaultSub, to ApiFactory.getInstance().toSubscribe, which
 * delivers the result to the caller. ProjectApp.mInstance is dereferenced directly, so it must be
 * set before any call.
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
 * 联系人请求
 */
public class ContactApiSubscribe {

    /**
     * Shared content type for every field, so ids and page values also travel as plain text.
     */
    private static final MediaType TEXT_PARSE = MediaType.parse("text/plain");


    /**
     * 获取联系人列表
     */
    public static void getContactsList(String group, int pageNum, int pageSize, OnSuccessAndFaultSub onSuccessAndFaultSub) {
        // A capacity of 5 fits account, token, group and the two optional paging fields.
        Map<String, RequestBody> params = new HashMap<>(5);
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // A null group becomes an empty string, so the group field is always present in the list
        // request.
        if (group == null) group = "";
        RequestBody _group = RequestBody.create(TEXT_PARSE, group);
        params.put("account", account);
        params.put("token", token);
        // Paging fields are added only for positive values. For example, getContactsList("", 0, 0,
        // sub) sends account, token and an empty group only.
        if (pageNum > 0) {
            RequestBody p = RequestBody.create(TEXT_PARSE, String.valueOf(pageNum));
            params.put("p", p);
        }
        if (pageSize > 0) {
            RequestBody ps = RequestBody.create(TEXT_PARSE, String.valueOf(pageSize));
            params.put("ps", ps);
        }
        params.put("group", _group);

        Observable observable = ApiFactory.getRequest().getContactsList(params);
        ApiFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /**
     * 添加联系人
     */
    public static void addContacts(String group, String name, String phone, String remark, OnSuccessAndFaultSub onSuccessAndFaultSub) {
        // Unlike the list request, add applies no null default to group, name, phone or remark;
        // each value is passed exactly as given.
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        RequestBody _group = RequestBody.create(TEXT_PARSE, group);
        RequestBody _name = RequestBody.create(TEXT_PARSE, name);
        RequestBody _phone = RequestBody.create(TEXT_PARSE, phone);
        RequestBody _remark = RequestBody.create(TEXT_PARSE, remark);

        Map<String, RequestBody> subMap = new HashMap<>(6);
        subMap.put("account", account); //账号
        subMap.put("token", token); //登录token
        subMap.put("group", _group); //分组
        subMap.put("name", _name); //联系人名称
        subMap.put("phone", _phone); //联系人手机号
        subMap.put("remark", _remark); //联系人备注

        Observable observable = ApiFactory.getRequest().addContacts(subMap);
        ApiFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /**
     * 编辑联系人
     */
    public static void editContacts(long id, String group, String name, String phone, String remark, OnSuccessAndFaultSub onSuccessAndFaultSub) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // The id is sent as its decimal text; for example, 7 becomes "7". The other fields are
        // passed as given, with no null defaults.
        RequestBody _id = RequestBody.create(TEXT_PARSE, String.valueOf(id));
        RequestBody _group = RequestBody.create(TEXT_PARSE, group);
        RequestBody _name = RequestBody.create(TEXT_PARSE, name);
        RequestBody _phone = RequestBody.create(TEXT_PARSE, phone);
        RequestBody _remark = RequestBody.create(TEXT_PARSE, remark);

        Map<String, RequestBody> subMap = new HashMap<>(7);
        subMap.put("account", account); //账号
        subMap.put("token", token); //登录token
        subMap.put("group", _group); //分组
        subMap.put("name", _name); //联系人名称
        subMap.put("phone", _phone); //联系人手机号
        subMap.put("remark", _remark); //联系人备注
        subMap.put("id", _id);

        Observable observable = ApiFactory.getRequest().editContacts(subMap);
        ApiFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /**
     * 删除联系人
     */
    public static void delContacts(long id, OnSuccessAndFaultSub onSuccessAndFaultSub) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        RequestBody _id = RequestBody.create(TEXT_PARSE, String.valueOf(id));

        // Only account, token and id are sent, which is enough to identify the contact to delete.
        Map<String, RequestBody> subMap = new HashMap<>(3);
        subMap.put("account", account); //账号
        subMap.put("token", token); //登录token
        subMap.put("id", _id); //要删除的ID

        Observable observable = ApiFactory.getRequest().delContacts(subMap);
        ApiFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

}
