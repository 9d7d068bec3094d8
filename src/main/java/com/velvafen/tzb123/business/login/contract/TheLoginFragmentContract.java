/*
 * Login form contract: the presenter takes account, password and app value; the view shows
 * progress, success or an error message.
 */
package com.velvafen.tzb123.business.login.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface TheLoginFragmentContract {

    interface IView extends BaseMvpView {

        void showSuccessMsg();

        void showErrorMsg(String errorMsg);

        void showProgress();

        void dismissProgress();
    }

    interface IPresenter {
        void login(String account, String passwd, String app);
    }
}
