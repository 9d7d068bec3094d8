/*
 * Drives the customer list screen. The list is reloaded from the local customer table on every
 * resume, filtered by phone type 3, and a search replaces it with the rows matching the typed key.
 * A delete first calls the remote contact API and removes the local row only after the server
 * succeeds. An edit packs the row into a bundle and hands it to the view to open the edit screen.
 */
package com.velvafen.tzb123.business.notice.customer.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.velvafen.tzb123.business.notice.customer.contract.CustomerContract;
import com.velvafen.tzb123.business.notice.customer.model.CustomerVo;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.ContactApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.util.RxSubscribeManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CustomerPresenter extends BaseMvpPresenter<CustomerContract.IView> implements CustomerContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
    }

    /**
     * Reloading on each resume picks up rows that the edit screen added or changed before it
     * closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        getList();
    }


    /**
     * Phone type 3 is the value CustomerEditPresenter writes for the contacts it adds or edits.
     */
    private void getList() {
        Disposable disposable = CustomerDbSubscribe
                .loadAllByPhoneType(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    getMvpView().showDataList(list);
                }, e -> {
                    LogUtil.e("查询所有联系人失败：" + e.toString());
                });
        RxSubscribeManager.getInstance().rxAdd(disposable);
    }


    //定义接口回执
    private OnSuccessAndFaultSub getCustomerListObserver(CustomerTable table) {
        // Only a success and fault listener is given, so no progress indicator is shown during a
        // delete.
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                deleteTable(table);
            }

            @Override
            public void onFault(int code, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }
    @Override
    public void delCustomer(CustomerTable table) {
        // A remote fault only shows the message; the local row and the displayed list stay
        // unchanged.
        OnSuccessAndFaultSub getCustomerListSub =getCustomerListObserver(table);
        RxSubscribeManager.getInstance().rxAdd(getCustomerListSub);
        ContactApiSubscribe.delContacts(table.getId(),getCustomerListSub);
    }

    @Override
    public void findCustomer(String key) {
        // The search uses the String overload of loadAllByPhoneType, and its result replaces the
        // whole displayed list rather than filtering the current one.
        Disposable disposable = CustomerDbSubscribe
                .loadAllByPhoneType(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    getMvpView().showDataList(list);
                }, e -> {
                    LogUtil.e("联系人查询失败：" + e.toString());
                });
        RxSubscribeManager.getInstance().rxAdd(disposable);
    }

    @Override
    public void edit(CustomerTable table) {
        // Group and remark are not kept in the local table, so they are sent blank; the key
        // edit_customer is what CustomerEditPresenter.onCreate reads to enter edit mode.
        CustomerVo vo = new CustomerVo();
        vo.setId(table.getId());
        vo.setGroup("");
        vo.setName(table.getName());
        vo.setPhone(table.getPhone());
        vo.setRemark("");
        vo.setTime(table.getTime());
        Bundle bundle = new Bundle();
        bundle.putParcelable("edit_customer",vo);
        getMvpView().showEditPage(bundle);
    }

    private void deleteTable(CustomerTable table) {
        Disposable disposable = CustomerDbSubscribe
                .delete(table)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    // The view drops the row itself instead of reloading the whole list.
                    getMvpView().deleteData(table);
                    LogUtil.e("删除联系人成功");
                }, e -> {
                    LogUtil.e("删除联系人失败： " + e.toString());
                });
        RxSubscribeManager.getInstance().rxAdd(disposable);
    }
}
