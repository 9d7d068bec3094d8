/*
 * Throttles clicks: onClick passes a click on to the subclass's onMultiClick only when at least
 * 1000 ms have passed since the last click it passed on.
 */
package com.velvafen.tzb123.common;

import android.view.View;

/**
 * 描      述：控制点击事件间隔
 */
public abstract class BaseOnMultiClickListener implements View.OnClickListener {

    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so every listener instance shares one window: a click on one view blocks clicks on
     * any other view for 1000 ms.
     */
    private static long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - lastClickTime;
        if (deltaTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
}
