/*
 * Lifecycle callbacks shared by presenters and the proxy; onCreate hands over the intent and the
 * view to attach, and onRestoreInstanceState delivers previously saved state.
 */
package com.velvafen.tzb123.basemvp.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velvafen.tzb123.basemvp.BaseMvpView;

public interface LifeCycle {

    void onCreate(Intent intent, @Nullable BaseMvpView view);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestoreInstanceState(@NonNull Bundle savedState);

}
