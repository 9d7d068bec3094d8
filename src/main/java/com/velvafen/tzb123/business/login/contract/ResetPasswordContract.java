/*
 * Pairs a password-reset view, which reports success, errors, progress and a sent SMS captcha,
 * with a presenter that resets a password or requests a captcha.
 */
package com.velvafen.tzb123.business.login.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface ResetPasswordContract {

    interface IView extends BaseMvpView {

        void showSuccessMsg();

        void showErrorMsg(String errorMsg);

        void showProgress();

        void dismissProgress();

        void getSmscaptchaSuccessMsg();
    }

    interface IPresenter {

        void forgetpwd(String account, String passwd, String passwdConfirm, String smscaptcha);

        void getSmscaptcha(String phone);
    }
}
