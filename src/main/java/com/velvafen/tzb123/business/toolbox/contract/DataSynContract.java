/*
 * Declares the data sync screen's view and presenter interfaces, both empty; the view only
 * inherits BaseMvpView.
 */
package com.velvafen.tzb123.business.toolbox.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * Description:数据同步-契约类
 */

public interface DataSynContract {
    interface IView extends BaseMvpView {

    }

    interface IPresenter {

    }
}
