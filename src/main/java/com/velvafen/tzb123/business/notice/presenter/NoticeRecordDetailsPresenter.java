/*
 * Loads one notice record's details from the server and keeps them so that a failed send can be
 * retried. showTemplateDetail requests the detail through a subscriber that shows progress while
 * it runs and, on success, parses the JSON into mNoticeRecordDetailVO and hands it to the view.
 * sendNoticeAgain depends on that stored record. It clears local notice rows whose pid is 0,
 * rebuilds one pid 0 row per recipient of the stored record, inserts them and then asks the view
 * to resend. If sendNoticeAgain is called before any detail has loaded, it only performs the
 * delete.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.notice.contract.NoticeRecordDetailsContract;
import com.velvafen.tzb123.business.notice.model.NoticeRecordDetailsListVo;
import com.velvafen.tzb123.business.notice.model.NoticeRecordResponseVo;
import com.velvafen.tzb123.business.notice.model.NoticeRecordVo;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.NoticeApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.NoticeDbSubscribe;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.util.RxSubscribeManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NoticeRecordDetailsPresenter extends BaseMvpPresenter<NoticeRecordDetailsContract.IView> implements NoticeRecordDetailsContract.IPresenter {
    /**
     * Holds the last record parsed from a successful detail request. It is null until then and is
     * replaced on each later success; sendNoticeAgain reads it to rebuild the resend list.
     */
    private NoticeRecordVo mNoticeRecordDetailVO;

    @Override
    public void onCreate(Intent launchIntent, BaseMvpView view) {
        super.onCreate(launchIntent, view);
    }

    /**
     * A new subscriber is built for each request, so each call to showTemplateDetail gets its own
     * progress and result callbacks.
     */
    private OnSuccessAndFaultSub getNoticeRecordListObserver() {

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
                // If parsing yields null, neither the stored record nor the view is updated.
                NoticeRecordResponseVo responseVo = GsonUtil.fromJson(result, NoticeRecordResponseVo.class);
                if (responseVo != null) {
                    mNoticeRecordDetailVO = responseVo.getNoticeRecordVo();
                    getMvpView().showDataList(mNoticeRecordDetailVO);
                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    /**
     * 获取短信详情
     *
     * @param recordId 短信记录id
     */
    @Override
    public void showTemplateDetail(long recordId) {
        // The subscriber is registered with RxSubscribeManager before the request is issued
        // through NoticeApiSubscribe with it as the callback.
        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeRecordListObserver();
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        NoticeApiSubscribe.getNoticeDetail(recordId, onSuccessAndFaultSub);
    }

    /**
     * 发送失败短信再次发送
     */
    @Override
    public void sendNoticeAgain() {
        // The pid 0 rows are deleted first, so once the insert below finishes, the pid 0 rows are
        // only the ones built from this record, with no leftovers from an earlier resend.
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.delDataByPid(0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    //  删除数据库中pid=0的号码
                    LogUtil.e("数据库删除成功");
                    if (mNoticeRecordDetailVO != null) {
                        List<NoticeTable> noticeTableList = new ArrayList<>();
                        List<NoticeRecordDetailsListVo> noticeRecordDetailsLists = mNoticeRecordDetailVO.getNoticeRecordDetailsLists();
                        // If the record has no recipient list, nothing is inserted and the view is
                        // never asked to resend.
                        if (noticeRecordDetailsLists != null) {
                            for (NoticeRecordDetailsListVo listVo : noticeRecordDetailsLists) {
                                NoticeTable noticeTable = new NoticeTable();
                                String article = listVo.getArticle();
                                // A missing waybill is stored as an empty string, while the
                                // article is copied unchanged, null included.
                                noticeTable.setP2(listVo.getWaybill() == null ? "" : listVo.getWaybill());
                                noticeTable.setP1(article);
                                noticeTable.setPhone(listVo.getPhone());
                                // Each rebuilt row gets pid 0, the same value the delete above
                                // cleared, and a timestamp of the current time in milliseconds.
                                noticeTable.setPid(0L);
                                noticeTable.setTime(System.currentTimeMillis());
                                noticeTableList.add(noticeTable);
                            }
                            //  缓存手机号码列表
                            RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.insert(noticeTableList)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aBoolean1 -> {
                                        LogUtil.e("缓存手机号码列表成功");
                                        // The view is told to resend only after the insert
                                        // succeeds; if the insert fails, the failure is only
                                        // logged.
                                        getMvpView().sendNoticeAgain();
                                    }, throwable -> {
                                        LogUtil.e("缓存手机号码列表失败" + "  " + throwable.toString());
                                    }));
                        }
                    }
                }, throwable -> {
                }));
    }
}
