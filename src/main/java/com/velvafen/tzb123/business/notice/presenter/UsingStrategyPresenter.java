/*
 * Loads the usage-guide list as soon as the presenter is created. onCreate builds one subscriber,
 * registers it with the shared subscription manager and passes it to the help request. The
 * subscriber shows and hides the view's progress around the request. On success it parses the
 * response into the list the view displays; on failure it forwards the error message to the view.
 */
package com.velvafen.tzb123.business.notice.presenter;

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

/**
 * 功能：使用攻略activity的实现-----Presenter
 */

public class UsingStrategyPresenter extends BaseMvpPresenter<UsingStrategyContract.IView> implements UsingStrategyContract.IPresenter {

    /**
     * Each call returns a new subscriber. All of its callbacks reach the screen through
     * getMvpView(), so they need a view to be attached when they run.
     */
    private OnSuccessAndFaultSub getUsingStrategyListObserver() {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener(){
            @Override
            public void onStart() {
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }

        }, new OnSuccessAndFaultListener(){
            @Override
            public void onSuccess(String result) {
                UsingStrategyResponseVo usingStrategyResponseVo = GsonUtil.fromJson(result,UsingStrategyResponseVo.class);
                // If parsing gives null, nothing is shown and the list stays as it was. A parsed
                // response passes its data list to the view as it is.
                if(usingStrategyResponseVo!=null) {
                    getMvpView().showDataList(usingStrategyResponseVo.getDataList());
                }
            }

            @Override
            public void onFault(int errorCode,String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void onCreate(Intent intent, BaseMvpView baseMvpView) {
        super.onCreate(intent, baseMvpView);
        OnSuccessAndFaultSub s = getUsingStrategyListObserver();
        // The subscriber is registered before the request call, so it is already tracked when the
        // request begins.
        RxSubscribeManager.getInstance().rxAdd(s);
        SettingApiSubscribe.getHelp(s);
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }
}
