package com.velvafen.tzb123.common.util.tool;

public class ClickCheckUtil {
    /**
     * This is static and shared by every caller, so a click anywhere blocks guarded clicks
     * everywhere for 500 ms.
     */
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // a fast click does not move the reference time
        if ( 500 > timeD) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
