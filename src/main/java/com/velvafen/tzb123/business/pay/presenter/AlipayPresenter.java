/*
 * Runs an Alipay payment off the calling thread and reports the outcome to the view. pay builds a
 * runnable that calls PayTask.payV2 on its own single-thread executor, wraps the returned map in a
 * Message tagged SDK_PAY_FLAG and posts it to mHandler. The handler reads the status and calls
 * showAlipaySuccess or showAlipayFail. mHandler is the only link between the worker thread and the
 * view.
 */
package com.velvafen.tzb123.business.pay.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.velvafen.tzb123.business.pay.contract.AlipayContract;
import com.velvafen.tzb123.business.pay.model.PayResult;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

import e.g.a.b.i.a.b_2;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlipayPresenter extends BaseMvpPresenter<AlipayContract.IView>
        implements AlipayContract.IPresenter
{
    /**
     * Message tag that routes the result map to the payment branch of mHandler; messages with any
     * other what value are ignored.
     */
    public static final int SDK_PAY_FLAG = 1;

    public static final String PAYSUCCESS = "9000";

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, PAYSUCCESS)) {
                        getMvpView().showAlipaySuccess();
                    } else {
                        getMvpView().showAlipayFail();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 调用支付宝支付功能
     *
     * @param orderInfo 订单信息
     * @param activity  发起支付的页面
     */
    @Override
    public void pay(final String orderInfo, final Activity activity)
    {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // payV2 returns its result map only when the payment flow ends, which is why this
                // runs on the executor and hands the map back through mHandler.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在后台线程中调用支付接口
        ExecutorService executor = Executors.newFixedThreadPool(1, new b_2(payRunnable));
        executor.execute(payRunnable);
        // shutdown lets the task already submitted finish but accepts no new ones, so each call's
        // pool ends after its one payment.
        executor.shutdown();
    }

}
