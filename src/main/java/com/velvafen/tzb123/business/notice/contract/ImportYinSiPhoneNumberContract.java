/*
 * Passes a list of CustomerTable rows to the presenter's add call and reports back to the view
 * through a single boxed Boolean, which may also be null.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.database.table.CustomerTable;

import java.util.List;

public interface ImportYinSiPhoneNumberContract {
    interface IView extends BaseMvpView {
        void showMessage(Boolean aBoolean);
    }

    interface IPresenter {
        void add(List<CustomerTable> mYinsiPhoneList);

    }
}
