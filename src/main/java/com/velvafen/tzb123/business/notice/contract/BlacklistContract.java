/*
 * Describes a screen over CustomerTable rows: the presenter loads, deletes and looks entries up by
 * phone, and the view receives the list, a single row, a deleted row, success or an error.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.database.table.CustomerTable;

import java.util.List;

public interface BlacklistContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showList(List<CustomerTable> list);

        void showPhoneType(CustomerTable customerTable);

        void deleteItem(CustomerTable customerTable);

        void onSuccess();

        void showErrorMsg(String msg);
    }

    interface IPresenter {
        void getList();

        void deleteItem(CustomerTable customerTable);

        void getCustomerByPhone(String phone);

        /**
         * The group id is a boxed Long, so null is a legal argument here, unlike the primitive
         * long ids in the other contracts.
         */
        void deleteContactByPhone(String phone, Long groupId);
    }
}
