/*
 * Sends add and update requests for one sub-account and turns the network callbacks into view
 * calls. Each request builds an OnSuccessAndFaultSub through the shared factory, registers it with
 * RxSubscribeManager, then hands it to SubUserApiSubscribe. Start and complete toggle progress, a
 * fault shows the error message, and success tells the view to return to the list with the request
 * type.
 */
package com.velvafen.tzb123.business.sonaccount.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.sonaccount.contract.SonAccountEditContract;
import com.velvafen.tzb123.business.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.SubUserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class SonAccountEditPresenter extends BaseMvpPresenter<SonAccountEditContract.IView> implements SonAccountEditContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After the base stop, asks the view to bind auto-disposal.
        mView.bindAutoDispose();
    }

    /**
     * 新增子账号
     */
    @Override
    public void add(SonAccountVo sonAccountVo) {
        // Type 1 marks an add; the view gets it back as returnsList(1).
        OnSuccessAndFaultSub observer = getNoticeTemplateListObserver(1);
        RxSubscribeManager.getInstance().rxAdd(observer);
        // With a null argument, the observer is registered but no request is sent, so no callback
        // fires.
        if (sonAccountVo != null) {
            SubUserApiSubscribe.addSubUser(sonAccountVo.getSubAccount(), sonAccountVo.getSubPwd(), sonAccountVo.getSubName(), observer);
        }
    }

    /**
     * The same handlers serve both add and update; type is only echoed to returnsList on success,
     * so the view tells the two apart by 1 or 2.
     */
    private OnSuccessAndFaultSub getNoticeTemplateListObserver(int type) {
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
                if (type == 1) {
                    getMvpView().returnsList(type);
                } else {
                    getMvpView().returnsList(type);
                }
            }

            @Override
            public void onFault(int code, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void update(SonAccountVo sonAccountVo) {
        // Type 2 marks an update; unlike add, it sends the id along with the other fields.
        OnSuccessAndFaultSub observer = getNoticeTemplateListObserver(2);
        RxSubscribeManager.getInstance().rxAdd(observer);
        if (sonAccountVo != null) {
            SubUserApiSubscribe.editSubUser(sonAccountVo.getId(), sonAccountVo.getSubAccount(),  sonAccountVo.getSubPwd(), sonAccountVo.getSubName(), observer);
        }

    }
}
