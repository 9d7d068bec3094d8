/*
 * Links the tracking lookup's view and presenter: the presenter takes a tracking code and a
 * company, and the view shows progress, error messages, a scanned code, the chosen company and the
 * returned tracking entries.
 */
package com.velvafen.tzb123.business.toolbox.contract;

import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4InquireVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface ExpressInquireContract {

    interface IView extends BaseMvpView {

        void showErrorMsg(String errorMsg);

        void showScanCode(String code);

        void showExpressCompany(String company);

        void showExpressInfo(List<ExpressInfo4InquireVo.DataListBean.ListBean> expressInfoList);

        void showProgress();

        void hideProgress();
    }


    interface IPresenter {
        void inquire(String mExpressCode, String mExpressCompany);
    }

}
