/*
 * Saves a contact from the edit form, first to the server and then to the local contact table.
 * onCreate picks the mode: a customer under the key edit_customer switches to update with that
 * customer's id, and otherwise submit adds a new contact. submit builds mContactTable and sends
 * the request. The observer shows progress around the request and, on success, writes
 * mContactTable locally before reporting success.
 */
package com.velvafen.tzb123.business.customer.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.velvafen.tzb123.business.customer.contract.CustomerEditContract;
import com.velvafen.tzb123.business.customer.model.CustomerVo;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.ContactApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.ContactDbSubscribe;
import com.velvafen.tzb123.source.database.table.ContactTable;
import com.velvafen.tzb123.util.RxSubscribeManager;

import e.g.a.b.c.a.c_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerEditPresenter extends BaseMvpPresenter<CustomerEditContract.IView> implements CustomerEditContract.IPresenter {

    /**
     * Set only in onCreate when an edit_customer extra is present. It selects both the server call
     * in submit and the local write in onSuccess.
     */
    public boolean mUpdate;
    /**
     * Each submit builds a new row, and the success callback saves whichever row the latest submit
     * built.
     */
    public ContactTable mContactTable;
    public long mUpdateId;

    private OnSuccessAndFaultSub getNoticeTemplateListObserver() {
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
                // In update mode the server reply is not parsed, and the known mUpdateId is
                // reused.
                if (mUpdate) {
                    updateTable();
                } else {
                    try {
                        // For an add, the server's id is read from the numeric id field of the
                        // JSON body. If parsing fails, the stack trace is printed and neither the
                        // insert nor showSuccess happens.
                        JSONObject jsonObject = new JSONObject(result);
                        insertToTable(jsonObject.getLong("id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }

        });
    }

    private void insertToTable(long id) {
        mContactTable.setId(id);
        // The database write runs on the io scheduler, and its result is observed on the main
        // thread, where showSuccess touches the view.
        RxSubscribeManager.getInstance().rxAdd(ContactDbSubscribe.insert(mContactTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> getMvpView().showSuccess(), c_2.a));
    }

    private void updateTable() {
        mContactTable.setId(mUpdateId);
        RxSubscribeManager.getInstance().rxAdd(ContactDbSubscribe.update(mContactTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> getMvpView().showSuccess(), e.g.a.b.c.a.b_2.a));
    }

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            CustomerVo customerVO = bundle.getParcelable("edit_customer");
            if (customerVO != null) {
                mUpdate = true;
                mUpdateId = customerVO.getId();
                getMvpView().showData(customerVO);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void submit(String phone, String name, String remark, String group) {
        mContactTable = new ContactTable();
        mContactTable.setPhone(phone);
        mContactTable.setName(name);
        mContactTable.setRemark(remark);
        // group must be a decimal string such as "2". Anything else makes Integer.valueOf throw
        // NumberFormatException before any request is sent.
        mContactTable.setGroup(Integer.valueOf(group));
        // Stored in seconds, so 1,700,000,000,123 ms becomes 1,700,000,000.
        mContactTable.setTime(System.currentTimeMillis() / 1000);

        OnSuccessAndFaultSub observer = getNoticeTemplateListObserver();
        RxSubscribeManager.getInstance().rxAdd(observer);

        if (mUpdate) {
            // The server receives group as the original string, while the local row stores its
            // parsed integer.
            ContactApiSubscribe.editContacts(mUpdateId, group, name, phone, remark, observer);
        } else {
            ContactApiSubscribe.addContacts(group, name, phone, remark, observer);
        }
    }
}
