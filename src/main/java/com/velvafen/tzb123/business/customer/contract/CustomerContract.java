/*
 * Defines both sides of the contact list screen. The view shows contact rows, errors, a progress
 * indicator and the edit page, and the presenter searches, deletes and opens contacts for editing.
 */
package com.velvafen.tzb123.business.customer.contract;

import android.os.Bundle;

import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.database.table.ContactTable;

import java.util.List;

public interface CustomerContract {

    interface IView extends BaseMvpView {
        void showDataList(List<ContactTable> dataList);

        void deleteData(ContactTable table);

        void showErrorMsg(String errorMsg);

        void showProgress();

        void dismissProgress();

        void showEditPage(Bundle bundle);
    }

    interface IPresenter {

        void findCustomer(int group, String key);

        void delCustomer(ContactTable table);

        void edit(ContactTable table);
    }
}
