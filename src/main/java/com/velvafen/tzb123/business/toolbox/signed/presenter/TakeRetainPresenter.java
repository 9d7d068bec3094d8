/*
 * Presenter for the retain screen that makes no requests of its own; it only passes creation on to
 * the base class and binds view auto-disposal on stop.
 */
package com.velvafen.tzb123.business.toolbox.signed.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.signed.contract.TakeRetainContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public class TakeRetainPresenter extends BaseMvpPresenter<TakeRetainContract.IView> implements TakeRetainContract.IPresenter {


    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

}
