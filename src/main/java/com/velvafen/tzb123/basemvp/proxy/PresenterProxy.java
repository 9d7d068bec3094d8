/*
 * Gives access to the presenter of type P; the activity and fragment bases and the proxy implement
 * it.
 */
package com.velvafen.tzb123.basemvp.proxy;

import com.velvafen.tzb123.basemvp.BaseMvpPresenter;
import com.velvafen.tzb123.basemvp.BaseMvpView;

public interface PresenterProxy<V extends BaseMvpView, P extends BaseMvpPresenter<V>> {

    P getMvpPresenter();
}
