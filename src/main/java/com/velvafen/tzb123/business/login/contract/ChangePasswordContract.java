/*
 * Defines the change-password screen's view callbacks for success, error, and showing or hiding
 * progress, and the presenter call that takes the old, new and confirmed password.
 */
package com.velvafen.tzb123.business.login.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface ChangePasswordContract {

    interface IView extends BaseMvpView {

        void showSuccessMsg();

        void showErrorMsg(String errorMsg);

        void showProgress();

        void dismissProgress();
    }

    interface IPresenter {
        void changePassword(String oldPassword, String passwd, String passwdConfirm);
    }
}
