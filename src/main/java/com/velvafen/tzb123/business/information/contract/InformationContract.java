/*
 * Declares the contract between a user-information screen and its presenter: IView receives
 * progress, data, error-text and returnsList callbacks, while IPresenter takes six profile strings
 * in a single update call.
 */
package com.velvafen.tzb123.business.information.contract;

import com.velvafen.tzb123.business.information.model.InformationVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface InformationContract {
    interface IView extends BaseMvpView {

        void showProgress();

        void dismissProgress();

        void showInformation(InformationVo informationVo);

        void showErrorMsg(String errorMsg);

        void returnsList(int logId);

    }

    interface IPresenter {
        void update(String name, String phone,String weixin, String industry,String company,String address);
    }
}
