/*
 * Empty view and presenter contracts; BTActivity implements IView and BTPresenter implements
 * IPresenter.
 */
package com.velvafen.tzb123.business.toolbox.print;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface BTContract {

    interface IView extends BaseMvpView {

    }

    interface IPresenter {

    }

}
