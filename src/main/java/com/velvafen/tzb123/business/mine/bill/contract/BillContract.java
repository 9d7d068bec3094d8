/*
 * Declares the MVP contract for the bill screen: the presenter's findBill takes a day string, and
 * the view reports progress, errors and the resulting list of BillVo records.
 */
package com.velvafen.tzb123.business.mine.bill.contract;

import com.velvafen.tzb123.business.mine.bill.model.BillVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface BillContract {

    interface IView extends BaseMvpView {

        void showErrorMsg(String msg);
        void showProgress();
        void dismissProgress();
        void showDataList(List<BillVo> yrlb);

    }

    interface IPresenter {

        void findBill(String day);

    }

}
