/*
 * Loads the saved user profile into the view when the screen is created, and sends edited profile
 * fields to the server. onCreate reads the JSON stored under "user_info" in the default MMKV store
 * and, when it is not empty, parses it into an InformationVo for showInformation. update builds
 * one subscriber, registers it with RxSubscribeManager and passes it to
 * UserApiSubscribe.updateUserInfo. That subscriber's callbacks then drive the view's progress
 * dialog, its error message and its final returnsList step.
 */
package com.velvafen.tzb123.business.information.presenter;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.velvafen.tzb123.business.information.contract.InformationContract;
import com.velvafen.tzb123.business.information.model.InformationVo;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;
import com.tencent.mmkv.MMKV;

import com.alibaba.fastjson.JSON;

public class InformationPresenter extends BaseMvpPresenter<InformationContract.IView> implements InformationContract.IPresenter {

    public Observer<InformationVo> mInformationVoObservable;

    @Override
    public void onCreate(Intent intent, BaseMvpView mvpView) {
        super.onCreate(intent, mvpView);
        String a2 = MMKV.defaultMMKV().decodeString("user_info", "");/*获取到存储的值*/
        Log.d("值1",a2);
        // An absent key yields the empty default, so a user with no saved profile gets untouched
        // fields instead of a parse of empty text.
        if (!a2.equals("")){
            InformationVo informationVo = JSON.parseObject(a2, InformationVo.class);
            getMvpView().showInformation(informationVo);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void update(String name,String phobe,String weixin,String industry,String company,String address){
        // Type 2 is handed through to returnsList on success, so a completed update takes the
        // view's branch for any type other than 1.
        OnSuccessAndFaultSub mSubscriber = getNoticeTemplateListObserver(2);
        RxSubscribeManager.getInstance().rxAdd(mSubscriber);
        UserApiSubscribe.updateUserInfo(name, phobe, weixin, industry, company, address, mSubscriber);
    }

    private OnSuccessAndFaultSub getNoticeTemplateListObserver(final int type) {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {//onStart-onComplete
            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }

            @Override
            public void onStart() {
                getMvpView().showProgress();
            }
        }, new OnSuccessAndFaultListener() {//onFault-onSuccess
            @Override
            public void onFault(int code, String msg) {
                getMvpView().showErrorMsg(msg);
            }

            @Override
            public void onSuccess(String result) {
                getMvpView().returnsList(type);
            }
        });
    }
}
