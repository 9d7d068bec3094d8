/*
 * Contract for the notice screen: the view shows user information, a flag saying whether a stored
 * notice has a prestore id, and progress show and dismiss calls.
 */
package com.velvafen.tzb123.business.home.contract;

import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface NoticeContract {

    interface IView extends BaseMvpView {
        void showInformation(InformationVo informationVo);

        void hasPrestore(boolean isHas);

        void showProgress();

        void dismissProgress();
    }

    interface IPresenter {

    }
}
