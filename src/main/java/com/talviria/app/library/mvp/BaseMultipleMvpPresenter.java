/*
 * Lets one presenter drive several child presenters through a shared lifecycle. A subclass fills
 * the child list in addPresenter, which runs inside onCreatePresenter. Every later callback runs
 * this presenter's own base handling first, then passes the same arguments to each child in list
 * order. So children share the host's Intent, view and save Bundle, and they get callbacks only
 * once onCreatePresenter has run.
 */
package com.talviria.app.library.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultipleMvpPresenter<V extends BaseMvpView> extends BaseMvpPresenter<V>
{
    /**
     * Empty until onCreatePresenter calls addPresenter, so until then the forwarding loops below
     * do nothing.
     */
    private List<BaseMvpPresenter<? extends BaseMvpView>> mPresenterList = new ArrayList<>();

    /**
     * Subclasses append their children to the given list, and insertion order becomes callback
     * order: a list of [a, b] gets onStart on a, then on b.
     */
    protected abstract void addPresenter(List<BaseMvpPresenter<? extends BaseMvpView>> list);

    @Override
    public void onCreatePresenter(@Nullable Bundle savedInstanceState)
    {
        super.onCreatePresenter(savedInstanceState);
        // Children are collected only here, and each then gets onCreatePresenter with the same
        // saved state once the list is complete.
        addPresenter(mPresenterList);
        for(BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList)
        {
            presenter.onCreatePresenter(savedInstanceState);
        }
    }

    @Override
    public void onCreate(@NonNull Intent intent, @Nullable BaseMvpView view)
    {
        super.onCreate(intent, view);
        for(BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList)
        {
            // Each child gets the host's view, so that view must implement every child's own view
            // type for their getMvpView casts to hold.
            presenter.onCreate(intent, view);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        for(BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList)
        {
            presenter.onStart();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        for(BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList)
        {
            presenter.onResume();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        for(BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList)
        {
            presenter.onPause();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        for(BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList)
        {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        for(BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList)
        {
            presenter.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        for(BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList)
        {
            // All children write into one shared Bundle, so their keys must not overlap, or a
            // later child overwrites an earlier child's value.
            presenter.onSaveInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        for(BaseMvpPresenter<? extends BaseMvpView> presenter : mPresenterList)
        {
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

}
