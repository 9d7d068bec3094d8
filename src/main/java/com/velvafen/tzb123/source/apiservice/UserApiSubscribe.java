/*
 * Sends the account requests: SMS code, settings, registration, login, logout, account deletion,
 * profile read and update, password change and reset, bill list, identity check and file upload.
 * Each method wraps its arguments as text/plain parts in a map and subscribes the caller's
 * OnSuccessAndFaultSub through ApiFactory.getInstance().toSubscribe. Four methods send no account
 * or token: getSmscaptcha, registered, login and forgetpwd; the rest add both from
 * ProjectApp.mInstance. getSmscaptcha, getSetup, registered and login also pass
 * ProjectApp.mInstance.getHeaderMap() as a separate argument. Registration and login add a channel
 * read through WalleChannelReader.
 */
package com.velvafen.tzb123.source.apiservice;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.apiservice.netutils.ApiFactory;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.meituan.android.walle.WalleChannelReader;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserApiSubscribe {

    /**
     * All parts share this plain-text media type.
     */
    private static final MediaType TEXT_PARSE = MediaType.parse("text/plain");

    /**
     * 获取手机验证码
     *
     * @param phoneNum   手机号
     * @param registered true 时 type 为 1，否则为 2
     * @param mp         结果回调
     */
    public static void getSmscaptcha(String phoneNum, boolean registered, OnSuccessAndFaultSub mp) {
        RequestBody phone = RequestBody.create(TEXT_PARSE, phoneNum);
        // The boolean maps to the type field: true sends "1", false sends "2".
        RequestBody types = RequestBody.create(TEXT_PARSE, registered ? "1" : "2");

        Map<String, RequestBody> hashMap = new HashMap<>(2);
        hashMap.put("phone", phone);
        hashMap.put("type", types);

        // The header map is passed apart from the part map, so these calls get headers that the
        // session-only methods do not.
        Observable observable = ApiFactory.getRequest().getSmscaptcha(ProjectApp.mInstance.getHeaderMap(), hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }

    /**
     * 获取设置信息
     *
     * @param mp 结果回调
     */
    public static void getSetup(OnSuccessAndFaultSub mp) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());

        Map<String, RequestBody> hashMap = new HashMap<>(2);
        hashMap.put("account", account);
        hashMap.put("token", token);

        Observable observable = ApiFactory.getRequest().getSetup(ProjectApp.mInstance.getHeaderMap(), hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 用户注册
     *
     * @param account 账号 （手机号）
     * @param pwd1    密码
     * @param pwd2    再录密码
     * @param code    验证码
     * @param name    姓名
     * @param mp      请求结果回调
     */
    public static void registered(String account, String pwd1, String pwd2, String code, String name,
                                  OnSuccessAndFaultSub mp) {
        Map<String, RequestBody> hashMap = new HashMap<>(6);

        RequestBody accountBody = RequestBody.create(TEXT_PARSE, account);
        RequestBody pwd1Body = RequestBody.create(TEXT_PARSE, pwd1);
        RequestBody pwd2Body = RequestBody.create(TEXT_PARSE, pwd2);
        RequestBody codeBody = RequestBody.create(TEXT_PARSE, code);
        // The channel is read through WalleChannelReader with "web" as the fallback when none is
        // found, and is sent under "appchannel".
        RequestBody chanel = RequestBody.create(TEXT_PARSE, WalleChannelReader.getChannel(ProjectApp.mInstance,
                "web"));

        // Name is optional and null leaves the field out, while the other registration fields are
        // always put and have no null fallback.
        if (name != null) {
            RequestBody nameBody = RequestBody.create(TEXT_PARSE, name);
            hashMap.put("name", nameBody);
        }
        hashMap.put("account", accountBody);
        hashMap.put("pwd1", pwd1Body);
        hashMap.put("pwd2", pwd2Body);
        hashMap.put("code", codeBody);
        // The key is spelled "appchannel" and is the same key login uses.
        hashMap.put("appchannel",chanel);

        Observable observable = ApiFactory.getRequest().registered(ProjectApp.mInstance.getHeaderMap(), hashMap);

        ApiFactory.getInstance().toSubscribe(observable, mp);
    }

    /**
     * 用户登录
     *
     * @param account 账号
     * @param pwd     密码
     * @param channel 读取不到渠道时使用的默认渠道
     * @param mp      结果回调
     */
    public static void login(String account, String pwd, String channel, OnSuccessAndFaultSub mp) {

        RequestBody accountBody = RequestBody.create(TEXT_PARSE, account);
        RequestBody pwdBody = RequestBody.create(TEXT_PARSE, pwd);
        // Unlike registered, the fallback channel comes from the caller instead of the fixed
        // "web".
        final RequestBody chanel = RequestBody.create(TEXT_PARSE, WalleChannelReader.getChannel(ProjectApp.mInstance, channel));

        Map<String, RequestBody> hashMap = new HashMap<>(3);
        hashMap.put("account", accountBody);
        hashMap.put("pwd", pwdBody);
        hashMap.put("appchannel", chanel);

        Observable observable = ApiFactory.getRequest().login(ProjectApp.mInstance.getHeaderMap(), hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 退出登录
     *
     * @param mp 结果回调
     */
    public static void logOut(OnSuccessAndFaultSub mp) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());

        Map<String, RequestBody> hashMap = new HashMap<>(2);
        hashMap.put("account", account);
        hashMap.put("token", token);

        Observable observable = ApiFactory.getRequest().logout(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 注销账号
     *
     * @param mp  结果回调
     * @param pwd 密码
     */
    public static void logoutDel(OnSuccessAndFaultSub mp, String pwd) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // Deleting the account sends the password under "pwd" next to the session fields, three
        // entries in all.
        RequestBody pwds = RequestBody.create(TEXT_PARSE, pwd);

        Map<String, RequestBody> hashMap = new HashMap<>(2);
        hashMap.put("account", account);
        hashMap.put("token", token);
        hashMap.put("pwd", pwds);

        Observable observable = ApiFactory.getRequest().logoutDel(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 获取用户信息
     *
     * @param mp 结果回调
     */
    public static void getUserInfo(OnSuccessAndFaultSub mp) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());

        Map<String, RequestBody> hashMap = new HashMap<>(2);
        hashMap.put("account", account);
        hashMap.put("token", token);

        Observable observable = ApiFactory.getRequest().getUserInfo(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 更新用户信息，为 null 的字段不提交
     *
     * @param mp 结果回调
     */
    public static void updateUserInfo(String name, String phone, String weiXin, String industry, String company, String address,
                                      OnSuccessAndFaultSub mp) {
        // Account and token are always put; each profile field is added only when it is non-null.
        // Passing "" therefore sends an empty field, while passing null leaves that field out of
        // the request.
        Map<String, RequestBody> hashMap = new HashMap<>(8);

        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());

        hashMap.put("account", account);
        hashMap.put("token", token);

        if (name != null) {
            RequestBody nameRequestBody = RequestBody.create(TEXT_PARSE, name);
            hashMap.put("name", nameRequestBody);
        }

        if (phone != null) {
            // The local name is reused in each block, but each value goes under its own key, here
            // "phone".
            RequestBody nameRequestBody = RequestBody.create(TEXT_PARSE, phone);
            hashMap.put("phone", nameRequestBody);
        }

        if (weiXin != null) {
            RequestBody nameRequestBody = RequestBody.create(TEXT_PARSE, weiXin);
            // The WeChat id is sent under the lowercase key "weixin".
            hashMap.put("weixin", nameRequestBody);
        }

        if (industry != null) {
            RequestBody nameRequestBody = RequestBody.create(TEXT_PARSE, industry);
            hashMap.put("industry", nameRequestBody);
        }

        if (company != null) {
            RequestBody nameRequestBody = RequestBody.create(TEXT_PARSE, company);
            hashMap.put("company", nameRequestBody);
        }

        if (address != null) {
            RequestBody nameRequestBody = RequestBody.create(TEXT_PARSE, address);
            hashMap.put("address", nameRequestBody);
        }

        Observable observable = ApiFactory.getRequest().updateUserInfo(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 更改密码
     *
     * @param oldPassword     旧密码
     * @param newPassword     新密码
     * @param confirmPassword 确定新密码
     * @param mp              结果回调
     */
    public static void updatePassword(String oldPassword, String newPassword, String confirmPassword,
                                      OnSuccessAndFaultSub mp) {
        Map<String, RequestBody> hashMap = new HashMap<>(5);

        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        RequestBody oP = RequestBody.create(TEXT_PARSE, oldPassword);
        RequestBody nP = RequestBody.create(TEXT_PARSE, newPassword);
        RequestBody conformP = RequestBody.create(TEXT_PARSE, confirmPassword);

        hashMap.put("account", account);
        hashMap.put("token", token);
        // Here pwd1 is the old password, pwd2 the new one and pwd3 the confirmation, while
        // registered and forgetpwd use pwd1 and pwd2 for the new password and its repeat.
        hashMap.put("pwd1", oP);
        hashMap.put("pwd2", nP);
        hashMap.put("pwd3", conformP);

        Observable observable = ApiFactory.getRequest().updatePassword(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 忘记密码
     *
     * @param account 账号
     * @param pwd1    密码
     * @param pwd2    确定密码
     * @param code    验证码
     * @param mp      结果回调
     */
    public static void forgetpwd(String account, String pwd1, String pwd2, String code,
                                 OnSuccessAndFaultSub mp) {
        // Reset sends no token and identifies the user only by the account and the SMS code.
        Map<String, RequestBody> hashMap = new HashMap<>(4);

        RequestBody _account = RequestBody.create(TEXT_PARSE, account);
        RequestBody _pwd1 = RequestBody.create(TEXT_PARSE, pwd1);
        RequestBody _pwd2 = RequestBody.create(TEXT_PARSE, pwd2);
        RequestBody code_ = RequestBody.create(TEXT_PARSE, code);

        hashMap.put("account", _account);
        hashMap.put("pwd1", _pwd1);
        hashMap.put("pwd2", _pwd2);
        hashMap.put("code", code_);

        Observable observable = ApiFactory.getRequest().forgetpwd(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 获取账单列表
     *
     * @param time 月份
     * @param mp   结果回调
     */
    public static void getUserBill(String time, OnSuccessAndFaultSub mp) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // Time is wrapped as given, with no empty-string fallback.
        RequestBody times = RequestBody.create(TEXT_PARSE, time);

        Map<String, RequestBody> hashMap = new HashMap<>(3);
        hashMap.put("account", account);
        hashMap.put("token", token);
        hashMap.put("time", times);

        Observable observable = ApiFactory.getRequest().getUserBill(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 身份信息认证
     *
     * @param name   名字
     * @param idCard 身份证
     * @param mp     结果回调
     */
    public static void verifyIdCard(String name, String idCard, OnSuccessAndFaultSub mp) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        RequestBody name_ = RequestBody.create(TEXT_PARSE, name);
        RequestBody idCard_ = RequestBody.create(TEXT_PARSE, idCard);

        Map<String, RequestBody> hashMap = new HashMap<>(4);
        hashMap.put("account", account);
        hashMap.put("token", token);
        hashMap.put("name", name_);
        // The ID card number goes under the lowercase key "idcard".
        hashMap.put("idcard", idCard_);

        Observable observable = ApiFactory.getRequest().verifyIdCard(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 文件上传
     *
     * @param fileType   文件类型
     * @param fileBase64 文件base64 encode字符串
     * @param mp         结果回调
     */
    public static void uploadFile(String fileType, String fileBase64, OnSuccessAndFaultSub mp) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        RequestBody fileType_ = RequestBody.create(TEXT_PARSE, fileType);
        RequestBody fileBase64_ = RequestBody.create(TEXT_PARSE, fileBase64);

        Map<String, RequestBody> hashMap = new HashMap<>(4);
        hashMap.put("account", account);
        hashMap.put("token", token);
        // The type and the base64 content go under the snake_case keys "file_type" and
        // "file_base64".
        hashMap.put("file_type", fileType_);
        hashMap.put("file_base64", fileBase64_);

        Observable observable = ApiFactory.getRequest().uploadFile(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }

}
