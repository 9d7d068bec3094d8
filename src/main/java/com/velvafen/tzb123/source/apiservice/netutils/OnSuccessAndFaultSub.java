/*
 * Subscribes to the ApiService observables and turns each outcome into OnSuccessAndFaultListener
 * calls, with an optional OnStartAndCompleteListener around the request. On subscription, onStart
 * checks connectivity first. onNext decodes the body as JSON and branches on its "status" field,
 * and onError maps exception types to numeric fault codes. A status of -1 calls neither listener;
 * instead it clears the stored account and token and opens WelcomeActivity.
 */
package com.velvafen.tzb123.source.apiservice.netutils;

import android.content.Intent;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.business.login.ui.WelcomeActivity;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.NetWorkUtil;
import com.velvafen.tzb123.util.AccountUtil;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Description 成功失败回调处理
 */

public class OnSuccessAndFaultSub extends DisposableObserver<ResponseBody> {

    /**
     * Required. Every success and fault path calls it without a null check.
     */
    private OnSuccessAndFaultListener mOnSuccessAndFaultListener;
    private OnStartAndCompleteListener mOnStartAndCompleteListener;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        this.mOnSuccessAndFaultListener = onSuccessAndFaultListener;
    }

    public OnSuccessAndFaultSub(OnStartAndCompleteListener onStartAndCompleteListener, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        this.mOnSuccessAndFaultListener = onSuccessAndFaultListener;
        this.mOnStartAndCompleteListener = onStartAndCompleteListener;
    }

    @Override
    public void onStart() {
        // DisposableObserver calls onStart on subscription, before the request is sent, so
        // disposing here cancels the request. The caller then gets fault -106 and no start or
        // complete notice.
        if (!NetWorkUtil.isNetworkConnected(ProjectApp.mInstance)) {
            dispose();
            mOnSuccessAndFaultListener.onFault(-106, "网络异常不可用");
            return;
        }
        if (mOnStartAndCompleteListener != null) {
            mOnStartAndCompleteListener.onStart();
        }

    }

    @Override
    public void onComplete() {
        if (mOnStartAndCompleteListener != null) {
            mOnStartAndCompleteListener.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Fault codes: -100 timeout, -101 connect failure, -102 TLS handshake, -103 any other
            // HTTP status (e.g. 500), -104 unresolved host, -105 anything else. HTTP 504 and 404
            // are passed on as themselves.
            if (e instanceof SocketTimeoutException) {//服务器超时
                mOnSuccessAndFaultListener.onFault(-100, "网络连接超时");
            } else if (e instanceof ConnectException) {
                mOnSuccessAndFaultListener.onFault(-101, "网络连接超时，请确认网络是否连接");
            } else if (e instanceof SSLHandshakeException) {//安全证书异常
                mOnSuccessAndFaultListener.onFault(-102, "安全证书异常");
            } else if (e instanceof HttpException) {//请求的地址不存在
                int code = ((HttpException) e).code();
                if (code == 504) {
                    mOnSuccessAndFaultListener.onFault(504, "网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    mOnSuccessAndFaultListener.onFault(404, "请求的地址不存在");
                } else {
                    mOnSuccessAndFaultListener.onFault(-103, "请求失败");
                }
            } else if (e instanceof UnknownHostException) {
                mOnSuccessAndFaultListener.onFault(-104, "网络连接超时，请重连网络再试");
            } else {
                mOnSuccessAndFaultListener.onFault(-105, "error:" + e.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            LogUtil.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            // Decodes with the platform default charset, which is UTF-8 on Android. The body can
            // be read only once, so this is the only place its text is available.
            String resultJsonData = new String(responseBody.bytes());
            JSONObject jsonObject = new JSONObject(resultJsonData);
            // Expects an int "status" and a string "msg". A missing field or invalid JSON throws
            // and is reported to onFault through onError.
            int status = jsonObject.getInt("status");
            String msg = jsonObject.getString("msg");
            // For example, {"status":1,"msg":"ok"} passes the whole text to onSuccess, and
            // {"status":0,"msg":"x"} becomes onFault(0, "x").
            if (status == 1) {
                mOnSuccessAndFaultListener.onSuccess(resultJsonData);
            } else if (status == -1) {
                // 登录失效：清除账号信息并回到欢迎页
                AccountUtil.saveAccount("");
                AccountUtil.saveToken("");
                LiveDataBus.get().with("login_success_close_page", Integer.class).postValue(1);
                Intent intent = new Intent(ProjectApp.mInstance, WelcomeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the
                // application context, not on an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ProjectApp.mInstance.startActivity(intent);
            } else {
                mOnSuccessAndFaultListener.onFault(status, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Calls onError directly rather than through the stream, so a parse failure reaches
            // the -105 branch, and the upstream can still deliver onComplete afterwards.
            onError(e);
        }
    }

}
