/*
 * Empty view and presenter interfaces layered on the base MVP view.
 */
package com.velvafen.tzb123.business.toolbox.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface CallContract {

    interface  IView extends BaseMvpView {

    }


    interface IPresenter {

    }

}
