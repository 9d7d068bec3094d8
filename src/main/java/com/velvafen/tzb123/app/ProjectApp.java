/*
 * Sets up the app process. It stores itself in the static mInstance and then, on a background
 * thread, initializes MMKV storage, saves the current time under "SAOMIAOTIME", and initializes
 * ActivityStack and ApiFactory. Bluetooth is started only once "isFirstRun" has been stored as
 * false. getHeaderMap builds a map of device and app details from SystemUtil and ApkInfoUtil once
 * and then reuses it. getToken and getAccount read from AccountUtil.
 */
package com.velvafen.tzb123.app;

import android.app.Application;
import android.os.Process;

import cn.wandersnail.bluetooth.BTManager;
import cn.wandersnail.commons.poster.ThreadMode;

import com.velvafen.tzb123.common.util.observa.ActivityStack;
import com.velvafen.tzb123.common.util.tool.ApkInfoUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.source.apiservice.netutils.ApiFactory;
import com.velvafen.tzb123.util.AccountUtil;
import com.velvafen.tzb123.util.SystemUtil;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class ProjectApp extends Application {
    /**
     * Assigned in onCreate before the setup thread starts, because that thread passes it to MMKV
     * and ActivityStack. It is null before Application.onCreate runs.
     */
    public static ProjectApp mInstance;

    private Map<String, String> headerMap;

    /**
     * 获取登陆的token
     */
    public String getToken() {
        return AccountUtil.getToken();
    }

    /**
     * 当前登陆的账号
     */
    public String getAccount() {
        return AccountUtil.getAccount();
    }

    public Map<String, String> getHeaderMap() {
        // The map is rebuilt when it is null or empty, so the first caller fills it and later
        // callers share the same instance. Values such as the app version are captured only at
        // that moment.
        if (headerMap == null || headerMap.isEmpty()) {
            // An initial capacity of 6 is rounded up to 8 buckets, and with the 0.75 load factor
            // the resize threshold is 6. The six entries below therefore fit without a resize.
            headerMap = new HashMap<>(6);
            headerMap.put("deviceId", SystemUtil.getImei(this));
            headerMap.put("systemType", "android");
            headerMap.put("systemVersion", SystemUtil.getSystemVersion());
            headerMap.put("deviceModel", SystemUtil.getDeviceBrand());
            headerMap.put("deviceName", SystemUtil.getSystemModel());
            headerMap.put("appVersion", ApkInfoUtil.getVersionName(this));
        }
        return headerMap;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        new Thread(() -> {
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // MMKV must be initialized before any defaultMMKV call. Since this runs
                // asynchronously, code that runs right after onCreate can reach MMKV,
                // ActivityStack or ApiFactory before this thread has set them up.
                MMKV.initialize(mInstance);
                MMKV.defaultMMKV().encode("SAOMIAOTIME", DateUtil.getNow());
                ActivityStack.init(mInstance);
                ApiFactory.getInstance().init();
                // The default is true, so while "isFirstRun" has never been stored, Bluetooth is
                // not initialized here; WelcomeActivity initializes it when the privacy dialog is
                // accepted.
                boolean isFirstRun = MMKV.defaultMMKV().decodeBool("isFirstRun", true);
                if (!isFirstRun) {
                    initBluetooth();
                }
                // After setup the thread sleeps 5000 ms and then ends. Only InterruptedException
                // is caught, so an exception from any earlier init call ends the thread and skips
                // the remaining steps.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Builds the Bluetooth manager so that observers need no annotation and callbacks run on a
     * background thread by default, then initializes it with this Application. It is public so it
     * can also run after startup.
     */
    public void initBluetooth() {
        // 不用注解，默认全局在子线程执行
        BTManager.getBuilder()
                .setObserveAnnotationRequired(false)// 不用注解
                .setMethodDefaultThreadMode(ThreadMode.BACKGROUND)// 全局在子线程执行
                .build()
                .initialize(this);
    }
}
