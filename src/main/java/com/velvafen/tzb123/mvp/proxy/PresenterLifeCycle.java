package com.velvafen.tzb123.mvp.proxy;

import android.os.Bundle;

/**
 * Interface for Presenter.LifeCycle
 * 一个接口继承一个接口 使用 Extends
 */
public interface PresenterLifeCycle extends LifeCycle {

    /**
     * The presenter writes into the bundle it is given, and the proxy nests that bundle under its
     * own key.
     */
    void onSaveInstanceState(Bundle savedInstanceState);
}
