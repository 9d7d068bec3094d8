/*
 * Owns a single presenter on behalf of an activity or fragment. It creates the presenter lazily
 * through the factory, attaches the view once, forwards lifecycle calls, and packs the presenter's
 * state into a Bundle. onRestoreInstanceState only stores restored state, which is read the next
 * time a presenter is created. After onDestroy the presenter is discarded, so a later
 * getMvpPresenter builds a new one.
 */
package com.velvafen.tzb123.basemvp.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talviria.app.library.util.LogUtil;
import com.velvafen.tzb123.basemvp.BaseMvpPresenter;
import com.velvafen.tzb123.basemvp.BaseMvpView;
import com.velvafen.tzb123.basemvp.factory.PresenterMvpFactory;

public class PresenterProxyImpl<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
        implements PresenterProxy<V, P>, PresenterProxyLifeCycle<V> {

    private static final String PRESENTER_KEY = "presenter_key";

    private PresenterMvpFactory<P> mFactory;
    private P mPresenter;
    /**
     * Last restored state; its presenter_key entry is passed to onCreatePresenter of a newly
     * created presenter.
     */
    private Bundle mBundle;
    /**
     * Ensures onCreate attaches the view at most once per presenter instance; onDestroy resets it.
     */
    private boolean mIsAttachView = false;

    public PresenterProxyImpl(PresenterMvpFactory<P> factory) {
        mFactory = factory;
    }

    @Override
    public P getMvpPresenter() {
        showLog("getMvpPresenter");
        // With a null factory no presenter is ever made, so this returns null and every lifecycle
        // forward is skipped.
        if (mFactory != null && mPresenter == null) {
            mPresenter = mFactory.createMvpPresenter();

            Bundle savePresenter = null;
            if(mBundle != null) {
                savePresenter = mBundle.getBundle(PRESENTER_KEY);
            }

            mPresenter.onCreatePresenter(savePresenter);
        }
        return mPresenter;
    }

    @Override
    public void onCreate(Intent intent, @Nullable BaseMvpView view) {
        showLog("onCreate");
        // 在这里创建 Presenter
        getMvpPresenter();
        // A second onCreate on the same presenter is ignored, so its view is not replaced.
        if (mPresenter != null && !mIsAttachView) {
            mPresenter.onCreate(intent, view);
            mIsAttachView = true;
        }
    }

    @Override
    public void onStart() {
        showLog("onStart");
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onResume() {
        showLog("onResume");
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        showLog("onPause");
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onStop() {
        showLog("onStop");
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        showLog("onDestroy");
        if (mPresenter != null) {
            if (mIsAttachView) {
                mIsAttachView = false;
            }
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        showLog("onSaveInstanceState");
        Bundle bundle = new Bundle();
        // 在这里会创建 Presenter
        getMvpPresenter();
        if (mPresenter != null) {
            Bundle presenterSave = new Bundle();
            mPresenter.onSaveInstanceState(presenterSave);
            bundle.putBundle(PRESENTER_KEY, presenterSave);
        }
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedState) {
        showLog("onRestoreInstanceState");
        mBundle = savedState;
    }

    private void showLog(String msg) {
        LogUtil.i("talviria-mvp", "----- Proxy " + msg + " -----");
    }
}
