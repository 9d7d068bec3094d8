/*
 * Drives the contact list screen from the local contact table. findCustomer remembers the group
 * and the trimmed key, then queries the table off the main thread. onResume reruns that query each
 * time the screen returns. A delete goes to the server first, and edit copies a row into a
 * CustomerVo for the edit screen.
 */
package com.velvafen.tzb123.business.customer.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.velvafen.tzb123.business.customer.contract.CustomerContract;
import com.velvafen.tzb123.business.customer.model.CustomerVo;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.ContactApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.ContactDbSubscribe;
import com.velvafen.tzb123.source.database.table.ContactTable;
import com.velvafen.tzb123.util.RxSubscribeManager;

import e.c.a.a.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomerPresenter extends BaseMvpPresenter<CustomerContract.IView>
        implements CustomerContract.IPresenter {

    /**
     * The first onResume queries with an empty key and group 0. Later queries use the values from
     * the last findCustomer call.
     */
    public String mKey = "";
    public int mGroup = 0;

    private OnSuccessAndFaultSub getCustomerListObserver(ContactTable table) {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The local row is removed only once the server confirms. A failed request leaves
                // the table and the list unchanged and shows the error instead.
                deleteTable(table);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }

        });
    }

    private void deleteTable(ContactTable table) {
        RxSubscribeManager.getInstance().rxAdd(ContactDbSubscribe.delete(table)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    getMvpView().deleteData(table);
                    LogUtil.e("删除联系人成功");
                }, throwable -> a_2.a(throwable, a_2.a("删除联系人失败： "))));
    }

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        findCustomer(mGroup, mKey);
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void findCustomer(int group, String key) {
        // key must not be null because trim is called on it, so "  abc " searches for "abc".
        mKey = key.trim();
        mGroup = group;
        RxSubscribeManager.getInstance().rxAdd(ContactDbSubscribe.getList(group, mKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataList -> {
                    getMvpView().showDataList(dataList);
                }, throwable -> a_2.a(throwable, a_2.a("联系人查询失败："))));
    }

    @Override
    public void delCustomer(ContactTable table) {
        OnSuccessAndFaultSub observer = getCustomerListObserver(table);
        RxSubscribeManager.getInstance().rxAdd(observer);
        ContactApiSubscribe.delContacts(table.getId(), observer);
    }

    @Override
    public void edit(ContactTable table) {
        CustomerVo customerVO = new CustomerVo();
        customerVO.setId(table.getId());
        // ContactTable holds the group as an int and CustomerVo holds it as a String, so group 3
        // becomes "3".
        customerVO.setGroup(String.valueOf(table.getGroup()));
        customerVO.setName(table.getName());
        customerVO.setPhone(table.getPhone());
        customerVO.setRemark(table.getRemark());
        customerVO.setTime(table.getTime());

        Bundle bundle = new Bundle();
        // This key must match the one CustomerEditPresenter.onCreate reads, and its presence there
        // switches the edit screen to update mode.
        bundle.putParcelable("edit_customer", customerVO);
        getMvpView().showEditPage(bundle);
    }
}
