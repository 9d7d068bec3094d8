/*
 * Base presenter whose lifecycle methods only log, for subclasses to override. It keeps the view
 * passed to onCreate and returns it from getMvpView, cast to the presenter's view type.
 */
package com.talviria.app.library.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talviria.app.library.mvp.proxy.PresenterLifeCycle;
import com.talviria.app.library.util.LogUtil;

public abstract class BaseMvpPresenter<V extends BaseMvpView> implements PresenterLifeCycle
{
    /**
     * Null until onCreate runs. Overrides of onCreate must call super, or getMvpView keeps
     * returning null.
     */
    private BaseMvpView mView;

    /**
     * The proxy calls this right after the factory creates the presenter, passing previously saved
     * presenter state or null.
     */
    public void onCreatePresenter(@Nullable Bundle savedInstanceState)
    {
        // To override from children
        showLog("onCreatePresenter");
    }

    public V getMvpView()
    {
        showLog("getMvpView");
        // Unchecked cast: a view that does not implement V fails only where the caller uses the
        // result.
        return (V) mView;
    }

    @Override
    public void onCreate(@NonNull Intent intent, @Nullable BaseMvpView view)
    {
        showLog("onCreate");
        mView = view;
    }

    @Override
    public void onStart()
    {
        showLog("onStart");
    }

    @Override
    public void onResume()
    {
        showLog("onResume");
    }

    @Override
    public void onPause()
    {
        showLog("onPause");
    }

    @Override
    public void onStop()
    {
        showLog("onStop");
    }

    @Override
    public void onDestroy()
    {
        showLog("onDestroy");
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState)
    {
        showLog("onRestoreInstanceState");
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState)
    {
        showLog("onSaveInstanceState");
    }

    private void showLog(String text)
    {
        LogUtil.i("talviria-mvp", "----- Presenter " + text + " -----");
    }

}
