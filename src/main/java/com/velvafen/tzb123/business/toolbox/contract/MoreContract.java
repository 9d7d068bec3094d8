/*
 * Declares the logout exchange: loginOut takes an imei string, and the view gets logoutSuccess
 * with the success string or showErrorMsg with the failure text.
 */
package com.velvafen.tzb123.business.toolbox.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * Description:更多 - 契约类
 */

public interface MoreContract {
    public interface IView extends BaseMvpView {
        void logoutSuccess(String date);
        void showErrorMsg(String errorMsg);
    }

    public interface IPresenter {
        void loginOut(String imei);
    }
}
