/*
 * Declares the results the More screen view receives and the account-deregistration request its
 * presenter accepts.
 */
package com.velvafen.tzb123.business.mine.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface MoreContract {
    interface IView extends BaseMvpView {
        void logoutSuccess(String str);
        void showErrorMsg(String msg);
    }

    interface IPresenter {
        void loginOut(String waybill_confirm);
    }
}
