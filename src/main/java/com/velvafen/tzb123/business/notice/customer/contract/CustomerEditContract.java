/*
 * Defines how the add/edit customer screen and its presenter talk. The view submits a contact,
 * asks how a phone number is already stored, or removes it from the blacklist. The presenter
 * reports back through the data, phone-type, success, progress and error callbacks.
 */
package com.velvafen.tzb123.business.notice.customer.contract;

import com.velvafen.tzb123.business.notice.customer.model.CustomerVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.database.table.ContactTable;
import com.velvafen.tzb123.source.database.table.CustomerTable;

public interface CustomerEditContract {

    interface IPresenter {
        //新增或编辑联系人
        void submit(ContactTable table);

        //根据号码查询表里是怎样的类型
        void getCustomerByPhone(String phone);

        //删除黑名单中的号码
        void deleteBlackListByPhone(ContactTable table);
    }

    interface IView extends BaseMvpView {
        //显示数据
        void showData(CustomerVo vo);

        //显示号码类型
        void showPhoneType(CustomerTable table);

        //显示成功
        void showSuccess();


        //显示进度
        void showProgress();
        //隐藏进度
        void dismissProgress();


        void showErrorMsg(String msg);
    }
}
