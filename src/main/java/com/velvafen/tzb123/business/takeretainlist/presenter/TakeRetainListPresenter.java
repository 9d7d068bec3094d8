/*
 * Loads the retained photo records for one day and hands them to the list view. onCreate starts a
 * load for today right after the base setup, and the view calls loadByTime again when the user
 * picks another date. Each load builds a subscriber whose start and complete hooks toggle
 * progress. Its success hook parses the reply and passes the records, or null, to showList.
 */
package com.velvafen.tzb123.business.takeretainlist.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.takeretainlist.contract.TakeRetainListContract;
import com.velvafen.tzb123.business.takeretainlist.model.TakeRetainListUploadResultVo;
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
    public void onCreate(Intent intent, BaseMvpView mvpView) {
        super.onCreate(intent, mvpView);
        // Today is formatted as yyyy-MM-dd and the dashes are stripped, which gives the
        // eight-digit yyyyMMdd form that loadByTime sends.
        loadByTime(DateUtil.dateToString(new Date(), "yyyy-MM-dd").replace("-",""));
    }

    /**
     * CallBack监听
     *
     * @return
     */
    private  OnSuccessAndFaultSub getNoticeTemplateListObserver() {
       return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }

            @Override
            public void onStart() {
                 getMvpView().showProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Only the message is forwarded. The list view's showErrorMsg does nothing with
                // it, so the grid keeps what it had.
                getMvpView().showErrorMsg(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                // If parsing yields null, showList is not called at all.
                TakeRetainListUploadResultVo retainRecordVo= GsonUtil.fromJson(result, TakeRetainListUploadResultVo.class);
                if (retainRecordVo != null) {
                    // A status of "0" clears the grid by passing null. Any other status shows
                    // dataList, which is itself null when the reply had no data_list.
                    if(retainRecordVo.getStatus().equals("0")){
                        getMvpView().showList(null);
                    }else{
                        getMvpView().showList(retainRecordVo.getDataList());
                    }
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls the view's bindAutoDispose, which in TakeRetainListActivty builds a converter
        // scoped to ON_DESTROY. The result is not kept.
        mView.bindAutoDispose();
    }

    /**
     * Each call creates a new subscriber, so picking a date while a load is still running starts a
     * second request and does not replace the first.
     */
    @Override
    public void loadByTime(String time) {
        //监听器
        OnSuccessAndFaultSub OnSuccessAndFaultSub = getNoticeTemplateListObserver();
        //绑定监听器到rx管理器
        RxSubscribeManager.getInstance().rxAdd(OnSuccessAndFaultSub);
        //网络请求对象
        StockApiSubscribe.loadByTime(time, OnSuccessAndFaultSub);
    }
}
