package com.talviria.app.library.mvp.proxy;

import com.talviria.app.library.mvp.BaseMvpPresenter;
import com.talviria.app.library.mvp.BaseMvpView;

/**
 * <p>Proxy of {@link BaseMvpPresenter}</p>
 * <br>
 * @param <P> Presenter
 */
public interface PresenterProxy<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
{
    /**
     * Get instance of {@link BaseMvpPresenter}
     * @return Presenter
     */
    P getMvpPresenter();
}
