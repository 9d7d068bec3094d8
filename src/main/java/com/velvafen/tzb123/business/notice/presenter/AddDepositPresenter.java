/*
 * Drives the screen that creates or edits a pre-store group. Edit mode, the group id and the
 * starting template come from the Intent extras, and later template picks arrive on the
 * "select_template" LiveDataBus channel. save calls the add or edit API, and only after the server
 * succeeds does it write the same group into the local PrestoreGroupTable through insertTable or
 * updateTable, then report to the view. onCreate must run before save, because it sets mEdit, the
 * ids and the observer, and onDestroy unregisters that observer.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.velvafen.tzb123.business.notice.contract.AddDepositContract;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateVo;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.PrestoreApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.NoticeTemplateDbSubscribe;
import com.velvafen.tzb123.source.database.PrestoreGroupDbSubscribe;
import com.velvafen.tzb123.source.database.table.PrestoreGroupTable;
import com.velvafen.tzb123.util.RxSubscribeManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDepositPresenter extends BaseMvpPresenter<AddDepositContract.IView> implements AddDepositContract.IPresenter {
    /**
     * Kept as a field so onDestroy can remove the exact instance that onCreate registered.
     */
    private Observer<NoticeTemplateVo> mTemplateVoobserver;
    /**
     * True whenever the Intent carried any extras bundle.
     */
    private boolean mEdit; //编辑还是新增
    /**
     * 编辑状态下传过来的
     */
    private long mEditPreStoreGroupId; //预存分组id
    /**
     * 需要从选择模板传过来的模板id
     */
    private long mSelectedTemplateId = -1;

    //初始化事件
    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
        Bundle extra = intent.getExtras();
        // Any non-null extras bundle switches to edit mode, even one without these keys. A missing
        // title becomes "", and a missing id becomes 0 through Bundle's default.
        if (extra != null) { //编辑时传进来的数据
            mEdit = true;

                String preStoreDeposit = extra.getString("pre_store_title", "");
                 // Replaces the -1 default, so in edit mode a missing key leaves 0 rather than -1.
                 mSelectedTemplateId = extra.getLong("template_id");
                // 预存分组id
                mEditPreStoreGroupId = extra.getLong("pre_store_id");

                //显示分组标题和模板内容
                getMvpView().showGroupTitle(preStoreDeposit);
                // Fills the template area from the local database so the edit screen starts with
                // the group's current template.
                loadTemplateById(mSelectedTemplateId);
        }
        // The lambda is stored in mTemplateVoobserver in the same expression that registers it,
        // which is what lets onDestroy remove it.
        LiveDataBus.get().with("select_template", NoticeTemplateVo.class)
                .observeForevers(mTemplateVoobserver = vo -> {
                    if (vo != null) {
                        // A later pick overrides the id from the extras, so save sends the most
                        // recent selection; null emissions are ignored.
                        mSelectedTemplateId = vo.getId();
                        getMvpView().showNoticeTemplate(vo.getCompany(),vo.getContent());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.bindAutoDispose();
        // Uses the stored reference; without this the observer stays registered after the screen
        // is gone.
        LiveDataBus.get().with("select_template", NoticeTemplateVo.class).removeObservers(mTemplateVoobserver);
    }

    @Override
    public void save(String groupName) {

        // The first listener wraps the request with the progress indicator, and the second handles
        // the result.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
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
            public void onSuccess(String jsonMsg) {
                try {
                    // In edit mode the response body is not read; the local row keyed by
                    // mEditPreStoreGroupId is updated instead.
                    if (mEdit) {
                        updateTable(groupName);
                    } else {
                        // For a new group the local row needs the server-assigned "id". A body
                        // without it throws JSONException, which is only printed, so no row is
                        // inserted and no success message is shown.
                        JSONObject data = new JSONObject(jsonMsg);
                        long id = data.getLong("id");
                        insertTable(id, groupName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                getMvpView().onError(errorMsg);
            }
        });
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        if (mEdit) {
            PrestoreApiSubscribe.editPrestore(mEditPreStoreGroupId, groupName, mSelectedTemplateId, onSuccessAndFaultSub);
        } else {
            // The add call takes the template id as a String, so if no template was chosen the
            // default -1 is sent as "-1".
            PrestoreApiSubscribe.addPrestore(groupName, String.valueOf(mSelectedTemplateId), onSuccessAndFaultSub);
        }
    }

    private void insertTable(long id, String groupName) {
        PrestoreGroupTable groupTable = new PrestoreGroupTable();
        groupTable.setId(id);
        groupTable.setTemplate(mSelectedTemplateId);
        groupTable.setTitle(groupName);
        // Integer division turns milliseconds into whole seconds, e.g. 1700000000123 becomes
        // 1700000000.
        groupTable.setTime(System.currentTimeMillis() / 1000);
        // The database write runs on the io scheduler, and the result comes back on the main
        // thread so the view call is made on the UI thread.
        RxSubscribeManager.getInstance().rxAdd(PrestoreGroupDbSubscribe.insert(groupTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    getMvpView().onSuccess("新增成功");
                }, throwable -> {
                    LogUtil.e("预存分组插入数据失败  " + throwable.toString());
                }));
    }


    /**
     * Unlike insertTable, no time is set; only id, template and title are filled on the row passed
     * to updateTable.
     */
    private void updateTable(String groupName) {
        PrestoreGroupTable groupTable = new PrestoreGroupTable();
        groupTable.setId(mEditPreStoreGroupId);
        groupTable.setTemplate(mSelectedTemplateId);
        groupTable.setTitle(groupName);
        RxSubscribeManager.getInstance().rxAdd(PrestoreGroupDbSubscribe.updateTable(groupTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                   getMvpView().onSuccess("修改成功");
                }, throwable -> {
                    LogUtil.e("预存分组更新数据失败  " + throwable.toString());
                }));
    }

    /**
     * (修改时需要加载)
     * 显示编辑页面的模板ID对应的模板内容
     */
    private void loadTemplateById(long templateId) {
        RxSubscribeManager.getInstance().rxAdd(NoticeTemplateDbSubscribe.getDataById(templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A null lookup result leaves the template area unchanged.
                    if (data != null) {
                        getMvpView().showNoticeTemplate(data.getCompany(),data.getContent());
                    }
                }, throwable -> {
                    LogUtil.e("预存分组插入数据失败  " + throwable.toString());
                }));

    }
}
