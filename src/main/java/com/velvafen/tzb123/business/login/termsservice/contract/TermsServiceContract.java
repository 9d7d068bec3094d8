/*
 * Empty MVP contract that pairs the terms-of-service view, a BaseMvpView, with its presenter.
 */
package com.velvafen.tzb123.business.login.termsservice.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface TermsServiceContract {

    interface IView extends BaseMvpView {

    }

    interface IPresenter {

    }
}
