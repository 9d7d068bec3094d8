/*
 * Base presenter that holds a reference to its view and gives logging-only defaults for each
 * lifecycle hook, which subclasses override. onCreatePresenter runs when the proxy creates the
 * presenter, and onCreate later stores the view.
 */
package com.velvafen.tzb123.basemvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talviria.app.library.util.LogUtil;
import com.velvafen.tzb123.basemvp.proxy.PresenterLifeCycle;

public abstract class BaseMvpPresenter<V extends BaseMvpView> implements PresenterLifeCycle {

    /**
     * Set only in onCreate; a subclass that overrides onCreate without calling super leaves it
     * null.
     */
    protected BaseMvpView mView;

    public void onCreatePresenter(@Nullable Bundle savedState) {
        showLog("onCreatePresenter");
    }

    public V getMvpView() {
        showLog("getMvpView");
        // Unchecked cast to V; returns null before onCreate has run.
        return (V) mView;
    }

    @Override
    public void onCreate(@NonNull Intent intent, @Nullable BaseMvpView view) {
        showLog("onCreate");
        mView = view;
    }

    @Override
    public void onStart() {
        showLog("onStart");
    }

    @Override
    public void onResume() {
        showLog("onResume");
    }

    @Override
    public void onPause() {
        showLog("onPause");
    }

    @Override
    public void onStop() {
        showLog("onStop");
    }

    @Override
    public void onDestroy() {
        showLog("onDestroy");
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedState) {
        showLog("onRestoreInstanceState");
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        showLog("onSaveInstanceState");
    }

    private void showLog(String msg) {
        LogUtil.i("talviria-mvp", "----- Presenter " + msg + " -----");
    }
}
