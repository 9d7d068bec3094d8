/*
 * Payment list contract: the presenter looks up payments for a branch number, with a first-load
 * flag, and the view shows the list, progress and errors.
 */
package com.velvafen.tzb123.business.pay.contract;

import com.velvafen.tzb123.business.pay.model.PayListVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface PayListContract {

    interface IPresenter {

        void findPayList(boolean first, String branchNo);
    }

    interface IView extends BaseMvpView {

        void showList(List<PayListVo> payListVoList);

        void showProgress();

        void dismissProgress();

        void showErrorMsg(String msg);

    }
}
