/*
 * Pairs a registration view, which reports success, errors, progress and a sent SMS captcha, with
 * a presenter that registers a phone account or requests a captcha.
 */
package com.velvafen.tzb123.business.login.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface RegisteredContract {

    interface IView extends BaseMvpView {

        void showSuccessMsg();

        void showErrorMsg(String errorMsg);

        void showProgress();

        void dismissProgress();

        void getSmscaptchaSuccessMsg();
    }

    interface IPresenter {

        void registered(String account, String passwd, String passwdConfirm, String smscaptcha);

        void getSmscaptcha(String phone);
    }
}
