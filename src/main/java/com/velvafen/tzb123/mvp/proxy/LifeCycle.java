/*
 * Lifecycle callbacks shared by presenters and the presenter proxy; onCreate also receives the
 * launching Intent and the view to attach.
 */
package com.velvafen.tzb123.mvp.proxy;

import android.content.Intent;
import android.os.Bundle;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * 生命周期
 */
public interface LifeCycle {

    void onCreate(Intent intent, BaseMvpView v);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onRestoreInstanceState(Bundle savedInstanceState);
}
