/*
 * Fetches notice-status statistics for one month and shows them in the view. onCreate requests the
 * current month, formatted "yyyyMM". findNoticeStateStatistical builds the callback, adds it to
 * RxSubscribeManager and calls NoticeApiSubscribe.getNoticeStatusStats. There is no paging and no
 * state kept between calls, so each successful reply produces a new list for the view.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.notice.contract.NoticeStateStatisticalContract;
import com.velvafen.tzb123.business.notice.model.NoticeStateStatisticalResponseVo;
import com.velvafen.tzb123.business.notice.model.NoticeStateStatisticalVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.NoticeApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

public class NoticeStateStatisticalPresenter extends BaseMvpPresenter<NoticeStateStatisticalContract.IView> implements NoticeStateStatisticalContract.IPresenter{

    @Override
    public void onCreate(Intent bundle, BaseMvpView mvpView) {
        super.onCreate(bundle,mvpView);

        findNoticeStateStatistical(DateUtil.getCurrDate("yyyyMM"));
    }

    private OnSuccessAndFaultSub getNoticeStateStatisticalListObserver() {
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

                NoticeStateStatisticalResponseVo responseVo = GsonUtil.fromJson(result,NoticeStateStatisticalResponseVo.class);

                // When the parsed reply is null the view is not updated at all, though progress is
                // still handled by the start and complete listener.
                if (responseVo !=null) {

                    // A new list is built on every reply, so the view never receives null. A reply
                    // without a data list shows as an empty list, and one with 4 entries shows
                    // those 4.
                    List<NoticeStateStatisticalVo> dataList = new ArrayList<>();

                    if (responseVo.getDataList() != null){
                        dataList.addAll(responseVo.getDataList());
                    }

                    getMvpView().showDataList(dataList);

                }
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                // The error type is ignored; only the message reaches the view.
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
     * The time string goes to the request as given. onCreate passes the current month as "yyyyMM",
     * and any other caller must supply its own value.
     */
    public void findNoticeStateStatistical(String time) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeStateStatisticalListObserver();

        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);

        NoticeApiSubscribe.getNoticeStatusStats(time, onSuccessAndFaultSub);

    }

}
