/*
 * Lets one presenter drive several child presenters through the same lifecycle. A subclass fills
 * the child list in addPresenter, which runs during onCreatePresenter. Every later lifecycle call
 * first runs this presenter's own handling through super, then passes the same arguments to each
 * child in list order. The children therefore share the parent's view, intent and state bundles.
 */
package com.velvafen.tzb123.basemvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultipleMvpPresenter<V extends BaseMvpView> extends BaseMvpPresenter<V>{

    /**
     * Child presenters, filled only by addPresenter; the list is empty until onCreatePresenter
     * runs, so lifecycle calls made before that reach no children.
     */
    private List<BaseMvpPresenter<? extends BaseMvpView>> mPresenterList = new ArrayList<>();

    @Override
    public void onCreatePresenter(@Nullable Bundle savedState) {
        super.onCreatePresenter(savedState);
        addPresenter(mPresenterList);
        for (BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList) {
            presenter.onCreatePresenter(savedState);
        }
    }

    /**
     * Subclasses add their child presenters to the given list here; adding none leaves the parent
     * acting like a plain presenter.
     */
    protected abstract void addPresenter(List<BaseMvpPresenter<? extends BaseMvpView>> presenterList);

    @Override
    public void onCreate(@NonNull Intent intent, @Nullable BaseMvpView view) {
        super.onCreate(intent, view);
        for (BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList) {
            presenter.onCreate(intent, view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        // Children write into the same Bundle as the parent, so each must use keys that do not
        // collide with the others'.
        super.onSaveInstanceState(outState);
        for (BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList) {
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        for (BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList) {
            presenter.onRestoreInstanceState(savedState);
        }
    }
}
