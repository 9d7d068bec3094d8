/*
 * Formats the current moment as date or date-time text; the two day methods return the same
 * pattern.
 */
package com.velvafen.tzb123.common.util.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前日期/时间字符串
 */
public class TimeUtil {

    /**
     * 今天, yyyy-MM-dd
     */
    public static String getTodayYMD() {
        return format("yyyy-MM-dd");
    }

    /**
     * 同 getTodayYMD, yyyy-MM-dd
     */
    public static String getTodayYmd() {
        return format("yyyy-MM-dd");
    }

    /**
     * 当前时间, yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTime() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    private static String format(String pattern) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe; the
        // device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
