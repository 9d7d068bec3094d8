/*
 * Holds one presenter for an Activity or Fragment, created lazily from a factory, and passes
 * lifecycle calls to it while one exists. State travels in a nested Bundle: the presenter writes
 * into an inner bundle stored under PRESENTER_KEY, and after a restore that inner bundle is given
 * to onCreatePresenter when the presenter is next created. Restore must therefore come before the
 * first getMvpPresenter call to have any effect.
 */
package com.velvafen.tzb123.mvp.proxy;

import android.content.Intent;
import android.os.Bundle;

import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.mvp.factory.PresenterMvpFactory;

/**
 * 这里是PresenterProxy的管理,在Activity/Fragment里面初始化PresenterProxyImpl()
 * PresenterProxyImpl(PresenterMvpFactory<P> presenterMvpFactory)
 * 并且将Activity/Fragment里面<P>下传下来,就可以在这里泛型具体的Presenter<P>
 *
 * @param <V> MvpView
 * @param <P> MvpPresenter
 */
public class PresenterProxyImpl<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
        implements PresenterProxy<V, P>, PresenterProxyLifeCycle<V> {

    private static final String PRESENTER_KEY = "presenter_key";
    private PresenterMvpFactory<P> mFactory;
    private P mPresenter;
    private Bundle mBundle;
    /**
     * Ensures the presenter's onCreate, which stores the view, runs only once per presenter;
     * onDestroy resets it.
     */
    private boolean mIsAttachView;


    public PresenterProxyImpl(PresenterMvpFactory<P> presenterMvpFactory) {
        this.mFactory = presenterMvpFactory;
    }

    @Override
    public P getMvpPresenter() {
        showLog("getMvpPresenter");
        // With no factory this returns null, and every lifecycle call below is skipped.
        if (mFactory != null && mPresenter == null) {
            mPresenter = mFactory.createMvpPresenter();
            // Example: restored with an outer bundle holding inner bundle B under presenter_key,
            // the new presenter gets B; with nothing restored it gets null.
            mPresenter.onCreatePresenter(mBundle == null ? null : mBundle.getBundle(PRESENTER_KEY));
        }
        return mPresenter;
    }

    @Override
    public void onCreate(Intent intent, BaseMvpView v) {
        showLog("onCreate");
        getMvpPresenter();
        if (mPresenter != null && !mIsAttachView) {
            mPresenter.onCreate(intent, v);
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
            // Clearing it means a later getMvpPresenter builds a fresh presenter.
            mPresenter = null;
        }
    }

    @Override
    public void onRestart() {
        showLog("onRestart");
        if (mPresenter != null) {
            mPresenter.onRestart();
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        showLog("onSaveInstanceState");
        Bundle bundle = new Bundle();
        // Creates the presenter if none exists, so a proxy with a factory always writes a
        // presenter section.
        getMvpPresenter();
        if (mPresenter != null) {
            Bundle presenterBundle = new Bundle();
            mPresenter.onSaveInstanceState(presenterBundle);
            bundle.putBundle(PRESENTER_KEY, presenterBundle);
        }
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        showLog("onRestoreInstanceState");
        // Only stored here; the presenter's own onRestoreInstanceState is never called from this
        // method.
        mBundle = savedInstanceState;
    }

    private void showLog(String msg) {
        LogUtil.i("base-mvp", "----- Proxy " + msg + " -----");
    }
}
