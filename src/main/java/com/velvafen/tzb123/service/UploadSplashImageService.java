/*
 * IntentService that, for every intent it handles, requests data through
 * SettingAPISubscribe.getSmscaptcha and reads the "launch_pic" string from the JSON text passed to
 * onSuccess. The intent's contents are not used.
 */
package com.velvafen.tzb123.service;

import android.app.IntentService;
import android.content.Intent;
import androidx.annotation.Nullable;

import com.velvafen.tzb123.source.apiservice.SettingAPISubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadSplashImageService extends IntentService {
    public UploadSplashImageService() {
        // IntentService uses this string to name its worker thread.
        super("UploadSplashImageService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        SettingAPISubscribe.getSmscaptcha(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // getString throws JSONException when the text is not a JSON object or the key
                    // is missing; the catch only prints it.
                    new JSONObject(result).getString("launch_pic");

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
