/*
 * Feeds the about screen from local MMKV storage: when the presenter is created it reads two
 * strings from the default MMKV instance, the about text and the app update text, and hands both
 * to the view's showAbout in one call. onDestroy calls the view's bindAutoDispose after the base
 * teardown.
 */
package com.velvafen.tzb123.business.toolbox.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.contract.AboutHelperContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.tencent.mmkv.MMKV;

/**
 * Description:关于 - 业务层
 */

public class AboutHelperPresenter extends BaseMvpPresenter<AboutHelperContract.IView>
        implements AboutHelperContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView lifecycleOwner) {
        super.onCreate(intent, lifecycleOwner);
        String aboutInfos = getAboutInfos();
        String appUpdate = getAppUpdate();
        getMvpView().showAbout(aboutInfos, appUpdate);
    }

    private String getAboutInfos() {
        // When the key is absent, decodeString returns the second argument instead.
        return MMKV.defaultMMKV().decodeString("KEY_ABOUT_INFOS", "");
    }

    private String getAppUpdate() {
        return MMKV.defaultMMKV().decodeString("APP_UPDATE_INFO", "");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.bindAutoDispose();
    }
}
