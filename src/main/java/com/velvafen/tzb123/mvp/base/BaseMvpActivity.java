/*
 * Activity base that hands each of its lifecycle callbacks to a PresenterProxyImpl, which creates
 * the presenter lazily and passes the calls on. The subclass supplies its layout through
 * initContentView and must itself implement BaseMvpView, because the proxy receives this cast to
 * that type. Presenter state is saved as a nested Bundle under one key and handed back to the
 * proxy before the presenter exists.
 */
package com.velvafen.tzb123.mvp.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.mvp.factory.PresenterMvpFactoryImpl;
import com.velvafen.tzb123.mvp.proxy.PresenterProxy;
import com.velvafen.tzb123.mvp.proxy.PresenterProxyImpl;

/**
 * @param <V> MvpView
 * @param <P> MvpPresenter
 */
public abstract class BaseMvpActivity<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
        extends AppCompatActivity implements PresenterProxy<V, P> {
    private static final String PRESENTER_SAVE_KEY = "presenter_save_key";
    public P mPresenter;
    /**
     * Built at construction from the runtime class, so the factory sees the concrete subclass
     * rather than this base class.
     */
    private PresenterProxyImpl<V, P> mProxy = new PresenterProxyImpl<V, P>(PresenterMvpFactoryImpl.createFactory(getClass()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLog("onCreate");
        // The layout is set up before the presenter is attached, so the views already exist when
        // the presenter's onCreate receives this Activity.
        initContentView();
        // The saved presenter state is handed to the proxy before the presenter is created.
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(PRESENTER_SAVE_KEY);
            if (bundle != null) {
                mProxy.onRestoreInstanceState(bundle);
            }
        }
        // Creates the presenter on first use and attaches it to this Activity once; a subclass
        // that does not implement BaseMvpView fails here with a ClassCastException.
        mProxy.onCreate(getIntent(), (BaseMvpView) this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        showLog("onRestoreInstanceState");
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(PRESENTER_SAVE_KEY);
            if (bundle != null) {
                mProxy.onRestoreInstanceState(bundle);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        showLog("onStart");
        mProxy.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLog("onStart");
        mProxy.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLog("onResume");
        mProxy.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        showLog("onPause");
        mProxy.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        showLog("onStop");
        mProxy.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showLog("onDestroy");
        mProxy.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        showLog("onSaveInstanceState");
        // The proxy's bundle holds the presenter's own state under its key, and onCreate reads it
        // back from this key.
        outState.putBundle(PRESENTER_SAVE_KEY, mProxy.onSaveInstanceState());
    }

    @Override
    public P getMvpPresenter() {
        showLog("Presenter");
        return mProxy.getMvpPresenter();
    }

    private void showLog(String msg) {
        LogUtil.i("base-mvp", "----- Activity " + msg + " -----");
    }

    /**
     * 初始化ContentView
     */
    protected abstract void initContentView();
}
