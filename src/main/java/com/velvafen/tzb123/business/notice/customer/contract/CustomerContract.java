/*
 * Defines how the customer list screen and its presenter talk. The view passes delete, edit and
 * search requests to the presenter, and the presenter answers through the view's list, progress,
 * edit-page and error callbacks.
 */
package com.velvafen.tzb123.business.notice.customer.contract;

import android.os.Bundle;

import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.database.table.CustomerTable;

import java.util.List;

public interface CustomerContract {

    interface IPresenter {
        //删除联系人
        void delCustomer(CustomerTable table);

        //编辑联系人
        void edit(CustomerTable table);

        //查询联系人
        void findCustomer(String key);
    }

    interface IView extends BaseMvpView {
        //显示数据
        void showDataList(List<CustomerTable> list);

        //删除联系人
        void deleteData(CustomerTable vo);
        //显示编辑联系人
        void showEditPage(Bundle bundle);

        //显示进度
        void showProgress();
        //隐藏进度
        void dismissProgress();


        /**
         * Receives the message passed back when a remote request fails.
         */
        void showErrorMsg(String msg);
    }
}
