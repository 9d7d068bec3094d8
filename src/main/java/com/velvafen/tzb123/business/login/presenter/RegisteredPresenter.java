/*
 * Drives account registration and SMS captcha requests, reporting progress and results to the
 * view. Both public calls build a subscriber from getRegisteredListObserver, register it with
 * RxSubscribeManager and pass it to a UserApiSubscribe call. The boolean flag decides whether a
 * success is read as a registration response or as a captcha send. A successful registration saves
 * the account and token through AccountUtil before showSuccessMsg.
 */
package com.velvafen.tzb123.business.login.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.login.contract.RegisteredContract;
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

import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredPresenter extends BaseMvpPresenter<RegisteredContract.IView>
        implements RegisteredContract.IPresenter {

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
     * 注册
     *
     * @param phone         注册手机号
     * @param passwd        密码
     * @param passwdConfirm 确认密码
     * @param smscaptcha    短信验证码
     */
    @Override
    public void registered(String phone, String passwd, String passwdConfirm, String smscaptcha) {
        // The phone is stored as the main login name before the request, so it is kept even if
        // registration then fails.
        AccountUtil.saveMainLoginName(phone);
        OnSuccessAndFaultSub onSuccessAndFaultSub = getRegisteredListObserver(true, phone);
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        UserApiSubscribe.registered(phone,passwd,passwdConfirm,smscaptcha,null,onSuccessAndFaultSub);
    }

    /**
     * 获取短信验证码
     *
     * @param phone 发送账户手机号
     */
    @Override
    public void getSmscaptcha(String phone) {
        // Account is null because the captcha branch of the subscriber never reads it.
        OnSuccessAndFaultSub onSuccessAndFaultSub = getRegisteredListObserver(false, null);
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        // Passes true for the boolean argument, where the reset flow passes false for the same
        // call.
        UserApiSubscribe.getSmscaptcha(phone, true, onSuccessAndFaultSub);
    }

    /**
     * 获取订阅
     *
     * @param status 当status为true时，表示注册，否则表示获取短信验证码
     * @param account 账号，手机号码或邮箱
     */
    private OnSuccessAndFaultSub getRegisteredListObserver(boolean status, String account) {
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
                // In registration mode a success response is still inspected: the body is parsed
                // as JSON, and its status field decides between error and success.
                if (status) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // This string status shadows the boolean flag for the rest of the try
                        // block; getString throws JSONException if the key is absent.
                        String status = object.getString("status");
                        String code = object.getString("msg");
                        // Example: a body with status "0" and msg "taken" calls
                        // showErrorMsg("taken"); any other status, such as "1", goes on to the
                        // token path.
                        if ("0".equals(status)) {
                            getMvpView().showErrorMsg(code);
                        } else {
                            // If GsonUtil returns null, nothing is saved and the view gets no
                            // success or error call.
                            TheLoginResponseVo responseVo = GsonUtil.fromJson(result, TheLoginResponseVo.class);
                            if (responseVo != null) {
                                AccountUtil.saveAccount(account);
                                AccountUtil.saveToken(responseVo.getToken());
                                getMvpView().showSuccessMsg();
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed body or a missing key ends here with only a stack trace, so
                        // the view receives neither message.
                        e.printStackTrace();
                    }

                } else {
                    getMvpView().getSmscaptchaSuccessMsg();
                }
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }
}
