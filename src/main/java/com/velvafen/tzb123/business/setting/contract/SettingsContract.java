/*
 * Groups an empty view contract, extending BaseMvpView, with an empty presenter contract.
 */
package com.velvafen.tzb123.business.setting.contract;

import com.talviria.app.library.mvp.BaseMvpView;

public interface SettingsContract {

    interface IView extends BaseMvpView {

    }

    interface IPresenter {

    }
}
