/*
 * Requests a WeChat QR code by sending the current account, token and an again flag as text/plain
 * parts. The caller's OnSuccessAndFaultSub is subscribed to the Observable through ApiFactory.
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

public class WeChatApiSubscribe {

    private static final MediaType TEXT_PARSE = MediaType.parse("text/plain");

    /**
     * 获取二维码
     * @param again true 时提交 "1"，否则提交 "0"
     */
    public static void getWeChatQrcode(boolean again, final OnSuccessAndFaultSub mp) {

        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // The flag is sent as "1" for true and "0" for false, a different encoding from the
        // "1"/"2" used for the SMS type in getSmscaptcha.
        RequestBody againBody = RequestBody.create(TEXT_PARSE, again ? "1" : "0");

        Map<String, RequestBody> hashMap = new HashMap<>(3);
        hashMap.put("account", account);
        hashMap.put("token", token);
        hashMap.put("again", againBody);

        Observable observable = ApiFactory.getRequest().getWeChatQrcode(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }

}
