/*
 * Declares the settings screen's view and presenter interfaces, both empty; the view only inherits
 * BaseMvpView.
 */
package com.velvafen.tzb123.business.toolbox.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * Description:设置 - 契约类
 */

public interface SettingContract {
    interface IView extends BaseMvpView {
    }

    interface IPresenter {
    }
}
