/*
 * Creates presenter instances; the proxy calls createMvpPresenter lazily, when it first needs one.
 */
package com.velvafen.tzb123.basemvp.factory;

import com.velvafen.tzb123.basemvp.BaseMvpPresenter;

public interface PresenterMvpFactory<P extends BaseMvpPresenter> {

    P createMvpPresenter();
}
