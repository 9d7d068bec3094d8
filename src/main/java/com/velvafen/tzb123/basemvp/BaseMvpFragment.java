/*
 * Fragment counterpart of the activity base: a PresenterProxyImpl built from the subclass's class
 * receives the fragment's lifecycle callbacks. Unlike the activity, creation and attachment happen
 * in onCreateView, after the subclass has built its view. Saved presenter state is handed to the
 * proxy right there rather than in a separate restore callback.
 */
package com.velvafen.tzb123.basemvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talviria.app.library.util.LogUtil;
import com.velvafen.tzb123.basemvp.factory.PresenterMvpFactoryImpl;
import com.velvafen.tzb123.basemvp.proxy.PresenterProxy;
import com.velvafen.tzb123.basemvp.proxy.PresenterProxyImpl;

public abstract class BaseMvpFragment<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
        extends Fragment
        implements PresenterProxy<V, P> {

    private static final String PRESENTER_SAVE_KEY = "presenter_save_key";

    private PresenterProxyImpl<V, P> mProxy;

    /**
     * Root view that initContentView must assign; onCreateView returns it, and onDestroy clears
     * it.
     */
    protected View mContentView;

    @SuppressWarnings("unchecked")
    public BaseMvpFragment() {
        mProxy = new PresenterProxyImpl<>(PresenterMvpFactoryImpl.createFactory(getClass()));
    }

    /**
     * View 初始化回调
     * @param inflater
     * @param container
     */
    protected abstract void initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        showLog("onCreateView");
        initContentView(inflater, container);
        // A fragment has no intent of its own, so presenters hosted here receive null for the
        // intent; the cast requires the subclass to implement V.
        mProxy.onCreate(null, (V) this);

        // Restoration runs after the proxy's onCreate, so the stored bundle is only read if the
        // proxy later creates a presenter again.
        if (savedInstanceState != null) {
            Bundle presenterSave = savedInstanceState.getBundle(PRESENTER_SAVE_KEY);
            if (presenterSave != null) {
                mProxy.onRestoreInstanceState(presenterSave);
            }
        }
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
        // Drops the reference to the root view so the destroyed fragment's hierarchy is not held
        // by this object.
        mContentView = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        showLog("onSaveInstanceState");
        outState.putBundle(PRESENTER_SAVE_KEY, mProxy.onSaveInstanceState());
    }

    @Override
    public P getMvpPresenter() {
        showLog("getMvpPresenter");
        return mProxy.getMvpPresenter();
    }

    private void showLog(String msg) {
        LogUtil.i("talviria-mvp", "----- Fragment " + msg + " -----");
    }
}
