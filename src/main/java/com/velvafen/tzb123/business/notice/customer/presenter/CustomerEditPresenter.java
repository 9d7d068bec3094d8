/*
 * Drives the add/edit customer screen. onCreate picks the mode: an edit_customer extra switches to
 * update and keeps that customer's id, and without it a new contact is added. submit sends the
 * contact to the remote contact API and, on success, writes a matching row to the local customer
 * table before reporting success. deleteBlackListByPhone removes the number from the remote
 * blacklist, deletes it locally and then calls submit. Subscriptions are registered with
 * RxSubscribeManager.
 */
package com.velvafen.tzb123.business.notice.customer.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.velvafen.tzb123.business.notice.customer.contract.CustomerEditContract;
import com.velvafen.tzb123.business.notice.customer.model.CustomerVo;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.BlackListApiSubscribe;
import com.velvafen.tzb123.source.apiservice.ContactApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.table.ContactTable;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.util.RxSubscribeManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerEditPresenter extends BaseMvpPresenter<CustomerEditContract.IView> implements CustomerEditContract.IPresenter {
    /**
     * Set only in onCreate when an existing customer is passed in; it selects edit over add both
     * in submit and in the success handler.
     */
    private boolean mUpdate;
    /**
     * Server id of the customer being edited, used both for the remote edit call and as the key of
     * the local row to update.
     */
    private long mUpdateId ;

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
        Bundle bundle = intent.getExtras();
        if(bundle!= null){
            // The key must match the one CustomerPresenter.edit uses when it builds the bundle.
            CustomerVo vo= bundle.getParcelable("edit_customer");
            if(vo != null){
                mUpdate =true;
                // getId returns a Long that is unboxed here, so an edit_customer extra must carry
                // an id.
                mUpdateId = vo.getId();
                getMvpView().showData(vo);
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }


    @Override
    public void submit(ContactTable contactTable) {
        // One subscriber serves both branches; its success handler checks mUpdate again to choose
        // a local update or insert.
        OnSuccessAndFaultSub getNoticeTempleteListSub = getNoticeTemplateListObserver(contactTable);
        RxSubscribeManager.getInstance().rxAdd(getNoticeTempleteListSub);
        if(mUpdate){
            // The group argument is sent as an empty string in both branches.
            ContactApiSubscribe.editContacts( mUpdateId,"",contactTable.getName(),contactTable.getPhone(),contactTable.getRemark(),getNoticeTempleteListSub);
        }else{
            ContactApiSubscribe.addContacts("",contactTable.getName(),contactTable.getPhone(),contactTable.getRemark(),getNoticeTempleteListSub);
        }
    }


    @Override
    public void getCustomerByPhone(String phone) {
        Disposable disposable = CustomerDbSubscribe
                .loadByPhone(phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The first matching row is shown; with no match the view gets a fresh table
                    // holding only the typed number, so a successful query always reaches
                    // showPhoneType.
                    if(list != null && list.size() > 0){
                        getMvpView().showPhoneType(list.get(0));
                    }else{
                        CustomerTable table =new CustomerTable();
                        table.setPhone(phone);
                        getMvpView().showPhoneType(table);
                    }
                }, e -> {
                    LogUtil.e("查询客户表中是否存在当前录入的号码失败：" + e.toString());
                });
        RxSubscribeManager.getInstance().rxAdd(disposable);
    }

    @Override
    public void deleteBlackListByPhone(ContactTable contactTable) {
        // The steps run in order: remote blacklist delete, then local delete, then submit; a
        // remote fault stops the chain and only shows the error.
        OnSuccessAndFaultSub getCustomerListSub =ContactObserver(contactTable);
        RxSubscribeManager.getInstance().rxAdd(getCustomerListSub);
        BlackListApiSubscribe.delBlacklist(contactTable.getId(),getCustomerListSub);
    }


    //接口回执
    private OnSuccessAndFaultSub getNoticeTemplateListObserver(ContactTable contactTable) {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // In edit mode the response body is not read; the local row is keyed by mUpdateId.
                if(mUpdate){
                    updateTable(contactTable);
                }else{
                    try {
                        // In add mode the response must be a JSON object with an id field; if
                        // parsing fails, the exception is printed and neither a local row nor
                        // showSuccess follows.
                        JSONObject object = new JSONObject(result);
                        insertToTable(object.getLong("id"),contactTable);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFault(int code, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    private OnSuccessAndFaultSub ContactObserver(ContactTable contactTable) {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Removes the phone locally with the type argument 2 and only then calls submit,
                // so the contact is added or edited after the blacklist entry is gone.
                RxSubscribeManager.getInstance().rxAdd(
                        CustomerDbSubscribe.deleteByPhone(contactTable.getPhone(),2)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(b -> {
                                    submit(contactTable);
                                }, e -> {
                                    LogUtil.e("删除黑名单失败：" + e.toString());
                                }));
            }

            @Override
            public void onFault(int code, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    //接口回执
    private void insertToTable(long id,ContactTable contactTable) {
        //添加的情况下
        CustomerTable table =new CustomerTable();
        table.setId(id);
        table.setName(contactTable.getName());
        table.setPhone(contactTable.getPhone());
        // Photo type 3 is the value CustomerPresenter lists by, so the new row shows up in the
        // customer list.
        table.setPhotoType(3);
        table.setVersion(0);
        table.setTime(System.currentTimeMillis());
        CustomerDbSubscribe
                .insert(table)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    getMvpView().showSuccess();
                    LogUtil.e("客户表插入数据库成功 ");
                }, e -> {
                    LogUtil.e("客户表插入数据库失败: " + e.toString());
                });
    }
    //接口回执
    private void updateTable(ContactTable contactTable) {
        //更新的情况下
        CustomerTable table =new CustomerTable();
        // Same fields as insertToTable, but keyed by the remembered id and written with update
        // instead of insert; the remark is not copied into the local row.
        table.setId(mUpdateId);
        table.setName(contactTable.getName());
        table.setPhone(contactTable.getPhone());
        table.setPhotoType(3);
        table.setVersion(0);
        table.setTime(System.currentTimeMillis());
        CustomerDbSubscribe
                .update(table)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    getMvpView().showSuccess();
                    LogUtil.e("客户表插入数据库成功 ");
                }, e -> {
                    LogUtil.e("客户表插入数据库失败: " + e.toString());
                });
    }
}
