/*
 * Base presenter whose lifecycle hooks only log, leaving subclasses to override the ones they
 * need. Its one piece of state is the view, stored by onCreate and read back through getMvpView.
 */
package com.velvafen.tzb123.mvp.base;

import android.content.Intent;
import android.os.Bundle;

import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.mvp.proxy.PresenterLifeCycle;

/**
 * Base Presenter
 * <V>这是泛型参数
 *
 * @param <V> MvpView
 */
public abstract class BaseMvpPresenter<V extends BaseMvpView> implements PresenterLifeCycle {
    /**
     * Null until onCreate runs; an override of onCreate that skips super leaves it unset.
     */
    public BaseMvpView mView;

    /**
     * 当Presenter初始化是调用
     *
     * @param savedState 信息
     */
    public void onCreatePresenter(Bundle savedState) {
        showLog("onCreatePresenter");
    }

    /**
     * 查看当前的MvpView
     *
     * @return MvpView
     */
    public V getMvpView() {
        showLog("getMvpView");
        // The cast is unchecked because of erasure, so a view of the wrong type fails only where
        // the caller uses the result as V.
        return (V) mView;   //泛型 V
    }

    @Override
    public void onCreate(Intent intent, BaseMvpView v) {
        showLog("onCreate");
        mView = v;
    }

    @Override
    public void onStart() {
        showLog("onStart");
    }

    @Override
    public void onResume() {
        showLog("onStart");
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
    public void onRestart() {
        showLog("onRestart");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The proxy stores restored state itself and delivers it through onCreatePresenter, not
        // through this hook.
        showLog("onRestoreInstanceState");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        showLog("onSaveInstanceState");
    }

    private void showLog(String msg) {
        LogUtil.i("base-mvp", "----- Presenter " + msg + " -----");
    }
}
