/*
 * Fragment base that drives a PresenterProxyImpl from its lifecycle in the same way as the
 * Activity base: the presenter is created and attached while the view is built in onCreateView,
 * and destroyed in onDestroy. The subclass builds its view in initContentView and must implement
 * BaseMvpView. Presenter state is saved under a single key as a nested Bundle.
 */
package com.velvafen.tzb123.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.mvp.factory.PresenterMvpFactoryImpl;
import com.velvafen.tzb123.mvp.proxy.PresenterProxy;
import com.velvafen.tzb123.mvp.proxy.PresenterProxyImpl;

/**
 * 初始化 PresenterProxyImpl() 里传进来的mFactory就是PresenterMvpFactoryImpl.createFactory(getClass())的返回值
 */
public abstract class BaseMvpFragment<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
        extends Fragment implements PresenterProxy<V, P> {
    private static final String PRESENTER_SAVE_KEY = "presenter_save_key";
    /**
     * Must be assigned by initContentView, since onCreateView returns it; if it is left null, the
     * Fragment shows no view.
     */
    protected View mContentView;
    private PresenterProxyImpl<V, P> mProxy = new PresenterProxyImpl<V, P>(PresenterMvpFactoryImpl.createFactory(getClass()));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        showLog("onCreateView");
        initContentView(inflater, container);    //在这里初始化ContentView
        // The restore runs before the presenter is created below, so this bundle reaches it.
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(PRESENTER_SAVE_KEY);
            if (bundle != null) {
                mProxy.onRestoreInstanceState(bundle);
            }
        }
        // A Fragment has no Intent here, so presenters attached to a Fragment receive null and
        // must not rely on it.
        mProxy.onCreate(null, (BaseMvpView) this);
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        showLog("onStart");
        mProxy.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        showLog("onResume");
        mProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        showLog("onPause");
        mProxy.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        showLog("onStop");
        mProxy.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showLog("onDestroy");
        mProxy.onDestroy();
        // Dropped after the presenter is destroyed so the Fragment no longer holds the view
        // hierarchy.
        mContentView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        showLog("onSaveInstanceState");
        // Read back in onCreateView under the same key and handed to the proxy before the
        // presenter is created.
        outState.putBundle(PRESENTER_SAVE_KEY, mProxy.onSaveInstanceState());
    }

    @Override
    public P getMvpPresenter() {
        showLog("getMvpPresenter");
        return mProxy.getMvpPresenter();
    }

    private void showLog(String msg) {
        LogUtil.i("base-mvp", "----- Fragment " + msg + " -----");
    }

    protected abstract void initContentView(LayoutInflater inflater, ViewGroup container);
}
