/*
 * Presenter that passes each lifecycle callback on to child presenters, which a subclass supplies
 * through addPresenter. The parent's own handling runs first, then each child in the order it was
 * added. Children are collected in onCreatePresenter, so calls that arrive before it reach no
 * child.
 */
package com.velvafen.tzb123.mvp.base;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 如果一个页面有多个Presenter的话,可以从这个类继承
 * Base MultiplePresenter
 */
public abstract class BaseMultipleMvpPresenter<V extends BaseMvpView> extends BaseMvpPresenter<V> {
    /**
     * Filled only by addPresenter; it holds children of any view type, and they all receive the
     * parent's view.
     */
    private List<BaseMvpPresenter<? extends BaseMvpView>> mPresenterList = new ArrayList<>();

    @Override
    public void onCreatePresenter(Bundle savedState) {
        super.onCreatePresenter(savedState);
        // The list is not cleared first, so a second onCreatePresenter call would add and
        // initialise the children again.
        addPresenter(mPresenterList);
        for (BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList) {
            presenter.onCreatePresenter(savedState);
        }
    }

    @Override
    public void onCreate(Intent intent, BaseMvpView v) {
        super.onCreate(intent, v);
        for (BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList) {
            // Every child gets the same view, so each child's getMvpView returns the page's view
            // cast to its own view type.
            presenter.onCreate(intent, v);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (BaseMvpPresenter presenter : mPresenterList) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BaseMvpPresenter presenter : mPresenterList) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BaseMvpPresenter presenter : mPresenterList) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (BaseMvpPresenter presenter : mPresenterList) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (BaseMvpPresenter presenter : mPresenterList) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        for (BaseMvpPresenter presenter : mPresenterList) {
            // All children write into the one Bundle the parent receives, so their keys must not
            // clash with each other or with the parent's.
            presenter.onSaveInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (BaseMvpPresenter presenter : mPresenterList) {
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * 添加 Presenter.
     */
    protected abstract void addPresenter(List<BaseMvpPresenter<? extends BaseMvpView>> presenters);
}
