package com.velvafen.tzb123.mvp.factory;

import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

/**
 * Interface for Presenter Factory
 *
 * @param <P> MvpPresenter
 */
public interface PresenterMvpFactory<P extends BaseMvpPresenter> {

    /**
     * The proxy calls this whenever it holds no presenter, which includes the first access after
     * onDestroy.
     */
    P createMvpPresenter();
}
