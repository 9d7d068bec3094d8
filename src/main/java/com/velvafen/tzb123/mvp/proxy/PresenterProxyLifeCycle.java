/*
 * Proxy lifecycle whose save step returns a new Bundle instead of filling one it is given.
 */
package com.velvafen.tzb123.mvp.proxy;

import android.os.Bundle;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * interface for LifeCycle
 */
public interface PresenterProxyLifeCycle<V extends BaseMvpView> extends LifeCycle {

    Bundle onSaveInstanceState();
}
