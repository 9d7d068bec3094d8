/*
 * Adds to LifeCycle the presenter's save hook, which writes state into a Bundle supplied by the
 * caller.
 */
package com.velvafen.tzb123.basemvp.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;

public interface PresenterLifeCycle extends LifeCycle {

    void onSaveInstanceState(@Nullable Bundle outState);

}
