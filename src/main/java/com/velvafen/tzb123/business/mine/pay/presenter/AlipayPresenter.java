/*
 * Runs an Alipay payment off the main thread and reports the outcome to the view. pay() starts a
 * new thread that calls PayTask.payV2 with the order string, wraps the returned map in a Message
 * tagged SDK_PAY_FLAG and posts it to mHandler. The handler turns the map into a PayResult and
 * calls the view's success or failure method depending on the status string.
 */
package com.velvafen.tzb123.business.mine.pay.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.velvafen.tzb123.business.mine.pay.contract.AlipayContract;
import com.velvafen.tzb123.business.mine.pay.model.PayResult;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

import java.util.Map;

public class AlipayPresenter extends BaseMvpPresenter<AlipayContract.IView> implements AlipayContract.IPresenter {
    private static final int SDK_PAY_FLAG = 1;
    private static final String PAYSUCCESS = "9000";

    @Override
    public void pay(String alipayInfo, Activity context) {
        Runnable rab = () -> {
            PayTask alipay = new PayTask(context);
            Map<String, String> result = alipay.payV2(alipayInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // The result goes back through mHandler so the view methods run on the handler's
            // thread, not on the worker thread that made the blocking payV2 call.
            mHandler.sendMessage(msg);
        };
        new Thread(rab).start();//后台线程处理
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * presenter, so that is the thread handleMessage runs on.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The unchecked cast holds because pay() is the only code here that sends
                    // SDK_PAY_FLAG, and it always puts the payV2 map in obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, PAYSUCCESS)) {
                        getMvpView().showAlipaySuccess();
                    } else {
                        // 其他值均视为支付失败
                        getMvpView().showAlipayFail();
                    }
                    break;
                // Messages with any other what value are ignored, and the view hears nothing.
                default:
                    break;
            }
        }

    };


}
