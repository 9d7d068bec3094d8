/*
 * Contract for the toolbox screen, whose view only receives user information to show; the
 * presenter side declares no methods.
 */
package com.velvafen.tzb123.business.home.contract;

import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface ToolboxContract {

    interface IView extends BaseMvpView {
        void showVip(InformationVo informationVo);
    }

    interface IPresenter {

    }
}
