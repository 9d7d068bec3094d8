/*
 * Empty view and presenter contracts that add nothing to the base MVP types.
 */
package com.velvafen.tzb123.business.login.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface TheLoginContract {

    interface IView extends BaseMvpView {

    }

    interface IPresenter {

    }
}
