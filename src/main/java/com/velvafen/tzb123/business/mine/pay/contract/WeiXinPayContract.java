/*
 * Contract for WeChat Pay. Unlike the Alipay presenter, pay here takes only an order id, and the
 * view receives a success or a failure callback.
 */
package com.velvafen.tzb123.business.mine.pay.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface WeiXinPayContract {

    interface IView extends BaseMvpView {

        /**
         * 展示微信支付成功
         */
        void showWxPaySuccess();

        /**
         * 展示微信支付失败
         */
        void showWxPayFail();

    }

    interface IPresenter {

        /**
         * 微信支付
         *
         * @param orderId
         */
        void pay(String orderId);


    }
}
