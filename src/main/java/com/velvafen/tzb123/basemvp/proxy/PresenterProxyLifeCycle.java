/*
 * Lifecycle for the proxy, whose save hook returns a new Bundle of presenter state instead of
 * filling one.
 */
package com.velvafen.tzb123.basemvp.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velvafen.tzb123.basemvp.BaseMvpView;

public interface PresenterProxyLifeCycle<V extends BaseMvpView> extends LifeCycle {

    @Nullable
    Bundle onSaveInstanceState();

}
