/*
 * Sends a password change request and reports its progress and outcome to the view. changePassword
 * builds a subscriber from changePasswordObserver, hands it to the shared RxSubscribeManager, then
 * passes it to UserApiSubscribe.updatePassword. The subscriber's start and complete callbacks show
 * and hide progress, and success or fault calls showSuccessMsg or showErrorMsg. No input is
 * checked here.
 */
package com.velvafen.tzb123.business.login.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.login.contract.ChangePasswordContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class ChangePasswordPresenter extends BaseMvpPresenter<ChangePasswordContract.IView>
        implements ChangePasswordContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
    }

    @Override
    public void onStop() {
        super.onStop();
        // bindAutoDispose is invoked on the view each time the presenter stops, after the base
        // class has run its own stop handling.
        this.mView.bindAutoDispose();
    }

    /**
     * 修改密码
     *
     * @param oldPassword 旧密码
     * @param passwd      新密码
     * @param passwdConfirm 确认密码
     */
    @Override
    public void changePassword(String oldPassword, String passwd, String passwdConfirm) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = changePasswordObserver();
        // The subscriber is registered with the singleton manager before the request is issued
        // with it.
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        UserApiSubscribe.updatePassword(oldPassword, passwd,passwdConfirm, onSuccessAndFaultSub);
    }

    /**
     * Each call returns a new subscriber; the success body is ignored, and a fault's message is
     * shown as given.
     */
    private OnSuccessAndFaultSub changePasswordObserver() {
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
                getMvpView().showSuccessMsg();
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }
}
