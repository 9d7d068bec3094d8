/*
 * Pairs a view reporting WX pay success or failure with a presenter paying from a non-null order
 * string.
 */
package com.velvafen.tzb123.business.pay.contract;

import android.support.annotation.NonNull;

import com.talviria.app.library.mvp.BaseMvpView;

public interface WXPayContract {
    interface IView extends BaseMvpView {
        void showWXPaySuccess();
        void showWXPayFail();
    }

    interface IPresenter {
        void pay(@NonNull String orderStr);
    }
}
