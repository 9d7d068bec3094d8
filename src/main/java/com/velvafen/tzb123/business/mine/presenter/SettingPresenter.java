/*
 * Presenter for the settings screen that forwards onCreate and onStop to the base presenter, with
 * onStop also calling the view's bindAutoDispose.
 */
package com.velvafen.tzb123.business.mine.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.contract.SettingContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public class SettingPresenter extends BaseMvpPresenter<SettingContract.IView> implements SettingContract.IPresenter {
    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);

    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }
}
