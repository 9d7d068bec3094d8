/*
 * Activity base that hosts a presenter through a PresenterProxyImpl and relays each Android
 * lifecycle callback to it after the framework's own handling. The proxy is built in the
 * constructor from a factory derived from the concrete subclass's class. onCreate lays out the
 * content and then attaches the activity as the presenter's view, and presenter state travels
 * inside the activity's saved-instance Bundle.
 */
package com.velvafen.tzb123.basemvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.talviria.app.library.util.LogUtil;
import com.velvafen.tzb123.basemvp.factory.PresenterMvpFactoryImpl;
import com.velvafen.tzb123.basemvp.proxy.PresenterProxy;
import com.velvafen.tzb123.basemvp.proxy.PresenterProxyImpl;

public abstract class BaseMvpActivity<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
        extends AppCompatActivity
        implements PresenterProxy<V, P> {

    private static final String PRESENTER_SAVE_KEY = "presenter_save_key";

    private PresenterProxyImpl<V, P> mProxy;

    public P mPresenter;

    @SuppressWarnings("unchecked")
    public BaseMvpActivity() {
        super();
        // getClass() returns the runtime subclass, so the factory is resolved for each concrete
        // activity type.
        mProxy = new PresenterProxyImpl<>(PresenterMvpFactoryImpl.createFactory(getClass()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLog("onCreate");
        // Content is set up before the proxy creates and attaches the presenter, so the view
        // exists when the presenter receives it.
        initContentView();
        // Unchecked cast: the subclass must itself implement V.
        mProxy.onCreate(getIntent(), (V) this);
    }

    protected abstract void initContentView();

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        showLog("onRestoreInstanceState");
        if (savedInstanceState != null) {
            Bundle presenterSave = savedInstanceState.getBundle(PRESENTER_SAVE_KEY);
            if (presenterSave != null) {
                mProxy.onRestoreInstanceState(presenterSave);
            }
        }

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
        // State is nested twice: outState holds the proxy bundle under presenter_save_key, and
        // that bundle holds the presenter's own bundle under presenter_key.
        outState.putBundle(PRESENTER_SAVE_KEY, mProxy.onSaveInstanceState());
    }

    @Override
    public P getMvpPresenter() {
        showLog("Presenter");
        return mProxy.getMvpPresenter();
    }

    private void showLog(String msg) {
        LogUtil.i("talviria-mvp", "----- Activity " + msg + " -----");
    }
}
