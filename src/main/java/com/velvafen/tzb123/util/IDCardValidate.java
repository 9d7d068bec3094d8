/*
 * Checks an 18-character resident ID number in stages, returning false at the first failed one:
 * format, province code, birth date, then the weighted checksum.
 */
package com.velvafen.tzb123.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 居民身份证号校验(GB 11643, 18位)
 */
public class IDCardValidate {

    /** 省级行政区代码 */
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "83", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11; for example a remainder of 2 requires 'X' as the last
     * character.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 前17位数字 + 校验码(数字或X), 省份代码、出生日期有效且不晚于今天, 校验码正确
     */
    public static boolean validateEffective(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing first lets a lowercase x or surrounding spaces pass.
        String id = idCard.trim().toUpperCase();
        if (!id.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        if (!PROVINCES.contains(id.substring(0, 2))) {
            return false;
        }
        String birth = id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as month 13 or day 30 in February instead
        // of rolling them over.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex guarantees the first 17 characters are digits, so subtracting '0' gives
            // their value.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }
}
