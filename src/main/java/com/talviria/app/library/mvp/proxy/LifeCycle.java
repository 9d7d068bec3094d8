/*
 * Lifecycle callbacks that mirror Android's. Presenters implement them, and so does the proxy that
 * forwards an Activity's or Fragment's callbacks to them. onCreate supplies the view to attach.
 */
package com.talviria.app.library.mvp.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talviria.app.library.mvp.BaseMvpView;

/**
 * <p>LifeCycle of normal class</p>
 */
public interface LifeCycle
{
    void onCreate(Intent intent, @Nullable BaseMvpView mvpView);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestoreInstanceState(@NonNull Bundle savedInstanceState);
}
