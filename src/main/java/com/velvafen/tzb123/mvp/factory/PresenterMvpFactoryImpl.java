/*
 * Builds presenters for a view class from the presenter type named in its CreatePresenter
 * annotation, creating a new instance of that type by reflection each time one is asked for.
 */
package com.velvafen.tzb123.mvp.factory;

import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * 根据View类上的@CreatePresenter注解创建Presenter
 *
 * @param <V> MvpView
 * @param <P> MvpPresenter
 */
public class PresenterMvpFactoryImpl<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
        implements PresenterMvpFactory<P> {

    private final Class<P> mPresenterClass;

    private PresenterMvpFactoryImpl(Class<P> presenterClass) {
        this.mPresenterClass = presenterClass;
    }

    /**
     * 读取View类的注解; 没有注解时返回null(代理不会创建Presenter)
     */
    @SuppressWarnings("unchecked")
    public static <V extends BaseMvpView, P extends BaseMvpPresenter<V>> PresenterMvpFactoryImpl<V, P> createFactory(Class<?> viewClazz) {
        CreatePresenter annotation = viewClazz.getAnnotation(CreatePresenter.class);
        if (annotation == null) {
            return null;
        }
        // The cast is unchecked; an annotation naming a type that is not P only fails later, where
        // the presenter is used.
        return new PresenterMvpFactoryImpl<>((Class<P>) annotation.value());
    }

    @Override
    public P createMvpPresenter() {
        try {
            // Needs an accessible no-argument constructor; any failure is rethrown unchecked with
            // the class name attached.
            return mPresenterClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Presenter创建失败: " + mPresenterClass.getName(), e);
        }
    }
}
