/*
 * View contract: supplies an AutoDispose converter that ties subscriptions to the view's
 * lifecycle.
 */
package com.velvafen.tzb123.basemvp;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseMvpView {

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
