/*
 * Lifecycle for the proxy, whose save step returns a new Bundle, possibly null, instead of filling
 * one.
 */
package com.talviria.app.library.mvp.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talviria.app.library.mvp.BaseMvpView;

public interface PresenterProxyLifeCycle<V extends BaseMvpView> extends LifeCycle
{
    @Nullable
    Bundle onSaveInstanceState();
}
