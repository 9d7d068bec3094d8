package com.talviria.app.library.mvp.factory;

import com.talviria.app.library.mvp.BaseMvpPresenter;

/**
 * <p>Create instance of {@link BaseMvpPresenter}</p>
 * <br>
 *
 */
public interface PresenterMvpFactory<P extends BaseMvpPresenter>
{
    /**
     * Create instance of {@link BaseMvpPresenter}
     * @return Presenter
     */
    P createMvpPresenter();
}
