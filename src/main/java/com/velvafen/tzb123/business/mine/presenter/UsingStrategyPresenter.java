/*
 * Loads a help list from the server as soon as the presenter is created and pushes it to the view.
 * onCreate builds one OnSuccessAndFaultSub, registers it with RxSubscribeManager and hands it to
 * SettingApiSubscribe.getHelp. That subscriber shows progress on start and hides it on completion.
 * It parses the JSON reply into UsingStrategyResponseVo and passes its list to the view, or shows
 * the error text on a fault.
 */
package com.velvafen.tzb123.business.mine.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.notice.contract.UsingStrategyContract;
import com.velvafen.tzb123.business.notice.model.UsingStrategyResponseVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.SettingApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class UsingStrategyPresenter extends BaseMvpPresenter<UsingStrategyContract.IView> implements UsingStrategyContract.IPresenter {
    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
        OnSuccessAndFaultSub onSuccessAndFaultSub = getUsingStrategyListObserver();
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        SettingApiSubscribe.getHelp(onSuccessAndFaultSub);

    }

    private OnSuccessAndFaultSub getUsingStrategyListObserver() {
        OnSuccessAndFaultSub subscribe = new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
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
                // If GsonUtil returns null for the reply, the result is ignored, so the view
                // receives neither a list nor an error message for that response.
                UsingStrategyResponseVo usingStrategyResponseVo = GsonUtil.fromJson(result, UsingStrategyResponseVo.class);
                if (usingStrategyResponseVo != null) {
                    getMvpView().showDataList(usingStrategyResponseVo.getDataList());
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
        return subscribe;
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }


}
