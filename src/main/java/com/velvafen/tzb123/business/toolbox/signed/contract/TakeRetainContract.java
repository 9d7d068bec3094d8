/*
 * Declares empty view and presenter contracts, which TakeRetainPresenter uses only for lifecycle
 * wiring.
 */
package com.velvafen.tzb123.business.toolbox.signed.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface TakeRetainContract {
    interface IView extends BaseMvpView {
    }

    interface IPresenter {
    }
}
