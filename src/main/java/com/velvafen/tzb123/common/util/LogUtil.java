/*
 * Static logging helper that wraps android.util.Log and prefixes each message with the caller's
 * file name, line number and method name. A global switch and a default tag are kept in static
 * fields shared by every caller. The overloads without a tag use the default tag; the others pass
 * the tag straight to Log.
 */
package com.velvafen.tzb123.common.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    /**
     * Default tag for the single-argument overloads; it changes only through setLogTag.
     */
    private static String T_LOG = "talviria";
    /**
     * Checked before the stack trace is taken, so while disabled no stack walk is done either.
     */
    private static boolean isLogEnable = true;

    public static void setLogTag(String logTag) {
        // A null or empty tag is ignored, so the previous tag stays in effect.
        if (!TextUtils.isEmpty(logTag)) {
            T_LOG = logTag;
        }
    }

    public static void disableLog() {
        isLogEnable = false;
    }

    public static void enableLog() {
        isLogEnable = true;
    }


    public static void d(String tag, String msg) {
        if (isLogEnable) {
            // Index 3 is taken as the frame that called this method, which relies on a fixed
            // number of frames above it; calling through an extra wrapper method would report the
            // wrapper instead.
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            Log.d(tag, rebuildMsg(element, msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isLogEnable) {
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            Log.i(tag, rebuildMsg(element, msg));
        }
    }

    public static void i(String msg) {
        if (isLogEnable) {
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            Log.i(T_LOG, rebuildMsg(element, msg));
        }
    }

    public static void v(String tag, String msg) {
        if (isLogEnable) {
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            Log.v(tag, rebuildMsg(element, msg));
        }
    }

    public static void w(String tag, String msg) {
        if (isLogEnable) {
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            Log.w(tag, rebuildMsg(element, msg));
        }
    }

    public static void w(String msg) {
        if (isLogEnable) {
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            Log.w(T_LOG, rebuildMsg(element, msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isLogEnable) {
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            Log.e(tag, rebuildMsg(element, msg));
        }
    }

    public static void e(String msg) {
        if (isLogEnable) {
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            Log.e(T_LOG, rebuildMsg(element, msg));
        }
    }

    /**
     * Builds "file (line) method: message", e.g. "MainActivity.java (42) onCreate: started"; a
     * null file name or message is appended as the text "null".
     */
    private static String rebuildMsg(StackTraceElement stackTraceElement, String rawMessage) {
        return new StringBuffer()
                .append(stackTraceElement.getFileName())
                .append(" (").append(stackTraceElement.getLineNumber())
                .append(") ").append(stackTraceElement.getMethodName())
                .append(": ").append(rawMessage)
                .toString();
    }
}
