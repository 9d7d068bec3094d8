/*
 * Pairs the contact edit screen's view, which shows a customer, errors, progress and success, with
 * a presenter whose single submit call sends the form fields.
 */
package com.velvafen.tzb123.business.customer.contract;

import com.velvafen.tzb123.business.customer.model.CustomerVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface CustomerEditContract {

    interface IView extends BaseMvpView {
        void showData(CustomerVo customerVO);

        void showErrorMsg(String errorMsg);

        void showProgress();

        void dismissProgress();

        void showSuccess();
    }

    interface IPresenter {

        void submit(String phone, String name, String remark, String group);
    }
}
