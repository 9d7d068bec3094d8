/*
 * Saves a notice template to the server, either as a new template or as an edit, and then mirrors
 * it in a local table before telling the view. addProgress and updateProgress store the template
 * in mNoticeTemplateVo, add a callback built for state 1 or 2 to RxSubscribeManager, and call the
 * API only when the template is not null. On success the callback writes a table row from
 * mNoticeTemplateVo on an IO thread and calls returnsList on the main thread. Separately, from
 * onCreate until onDestroy, the presenter listens on the "express_company" LiveDataBus channel and
 * passes each value to updateCourierName.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.velvafen.tzb123.business.notice.contract.NoticeTemplateAddAndUpdateContract;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateVo;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.NoticeTemplateApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.NoticeTemplateDbSubscribe;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;
import com.velvafen.tzb123.util.RxSubscribeManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeTemplateAddAndUpdatePresenter extends BaseMvpPresenter<NoticeTemplateAddAndUpdateContract.IView> implements NoticeTemplateAddAndUpdateContract.IPresenter {

    /**
     * Template of the latest add or edit. It is read only when a reply arrives, so the table row
     * is built from whichever template was passed last.
     */
    private NoticeTemplateVo mNoticeTemplateVo;

    /**
     * Kept so that onDestroy can remove the same observer instance that onCreate registered.
     */
    private Observer<String> mExpressCompanyObserver;

    @Override
    public void onCreate(Intent bundle, BaseMvpView mvpView) {
        super.onCreate(bundle,mvpView);

        // Every string posted on the "express_company" channel is handed to the view as the
        // courier name until onDestroy removes this observer.
        LiveDataBus.get().with("express_company",String.class).observeForevers(mExpressCompanyObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getMvpView().updateCourierName(s);
            }
        });
    }

    /**
     * state 1 means add and 2 means edit. On success the local table gets the template (an add
     * under the "id" of the reply), then the view gets returnsList with the same number; any other
     * state does nothing.
     */
    private OnSuccessAndFaultSub getNoticeTemplateListObserver(int state) {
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

                try {
                    if (state == 1){
                        // The new row takes its id from the "id" field of the server reply. If
                        // that field is missing, getLong throws JSONException, which is printed,
                        // and then no row is written and the view is not told.
                        insertTable(new JSONObject(result).getLong("id"));
                    }else if (state == 2){
                        updateTable();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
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
    public void onDestroy() {
        super.onDestroy();
        // The observer has to be removed with the same instance stored in onCreate; otherwise it
        // would keep calling the view after the presenter is gone.
        LiveDataBus.get().with("express_company",String.class).removeObservers(mExpressCompanyObserver);
    }

    @Override
    public void updateProgress(NoticeTemplateVo noticeTemplateVo) {

        mNoticeTemplateVo = noticeTemplateVo;

        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeTemplateListObserver(2);

        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);

        // The callback is already added to RxSubscribeManager when the template is null, but no
        // request is sent, so it never fires.
        if (noticeTemplateVo != null){
            NoticeTemplateApiSubscribe.editNoticeTemplate(
                    noticeTemplateVo.getId(),
                    noticeTemplateVo.getTitle(),
                    noticeTemplateVo.getCompany(),
                    noticeTemplateVo.getContent(),
                    noticeTemplateVo.getUtLat(),
                    noticeTemplateVo.getUtLng(),
                    onSuccessAndFaultSub);
        }
    }

    @Override
    public void addProgress(NoticeTemplateVo noticeTemplateVo) {

        mNoticeTemplateVo = noticeTemplateVo;

        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeTemplateListObserver(1);

        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);

        // With a null template no request is sent; if a request were sent, insertTable would read
        // the null field on success.
        if (noticeTemplateVo != null){
            NoticeTemplateApiSubscribe.addNoticeTemplate(noticeTemplateVo.getTitle(),
                    noticeTemplateVo.getCompany(),
                    noticeTemplateVo.getContent(),
                    noticeTemplateVo.getUtLat(),
                    noticeTemplateVo.getUtLng(),
                    onSuccessAndFaultSub);
        }
    }

    /**
     * The table time is in whole seconds: integer division drops the milliseconds, so 1,234,567 ms
     * is stored as 1,234. Content, company and title are copied, but the latitude and longitude
     * sent to the server are not.
     */
    private void insertTable(long id) {
        NoticeTemplateTable table = new NoticeTemplateTable();
        table.setContent(mNoticeTemplateVo.getContent());
        table.setCompany(mNoticeTemplateVo.getCompany());
        table.setTitle(mNoticeTemplateVo.getTitle());
        table.setTime(System.currentTimeMillis() / 1000);
        table.setId(id);

        // The insert runs on an IO thread and its result is observed on the main thread, so
        // returnsList(1) touches the view on the UI thread. A failed insert is only logged and the
        // view is not told.
        RxSubscribeManager.getInstance().rxAdd(NoticeTemplateDbSubscribe.insert(table).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> getMvpView().returnsList(1), e -> LogUtil.e("模板插入失败：" + e.toString())));
    }

    /**
     * Unlike insertTable, this takes the id from the template itself rather than from the server
     * reply, so the edited template must already carry its id.
     */
    private void updateTable() {
        NoticeTemplateTable table = new NoticeTemplateTable();
        table.setContent(mNoticeTemplateVo.getContent());
        table.setCompany(mNoticeTemplateVo.getCompany());
        table.setTitle(mNoticeTemplateVo.getTitle());
        table.setTime(System.currentTimeMillis() / 1000);
        table.setId(mNoticeTemplateVo.getId());

        // The update follows the same thread rules as the insert; on success the view gets
        // returnsList(2), and a failure is only logged.
        RxSubscribeManager.getInstance().rxAdd(NoticeTemplateDbSubscribe.updateTable(table).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> getMvpView().returnsList(2), e -> LogUtil.e("模板更新失败：" + e.toString())));

    }
}
