/*
 * Alipay payment contract: the presenter pays an order string from an activity, and the view
 * reports success or failure.
 */
package com.velvafen.tzb123.business.pay.contract;

import android.app.Activity;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface AlipayContract {

    interface IPresenter {
        void pay(String orderInfoStr, Activity activity);
    }

    interface IView extends BaseMvpView {
        void showAlipaySuccess();

        void showAlipayFail();
    }
}
