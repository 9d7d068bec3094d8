/*
 * Contract for the account screen: the view receives user information, error text and a logout
 * signal, and the presenter offers two logout paths, one without and one with a password.
 */
package com.velvafen.tzb123.business.home.contract;

import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface MineContract {

    interface IView extends BaseMvpView {
        void showVip(InformationVo informationVo);

        void showErrorMsg(String msg);

        void logoutSuccess();
    }

    interface IPresenter {
        void loginOut();

        void loginOut(String password);
    }
}
