/*
 * Drives the add-or-edit blacklist screen: when the intent carries an entry under
 * "edit_blacklist", onCreate switches to edit mode, remembers that entry's id and fills the view
 * with it. save builds a BlacklistTable row from the form and calls either the add or the edit API
 * with one subscriber that shows and hides progress around the request. On success, edit mode
 * updates the local row under the remembered id, while add mode reads the server-assigned "id"
 * from the JSON reply and inserts the row with it. The local write runs on the io scheduler, and
 * the view is told onSuccess on the main thread. The row is kept in a field between save and that
 * callback, so save must run first.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvafen.tzb123.business.notice.contract.AddBlacklistContract;
import com.velvafen.tzb123.business.notice.model.BlacklistVo;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.BlackListApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.BlacklistDbSubscribe;
import com.velvafen.tzb123.source.database.table.BlacklistTable;
import com.velvafen.tzb123.util.RxSubscribeManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBlacklistPresenter extends BaseMvpPresenter<AddBlacklistContract.IView> implements AddBlacklistContract.IPresenter {
    /**
     * Set only in onCreate, when the intent carries an entry; it selects editBlacklist plus
     * updateTable instead of addBlacklist plus insertToTable.
     */
    private boolean mUpdate;
    /**
     * Id of the entry being edited, used both as the API key and as the local row id in
     * updateTable.
     */
    private long mUpdateId;
    /**
     * Rebuilt on every save and given its id later inside the success callback, so a second save
     * before the first reply replaces the row that callback will write.
     */
    private BlacklistTable mBlacklistTable;

    @Override
    public void onCreate(@NonNull Intent intent, @Nullable BaseMvpView baseView) {
        super.onCreate(intent, baseView);
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            BlacklistVo blacklistVo = bundle.getParcelable("edit_blacklist");
            if (null != blacklistVo) {
                mUpdate = true;
                mUpdateId = blacklistVo.getId();
                getMvpView().showData(blacklistVo);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void save(@NonNull String phone, @NonNull String name, @NonNull String remark) {
        mBlacklistTable = new BlacklistTable();
        mBlacklistTable.setName(name);
        mBlacklistTable.setPhone(phone);
        mBlacklistTable.setRemark(remark);
        // Stored in whole seconds, so 1_700_000_000_123 ms becomes 1_700_000_000.
        mBlacklistTable.setTime(System.currentTimeMillis() / 1000);
        OnSuccessAndFaultSub subscriber = new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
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
                // In edit mode the reply body is not read, and the row reuses mUpdateId.
                if (mUpdate) {
                    updateTable();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing "id" or a non-JSON reply lands in the catch, which only
                        // prints: nothing is inserted, onSuccess never reaches the view and the
                        // screen stays open.
                        long id = jsonObject.getLong("id");
                        insertToTable(id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String msg) {
                // Only the message reaches the view; errorCode is not passed on.
                getMvpView().onError(msg);
            }
        });
        // Registered with the manager before the request starts.
        RxSubscribeManager.getInstance().rxAdd(subscriber);
        if (!mUpdate) {
            BlackListApiSubscribe.addBlacklist(name, phone, remark, subscriber);
        } else {
            BlackListApiSubscribe.editBlacklist(mUpdateId, name, phone, remark, subscriber);
        }
    }

    private void insertToTable(long id) {
        mBlacklistTable.setId(id);
        // The local insert happens only after the server accepted the entry; a failed insert is
        // only logged, and the view gets no callback.
        RxSubscribeManager.getInstance().rxAdd(BlacklistDbSubscribe.insert(mBlacklistTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    getMvpView().onSuccess();
                }, throwable -> {
                    LogUtil.e("黑名单插入失败");
                }));
    }

    private void updateTable() {
        mBlacklistTable.setId(mUpdateId);
        // The update matches the local row by mUpdateId; as with the insert, a failure is only
        // logged.
        RxSubscribeManager.getInstance().rxAdd(BlacklistDbSubscribe.update(mBlacklistTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    getMvpView().onSuccess();
                }, throwable -> {
                    LogUtil.e("黑名单更新失败");
                }));
    }
}
