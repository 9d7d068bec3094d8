/*
 * Runtime-retained, inherited annotation naming a presenter class, so reflection can read it from
 * a view class or any of its subclasses.
 */
package com.velvafen.tzb123.mvp.annotation;

import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 这个注解是用来创建 Presenter
 *
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)  //注解会在class字节码文件中存在，在运行时可以通过反射获取到
public @interface CreatePresenter {
    Class<? extends BaseMvpPresenter> value();
}
