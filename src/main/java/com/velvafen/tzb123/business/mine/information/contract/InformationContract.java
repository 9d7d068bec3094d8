/*
 * Declares an MVP contract: a presenter that takes six text values for an update, and a view it
 * calls to show progress, errors, an int type and an InformationVo.
 */
package com.velvafen.tzb123.business.mine.information.contract;

import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface InformationContract {

    interface IPresenter{
        void update(String realname,String email,String industry,String company,String address,String weixin);
    }

    interface IView extends BaseMvpView {
        void showErrorMsg(String msg);
        void showProgress();
        void dismissProgress();
        void returnsList(int type);
        void showInformation(InformationVo informationVo);
    }
}
