package com.velvafen.tzb123.util.notchtools.core;

import android.app.Activity;
import android.view.Window;

/**
 * Notch handling for an activity's window. The full-screen methods hand the notch parameters to
 * OnNotchCallBack, where the interface can be updated.
 */
public interface INotchSupport {

    /**
     * fullscreen, don't use fullscreen layout
     * 全屏模式，而且不使用全屏模式下的刘海屏布局
     */
    void fullScreenDontUseStatus(Activity activity, OnNotchCallBack callBack);


    /**
     * fullscreen, use fullscreen layout
     * 全屏模式，而且使用全屏模式下的刘海屏布局
     */
    void fullScreenUseStatus(Activity activity, OnNotchCallBack callBack);


    /**
     * get status bar height
     */
    int getStatusHeight(Window window);

    /**
     * get notch bar height
     */
    int getNotchHeight(Window window);


    boolean isNotchScreen(Window window);

    /**
     * portrait
     */
    void fullScreenDontUseStatusForPortrait(Activity activity, OnNotchCallBack onNotchCallBack);


    /**
     * landscape
     */
    void fullScreenDontUseStatusForLandscape(Activity activity, OnNotchCallBack onNotchCallBack);

}
