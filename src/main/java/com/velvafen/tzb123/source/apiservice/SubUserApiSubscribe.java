/*
 * Sends the sub-user requests: list, add, edit and delete. Every method puts the current account
 * and token from ProjectApp.mInstance into a text/plain part map, adds its own fields, and
 * subscribes the caller's OnSuccessAndFaultSub to the Observable returned by
 * ApiFactory.getRequest(). No state is held in the class, so calls are independent and may come in
 * any order.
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
 * 子用户接口
 */
public class SubUserApiSubscribe {
    /**
     * All parts share this plain-text media type.
     */
    private static final MediaType TEXT_PARSE = MediaType.parse("text/plain");

    /**
     * 子用户列表
     *
     * @param mp 结果回调
     */
    public static void getSubUserList(OnSuccessAndFaultSub mp) {
        // Listing needs no arguments beyond the session, so the map holds only account and token.
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());

        Map<String, RequestBody> hashMap = new HashMap<>(2);
        hashMap.put("account", account);
        hashMap.put("token", token);

        Observable observable = ApiFactory.getRequest().getSubUserList(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 新增子用户
     *
     * @param subAccount 子用户账号
     * @param subPwd     子用户密码
     * @param name       子用户名称
     * @param mp         结果回调
     */
    public static void addSubUser(String subAccount, String subPwd, String name, OnSuccessAndFaultSub mp) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // The sub-user's own credentials go under "sub_" keys so they stay separate from the
        // owner's account and token in the same map.
        RequestBody sub_account = RequestBody.create(TEXT_PARSE, subAccount);
        RequestBody sub_pwd = RequestBody.create(TEXT_PARSE, subPwd);
        RequestBody sub_name = RequestBody.create(TEXT_PARSE, name);

        Map<String, RequestBody> hashMap = new HashMap<>(5);
        hashMap.put("account", account);
        hashMap.put("token", token);
        hashMap.put("sub_account", sub_account);
        hashMap.put("sub_pwd", sub_pwd);
        hashMap.put("sub_name", sub_name);

        Observable observable = ApiFactory.getRequest().addSubUser(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 编辑子用户
     *
     * @param id         子用户id
     * @param subAccount 子用户账号
     * @param subPwd     子用户密码
     * @param name       子用户名称
     * @param mp         结果回调
     */
    public static void editSubUser(long id, String subAccount, String subPwd, String name, OnSuccessAndFaultSub mp) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // The long id is sent as text, e.g. 7 becomes "7". There is no positive check here, so 0
        // is sent as "0".
        RequestBody _id = RequestBody.create(TEXT_PARSE, String.valueOf(id));
        RequestBody sub_account = RequestBody.create(TEXT_PARSE, subAccount);
        RequestBody sub_pwd = RequestBody.create(TEXT_PARSE, subPwd);
        RequestBody sub_name = RequestBody.create(TEXT_PARSE, name);

        // Six entries: the session pair, three sub-user fields and the id.
        Map<String, RequestBody> hashMap = new HashMap<>(6);
        hashMap.put("account", account);
        hashMap.put("token", token);
        hashMap.put("sub_account", sub_account);
        hashMap.put("sub_pwd", sub_pwd);
        hashMap.put("sub_name", sub_name);
        hashMap.put("id", _id);

        Observable observable = ApiFactory.getRequest().editSubUser(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 删除子用户
     *
     * @param id 子用户id
     * @param mp 结果回调
     */
    public static void delSubUser(long id, OnSuccessAndFaultSub mp) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // Deletion identifies the sub-user only by this id together with the owner's session.
        RequestBody _id = RequestBody.create(TEXT_PARSE, String.valueOf(id));


        Map<String, RequestBody> hashMap = new HashMap<>(3);
        hashMap.put("account", account);
        hashMap.put("token", token);
        hashMap.put("id", _id);

        // The result goes to mp through toSubscribe, just as in the other methods.
        Observable observable = ApiFactory.getRequest().delSubUser(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }

}
