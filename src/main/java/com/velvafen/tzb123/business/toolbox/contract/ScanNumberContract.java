/*
 * Empty view and presenter interfaces layered on the base MVP view, declaring no methods.
 */
package com.velvafen.tzb123.business.toolbox.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface ScanNumberContract {

    interface  IView extends BaseMvpView {

    }


    interface IPresenter {

    }

}
