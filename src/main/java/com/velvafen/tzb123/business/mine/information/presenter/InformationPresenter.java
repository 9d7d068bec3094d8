/*
 * Loads the saved profile for the information screen and sends edits to the server. onCreate reads
 * the cached "user_info" JSON from MMKV and pushes it into the view. update builds a callback
 * subscriber, registers it with RxSubscribeManager and hands it to
 * UserApiSubscribe.updateUserInfo, so request start, end, success and failure each route back to a
 * view method.
 */
package com.velvafen.tzb123.business.mine.information.presenter;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.velvafen.tzb123.business.mine.information.contract.InformationContract;
import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;
import com.tencent.mmkv.MMKV;

/**
 * @包名: com.velvafen.tzb123.business.mine.information.presenter
 * @类名: InformationPresenter
 **/
public class InformationPresenter extends BaseMvpPresenter<InformationContract.IView>
        implements InformationContract.IPresenter{

    private Observer<InformationVo> mInformationVoObservable;

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);

        // 读取本地保存的用户信息并显示
        String loginInfoString = MMKV.defaultMMKV().decodeString("user_info", "");
        // The default "" stands for a missing entry, and only a non-empty string is parsed with
        // fastjson into InformationVo. Otherwise the fields keep their layout values.
        if (!"".equals(loginInfoString)){
            InformationVo informationVoLogin = JSON.parseObject(loginInfoString, InformationVo.class);
            getMvpView().showInformation(informationVoLogin);
        }
    }

    /**
     * 获取创建好的网络请求回调订阅
     */
    private OnSuccessAndFaultSub getNoticeTemplateListObserver(int noticeTemplateStatus) {
        // Wraps two listeners in one subscriber. Start and completion toggle the progress dialog,
        // and success passes the given status number through to returnsList unchanged. A fault
        // hands its message to showErrorMsg, which ignores null or empty text.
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
            public void onSuccess(String t) {
                getMvpView().returnsList(noticeTemplateStatus);

            }

            @Override
            public void onFault(int errorType, String msg) {
                getMvpView().showErrorMsg(msg);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void update(String name, String phone, String wechat, String type, String company, String address) {
        // Status 2 sends returnsList down its non-1 branch, so the edit-saved message is shown
        // before the screen closes.
        OnSuccessAndFaultSub listDataObserver = getNoticeTemplateListObserver(2);
        RxSubscribeManager.getInstance().rxAdd(listDataObserver);
        UserApiSubscribe.updateUserInfo(name, phone, wechat, type, company, address, listDataObserver);

    }

}
