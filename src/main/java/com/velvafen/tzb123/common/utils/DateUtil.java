/*
 * Formats the current time and second-based timestamps as text, measures the gap between two
 * date-time strings and lists the months in a range. Every formatter is created per call with
 * Locale.CHINA and uses the device's default time zone.
 */
package com.velvafen.tzb123.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具; 服务器和本地表里的时间戳都是秒
 */
public class DateUtil {

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getNow() {
        return getCurrDate("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当天 yyyyMMdd, 用作同步记录标记
     */
    public static String getDay() {
        return getCurrDate("yyyyMMdd");
    }

    /**
     * 当天 yyyy-MM-dd
     */
    public static String currDay() {
        return getCurrDate("yyyy-MM-dd");
    }

    /**
     * 当月 yyyy-MM
     */
    public static String currMday() {
        return getCurrDate("yyyy-MM");
    }

    public static int getToYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份 1-12
     */
    public static int getToMonth() {
        // Calendar months count from 0, so January reads as 0 and is returned as 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static String getCurrDate(String pattern) {
        return dateToString(new Date(), pattern);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 秒级时间戳 -> yyyy-MM-dd HH:mm
     */
    public static String timestampToString(Long time) {
        // Seconds are scaled to milliseconds, so 90 becomes 90000 ms after the epoch; the Long is
        // unboxed, so null is not accepted.
        return dateToString(new Date(time * 1000), "yyyy-MM-dd HH:mm");
    }

    /**
     * 秒级时间戳 -> yyyy-MM-dd HH:mm:ss
     */
    public static String timestampToStringGe(Long time) {
        return dateToString(new Date(time * 1000), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 秒级时间戳 -> MM-dd HH:mm (月日)
     */
    public static String timestampToStringYueRi(long time) {
        return dateToString(new Date(time * 1000), "MM-dd HH:mm");
    }

    /**
     * 秒级时间戳 -> HH:mm (时分)
     */
    public static String timestampToStringShifen(long time) {
        return dateToString(new Date(time * 1000), "HH:mm");
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间相差的秒数(end - start), 解析失败返回0
     */
    public static long timeSub(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // Both strings carry whole seconds, so the division is exact: 10:00:00 to 10:01:30 on
            // the same day gives 90. An end before the start gives a negative value, and a parse
            // failure reads the same as two equal times.
            return (format.parse(end).getTime() - format.parse(start).getTime()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 从开始月到结束月(含)的所有月份, yyyy-MM
     */
    public static List<String> getAllNy(String start, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar from = Calendar.getInstance();
        from.setTime(format.parse(start));
        Calendar to = Calendar.getInstance();
        to.setTime(format.parse(end));
        List<String> list = new ArrayList<>();
        // Each parsed month is its first day at midnight, so the inclusive test stops after the
        // end month. Month 11 of one year to month 02 of the next gives 11, 12, 01, 02, and a
        // start after the end gives an empty list.
        while (!from.after(to)) {
            list.add(format.format(from.getTime()));
            from.add(Calendar.MONTH, 1);
        }
        return list;
    }

    /**
     * 值在列表里的位置, 找不到返回0
     */
    public static int getListIndex(List<String> list, String value) {
        int index = list.indexOf(value);
        // A missing value and the first entry both give 0, so callers cannot tell them apart.
        return index < 0 ? 0 : index;
    }
}
