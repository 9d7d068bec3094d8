/*
 * The view's only call opens the login page; the presenter declares no calls.
 */
package com.velvafen.tzb123.business.login.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface SplashContract {

    interface IView extends BaseMvpView {
        void showLoginPage();
    }

    interface IPresenter {

    }
}
