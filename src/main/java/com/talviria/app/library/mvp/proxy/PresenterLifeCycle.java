/*
 * Adds a save step that writes into a Bundle the caller supplies.
 */
package com.talviria.app.library.mvp.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;

public interface PresenterLifeCycle extends LifeCycle
{
    void onSaveInstanceState(@Nullable Bundle outState);
}
