/*
 * Empty view and presenter contracts; IView adds nothing beyond BaseMvpView.
 */
package com.velvafen.tzb123.business.toolbox.print;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface PrintSettingsContract {

    interface IView extends BaseMvpView {

    }

    interface IPresenter {

    }

}
