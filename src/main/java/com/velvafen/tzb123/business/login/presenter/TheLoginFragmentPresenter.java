/*
 * Validates login input, sends the login request and, on success, stores the session. login
 * rejects an empty account or password with a message and returns before any network call.
 * Otherwise it builds a subscriber from getNoticeTemplateListObserver, registers it with
 * RxSubscribeManager and passes it to UserApiSubscribe.login. On success the response is parsed
 * into TheLoginResponseVo, and its token and the account are saved before showSuccessMsg.
 */
package com.velvafen.tzb123.business.login.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.velvafen.tzb123.business.login.contract.TheLoginFragmentContract;
import com.velvafen.tzb123.business.login.model.TheLoginResponseVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.AccountUtil;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class TheLoginFragmentPresenter extends BaseMvpPresenter<TheLoginFragmentContract.IView>
        implements TheLoginFragmentContract.IPresenter {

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
     * 登录
     *
     * @param account 账户名（手机号/邮箱）
     * @param passwd  密码
     * @param app     渠道号
     */
    @Override
    public void login(String account, String passwd, String app) {
        // TextUtils.isEmpty treats null and "" alike, so both stop here; app is passed through
        // without a check.
        if (TextUtils.isEmpty(account)) {
            getMvpView().showErrorMsg("登录账户不能为空");
            return;
        }

        if (TextUtils.isEmpty(passwd)) {
            getMvpView().showErrorMsg("密码不能为空");
            return;
        }

        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeTemplateListObserver(account);
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        UserApiSubscribe.login(account, passwd, app, onSuccessAndFaultSub);
    }


    /**
     * The account is captured so the success handler saves the name that was entered, not one read
     * from the response.
     */
    private OnSuccessAndFaultSub getNoticeTemplateListObserver(String account) {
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
                TheLoginResponseVo responseVo = GsonUtil.fromJson(result, TheLoginResponseVo.class);
                // A null parse result skips saving and sends the view neither success nor error;
                // the token is saved before the account.
                if (responseVo != null) {
                    AccountUtil.saveToken(responseVo.getToken());
                    AccountUtil.saveAccount(account);
                    getMvpView().showSuccessMsg();
                }
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }
}
