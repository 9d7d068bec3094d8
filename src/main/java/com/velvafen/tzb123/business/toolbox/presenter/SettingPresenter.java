/*
 * Presenter for the settings screen with no screen logic: onCreate only defers to the base class,
 * and onStop, after the base handling, calls the view's bindAutoDispose.
 */
package com.velvafen.tzb123.business.toolbox.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.contract.SettingContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * Description:设置 - 业务层
 */

public class SettingPresenter extends BaseMvpPresenter<SettingContract.IView>
        implements SettingContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView lifecycleOwner) {
        super.onCreate(intent, lifecycleOwner);
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    
}
