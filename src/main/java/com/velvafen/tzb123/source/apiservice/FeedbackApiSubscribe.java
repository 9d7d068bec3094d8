/*
 * Sends the feedback list and feedback submit requests. Each method builds a map of text/plain
 * RequestBody fields that starts from the current account and token in ProjectApp.mInstance. It
 * then passes the Observable from ApiFactory.getRequest(), with the caller's subscriber, to
 * ApiFactory.getInstance().toSubscribe.
 */
package com.velvafen.tzb123.source.apiservice;

import android.text.TextUtils;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.apiservice.netutils.ApiFactory;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 意见反馈请求
 */
public class FeedbackApiSubscribe {

    private static final MediaType TEXT_PARSE = MediaType.parse("text/plain");

    /**
     * 获取意见反馈列表
     */
    public static void getFeedbackList(int p, int ps, OnSuccessAndFaultSub onSuccessAndFaultSub) {
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // Unlike the blacklist and contact list requests, p and ps are always sent, even when they
        // are zero or negative.
        RequestBody pageNum = RequestBody.create(TEXT_PARSE, String.valueOf(p));
        RequestBody pageSize = RequestBody.create(TEXT_PARSE, String.valueOf(ps));
        Map<String, RequestBody> subMap = new HashMap<>(4);
        subMap.put("account", account);
        subMap.put("token", token);
        subMap.put("p", pageNum);
        subMap.put("ps", pageSize);
        Observable observable = ApiFactory.getRequest().getFeedbackList(subMap);
        ApiFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /**
     * 提交意见反馈
     */
    public static void addFeedback(String content, String contact, OnSuccessAndFaultSub onSuccessAndFaultSub) {
        // A capacity of 4 fits account, token, content and the optional contact field.
        Map<String, RequestBody> subMap = new HashMap<>(4);
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        RequestBody _content = RequestBody.create(TEXT_PARSE, content);
        // The contact field is optional: a null or empty value leaves it out. Content is always
        // sent and has no null default.
        if (!TextUtils.isEmpty(contact)) {
            RequestBody _contact = RequestBody.create(TEXT_PARSE, contact);
            subMap.put("contact", _contact);
        }

        subMap.put("account", account); //账号
        subMap.put("token", token); //登录token
        subMap.put("content", _content); //反馈内容

        Observable observable = ApiFactory.getRequest().addFeedback(subMap);
        ApiFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

}
