/*
 * Home screen contract, where the view only toggles an indicator point and the presenter side
 * declares no methods.
 */
package com.velvafen.tzb123.business.home.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface HomeContract {

    interface IView extends BaseMvpView {
        void showPoint(boolean isShow);
    }

    interface IPresenter {

    }
}
