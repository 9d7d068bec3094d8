/*
 * Handles logout for the more screen: loginOut builds a fresh subscriber and passes it with the
 * imei to UserApiSubscribe.logoutDel, and the subscriber forwards the success string to
 * logoutSuccess and any failure message to showErrorMsg. onStop calls the view's bindAutoDispose
 * after the base handling.
 */
package com.velvafen.tzb123.business.toolbox.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.contract.MoreContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;

/**
 * Description:更多 - 业务层
 */

public class MorePresenter extends BaseMvpPresenter<MoreContract.IView>
        implements MoreContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView lifecycleOwner) {
        super.onCreate(intent, lifecycleOwner);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    private OnSuccessAndFaultSub getOutObserver() {
        // Every fault code, 0 included, goes straight to showErrorMsg; the code itself is not
        // inspected.
        OnSuccessAndFaultSub outSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String date) {
                getMvpView().logoutSuccess(date);
            }

            @Override
            public void onFault(int code, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }

        });
        return outSub;
    }


    @Override
    public void loginOut(String imei) {
        // A new subscriber is created on each call, so each call starts its own request and
        // reports to the view on its own.
        UserApiSubscribe.logoutDel(getOutObserver(), imei);
    }
}
