/*
 * Declares an empty view and presenter pair; the view has only what BaseMvpView itself defines.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface ImportPhoneNumberContract {
    interface IView extends BaseMvpView {

    }

    interface IPresenter {

    }
}
