package com.velvafen.tzb123.mvp.proxy;

import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * PresenterProxy Interface
 * <p>
 * 这个接口就是用来拿到  MvpPresenter 的
 *
 * @param <V> MvpView
 * @param <P> MvpPresenter
 */
public interface PresenterProxy<V extends BaseMvpView, P extends BaseMvpPresenter<V>> {
    /**
     * get MvpPresenter
     *
     * @return MvpPresenter
     */
    P getMvpPresenter();
}
