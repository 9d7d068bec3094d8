/*
 * Empty view and presenter contracts for the push screen, declaring no methods.
 */
package com.velvafen.tzb123.business.home.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface PushContract {

    interface IView extends BaseMvpView {

    }

    interface IPresenter {

    }
}
