/*
 * Builds the third-level item number choices "1" to "999", where list position i holds i + 1; a
 * new list is made on each call.
 */
package com.velvafen.tzb123.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 货号
 */
public class ItemNumberUtil {

    /**
     * 第三级号码 "1" - "999" (与 ItemNumberSelectView 的范围一致)
     */
    public static List<String> getThirdNumberList() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 999; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
