/*
 * Loads the current day's records as soon as the presenter is created and pushes them to the list
 * view. Each query builds a new subscriber that shows progress on start and hides it on
 * completion. The subscriber parses the JSON into TakeRetainListUploadResultVo and shows either
 * the list or an error message. It is registered with RxSubscribeManager before the request is
 * made.
 */
package com.velvafen.tzb123.business.toolbox.signed.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.signed.contract.TakeRetainListContract;
import com.velvafen.tzb123.business.toolbox.signed.model.TakeRetainListUploadResultVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.StockApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.Date;

public class TakeRetainListPresenter extends BaseMvpPresenter<TakeRetainListContract.IView> implements TakeRetainListContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
        // 去掉waybillno，只查当天的记录
        loadByTime("", DateUtil.dateToString(new Date(), "yyyy-MM-dd").replace("-", ""));
    }

    private OnSuccessAndFaultSub getNoticeTemplateListObserver(){
        return new OnSuccessAndFaultSub(
                new OnStartAndCompleteListener() {
                    @Override
                    public void onStart() {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().dismissProgress();
                    }
                },
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        TakeRetainListUploadResultVo takeRetainListUploadVo = GsonUtil.fromJson(result, TakeRetainListUploadResultVo.class);
                        // A response that parses to null is ignored, and no view call is made.
                        if (takeRetainListUploadVo != null) {
                            // Status 0 passes null to the view; any other status passes the parsed
                            // list, which is also null when data_list is absent.
                            if (takeRetainListUploadVo.getStatus()==0) {
                                getMvpView().showList(null);
                            } else {
                                getMvpView().showList(takeRetainListUploadVo.getDataList());
                            }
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

    @Override
    public void loadByTime(String waybillNo, String spTime) {
        // A fresh subscriber is built for each call, so overlapping queries each call showProgress
        // and dismissProgress on their own.
        OnSuccessAndFaultSub successAndFaultSub = getNoticeTemplateListObserver();
        RxSubscribeManager.getInstance().rxAdd(successAndFaultSub);
        StockApiSubscribe.loadByTime(waybillNo, spTime, successAndFaultSub);
    }


}
