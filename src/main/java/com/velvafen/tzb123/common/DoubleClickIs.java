/*
 * Click throttle shared by the whole process through one static timestamp.
 */
package com.velvafen.tzb123.common;

/**
 * 防止重复点击/按键
 */
public class DoubleClickIs {
    // 两次点击的最小间隔
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足1秒时返回true
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        // Only accepted clicks move the timestamp: with one accepted at 1000 ms, a click at 1600
        // is rejected and one at 2100 is accepted.
        boolean flag = currentClickTime - lastClickTime < MIN_DELAY_TIME;
        if (!flag) {
            lastClickTime = currentClickTime;
        }
        return flag;
    }
}
