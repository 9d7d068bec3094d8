/*
 * Runs one setup request each time the service is started: it posts the current account and token
 * as plain-text parts with the app's header map, then parses the JSON reply and caches three
 * string fields in the default MMKV store under fixed keys. A request fault is ignored, and a bad
 * reply is only printed.
 */
package com.velvafen.tzb123.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.apiservice.netutils.ApiFactory;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取应用配置信息（关于、升级、提示）并缓存到 MMKV
 */
public class DownloadSplashImageService extends IntentService {
    /**
     * Content type shared by both parts of the request body.
     */
    private static final MediaType TEXT_PARSE = MediaType.parse("text/plain");

    /**
     * Each call queues one more intent, so repeated calls repeat the request.
     */
    public static void startDownloadSplashImage(Context context) {
        context.startService(new Intent(context, DownloadSplashImageService.class));
    }


    public DownloadSplashImageService() {
        super("DownloadSplashImageService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Account and token are read when the intent is handled, not when the service was started.
        RequestBody requestAccount = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody requestToken = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        Map<String, RequestBody> bodyMap = new HashMap<>(2);
        bodyMap.put("account", requestAccount);
        bodyMap.put("token", requestToken);
        ApiFactory.getRequest().getSetup(ProjectApp.mInstance.getHeaderMap(), bodyMap)
                .subscribe(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // All three reads happen before any write, so a missing key throws
                            // before anything is encoded and every previously cached value is
                            // kept.
                            String about = jsonObject.getString("about");
                            String upgrade = jsonObject.getString("upgrade");
                            String alert = jsonObject.getString("alert");
                            MMKV.defaultMMKV().encode("ABOUT_INFO", about);
                            MMKV.defaultMMKV().encode("APP_UPDATE_INFO", upgrade);
                            MMKV.defaultMMKV().encode("APP_UPDATE_ALERT", alert);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(int code, String errorMsg) {
                    }
                }));
    }
}
