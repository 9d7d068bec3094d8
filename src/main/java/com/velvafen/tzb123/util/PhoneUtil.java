/*
 * Static checks on free text: a mainland mobile number pattern and a filter that keeps only ASCII
 * letters and digits.
 */
package com.velvafen.tzb123.util;

import java.util.regex.Pattern;

/**
 * 手机号/单号校验
 */
public class PhoneUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否大陆手机号: 11位, 1开头, 第二位3-9
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 只留下数字和字母(快递单号), 没有则返回""
     */
    public static String getNumberAlpha(String str) {
        // For example "SF-12 34" becomes "SF1234".
        return str == null ? "" : str.replaceAll("[^0-9a-zA-Z]", "");
    }
}
