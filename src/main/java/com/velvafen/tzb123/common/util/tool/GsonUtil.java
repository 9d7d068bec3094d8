/*
 * Wraps one shared Gson instance for parsing and serializing, and turns parse failures into a null
 * result instead of an exception.
 */
package com.velvafen.tzb123.common.util.tool;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson 解析, 解析失败返回null
 */
public class GsonUtil {
    /**
     * One instance serves every call; Gson keeps no per-call state.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 泛型类型用 TypeToken 取得 Type
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Serializes with default Gson settings, so null fields are left out of the output.
     */
    public static String toJosn(Object object) {
        return GSON.toJson(object);
    }
}
