/*
 * Sends the account deregistration request and reports its outcome to the More screen view.
 * loginOut passes the entered text to UserApiSubscribe.logoutDel together with an observer from
 * getOutObserver. That observer's listener turns a success into logoutSuccess and a fault into
 * showErrorMsg on the view.
 */
package com.velvafen.tzb123.business.mine.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvafen.tzb123.business.mine.contract.MoreContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;

public class MorePresenter extends BaseMvpPresenter<MoreContract.IView> implements MoreContract.IPresenter {


    @Override
    public void onCreate(@NonNull Intent intentArg, @Nullable BaseMvpView baseMvpView) {
        super.onCreate(intentArg, baseMvpView);
    }

    /**
     * A new observer is built for each request, and its callbacks read getMvpView() when they fire
     * rather than when the request starts.
     */
    private OnSuccessAndFaultSub getOutObserver(){
        OnSuccessAndFaultListener listener=new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String response) {
                getMvpView().logoutSuccess(response);
            }

            @Override
            public void onFault(int status, String errormsg) {
                // Only the message reaches the view; status is not passed on.
                getMvpView().showErrorMsg(errormsg);
            }
        };

        OnSuccessAndFaultSub observer=new OnSuccessAndFaultSub(listener);
        return observer;
    }

    @Override
    public void loginOut(String waybill_confirm) {
        // waybill_confirm carries the password typed on MoreActivity and is sent as given.
        UserApiSubscribe.logoutDel(getOutObserver(),waybill_confirm);
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
