/*
 * Names a presenter class and stays readable by reflection at run time; @Inherited passes it on to
 * subclasses of an annotated class.
 */
package com.velvafen.tzb123.basemvp.annotation;

import com.velvafen.tzb123.basemvp.BaseMvpPresenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {

    Class<? extends BaseMvpPresenter> value();
}
