/*
 * Pairs an empty view interface, which adds nothing to BaseMvpView, with an empty presenter
 * interface for the terms screen.
 */
package com.velvafen.tzb123.business.termsservice.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * Description: 服务条款 的 契约类
 */

public interface TermsServiceContract {
    interface IView extends BaseMvpView {

    }

    interface IPresenter {

    }
}
