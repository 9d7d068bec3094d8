package com.talviria.app.library.mvp.annotation;

import com.talviria.app.library.mvp.BaseMvpPresenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>
 * For create Presenter
 * </p>
 * <br>
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter
{
    /**
     * Set {@link BaseMvpPresenter} of children
     * 
     * @return Class of the {@link BaseMvpPresenter}
     */
    Class<? extends BaseMvpPresenter> value();
}
