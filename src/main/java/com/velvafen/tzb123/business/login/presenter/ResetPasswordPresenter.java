/*
 * Handles password reset and the SMS captcha it needs, reporting progress and results to the view.
 * forgetpwd and getSmscaptcha each build a subscriber from getResetPasswordListObserver, register
 * it with RxSubscribeManager and pass it to UserApiSubscribe. The boolean flag picks which success
 * callback the view gets. Unlike registration, the success body is not read and nothing is saved
 * locally.
 */
package com.velvafen.tzb123.business.login.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.login.contract.ResetPasswordContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class ResetPasswordPresenter extends BaseMvpPresenter<ResetPasswordContract.IView>
        implements ResetPasswordContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mView.bindAutoDispose();
    }

    /**
     * 重置密码
     *
     * @param phone         账户手机号
     * @param passwd        密码
     * @param passwdConfirm 确认密码
     * @param smscaptcha    短信验证码
     */
    @Override
    public void forgetpwd(String phone, String passwd, String passwdConfirm, String smscaptcha) {
        // The phone is passed as the account, yet the subscriber never reads it in either branch.
        OnSuccessAndFaultSub onSuccessAndFaultSub = getResetPasswordListObserver(true, phone);
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        UserApiSubscribe.forgetpwd(phone, passwd,passwdConfirm,smscaptcha, onSuccessAndFaultSub);
    }

    /**
     * 获取短信验证码
     *
     * @param phone 账户手机号
     */
    @Override
    public void getSmscaptcha(String phone) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = getResetPasswordListObserver(false, null);
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        // Passes false for the boolean argument, where the registration flow passes true.
        UserApiSubscribe.getSmscaptcha(phone, false, onSuccessAndFaultSub);
    }


    /**
     * 获取订阅
     *
     * @param status 当status为true时，表示保存，否则表示获取短信验证码
     * @param account 账号，手机号码或邮箱
     */
    private OnSuccessAndFaultSub getResetPasswordListObserver(boolean status, String account) {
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
                // Example: forgetpwd builds the subscriber with true, so success calls
                // showSuccessMsg; getSmscaptcha builds it with false, so success calls
                // getSmscaptchaSuccessMsg.
                if (status) {
                    getMvpView().showSuccessMsg();
                } else {
                    getMvpView().getSmscaptchaSuccessMsg();
                }
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                // Faults are handled the same way in both modes, showing the message passed to
                // onFault.
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }
}
