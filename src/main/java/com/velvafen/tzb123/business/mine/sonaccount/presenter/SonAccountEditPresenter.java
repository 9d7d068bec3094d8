/*
 * Sends the add and edit requests for a sub-account. Both operations build a subscriber tagged
 * with a state number, register it with RxSubscribeManager, and then call SubUserApiSubscribe. On
 * success the view gets returnsList with that number: 1 for add, 2 for update.
 */
package com.velvafen.tzb123.business.mine.sonaccount.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.mine.sonaccount.contract.SonAccountEditContract;
import com.velvafen.tzb123.business.mine.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.SubUserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class SonAccountEditPresenter extends BaseMvpPresenter<SonAccountEditContract.IView> implements SonAccountEditContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
    }

    /**
     * Builds the subscriber for one request. onStart shows progress and onComplete hides it.
     * Success calls returnsList(state) and ignores the response body, and a fault passes the error
     * message to showErrorMsg.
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
                getMvpView().returnsList(state);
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
        // On stop, it calls bindAutoDispose on the view.
        mView.bindAutoDispose();
    }

    @Override
    public void update(SonAccountVo sonAccountVo) {
        // State 2 marks an update. The subscriber is registered even when sonAccountVo is null; in
        // that case no request is sent and the subscriber gets no callback.
        OnSuccessAndFaultSub subscriber = getNoticeTemplateListObserver(2);
        //对该请求进行管理
        RxSubscribeManager.getInstance().rxAdd(subscriber);
        if (sonAccountVo != null) {
            // The id picks the record to edit. The other fields are sent as they stand, including
            // null ones.
            SubUserApiSubscribe.editSubUser(sonAccountVo.getId(), sonAccountVo.getSubAccount(), sonAccountVo.getSubPwd(), sonAccountVo.getSubName(), subscriber);
        }
    }

    @Override
    public void add(SonAccountVo sonAccountVo) {
        OnSuccessAndFaultSub subscriber = getNoticeTemplateListObserver(1);
        //对该请求进行管理
        RxSubscribeManager.getInstance().rxAdd(subscriber);
        if (sonAccountVo != null) {
            // An add sends no id.
            SubUserApiSubscribe.addSubUser(sonAccountVo.getSubAccount(), sonAccountVo.getSubPwd(), sonAccountVo.getSubName(), subscriber);
        }
    }
}
