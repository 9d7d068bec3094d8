/*
 * Presenter for an about screen. Once the base presenter has attached the view in onCreate, it
 * reads two stored strings from the default MMKV instance and passes both to the view in a single
 * showAbout call. The other lifecycle hooks defer to the base class, and onDestroy also calls the
 * view's bindAutoDispose.
 */
package com.velvafen.tzb123.business.mine.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.contract.AboutHelperContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.tencent.mmkv.MMKV;

public class AboutHelperPresenter extends BaseMvpPresenter<AboutHelperContract.IView> implements AboutHelperContract.IPresenter {
    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
        // Both reads default to an empty string, so the view gets "" rather than null for a key
        // that was never written.
        String aboutInfos = MMKV.defaultMMKV().decodeString("KEY_ABOUT_INFOS", "");
        String info = MMKV.defaultMMKV().decodeString("APP_UPDATE_INFO", "");
        getMvpView().showAbout(aboutInfos, info);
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
