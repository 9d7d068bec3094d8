/*
 * Pairs an Alipay view, which is told only whether a payment succeeded or failed, with a presenter
 * that starts payment for an order id from an Activity. PayContract's view extends this view.
 */
package com.velvafen.tzb123.business.mine.pay.contract;

import android.app.Activity;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface AlipayContract {

    interface IView extends BaseMvpView {

        /**
         * 展示支付宝支付成功
         */
        void showAlipaySuccess();

        /**
         * 展示支付宝支付失败
         */
        void showAlipayFail();

    }

    interface IPresenter {
        /**
         * 支付宝支付
         *
         * @param orderId
         * @param activity
         */
        void pay(String orderId,Activity activity);


    }
}
