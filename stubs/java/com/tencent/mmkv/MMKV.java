// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV), whose AAR holds only native code. It is not
// the real library: values are kept in the SharedPreferences file "mmkv_default" of the context
// given to initialize(Context).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static MMKV sDefault;
    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /**
     * Returns nothing, unlike MMKV's initialize, which returns the root directory.
     */
    public static void initialize(Context context) {
        sDefault = new MMKV(context.getApplicationContext().getSharedPreferences("mmkv_default", Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        if (sDefault == null) throw new IllegalStateException("MMKV.initialize(Context) has not been called");
        return sDefault;
    }

    public boolean encode(String key, String value) {
        // commit() writes the whole preferences file to disk on each call, unlike MMKV's
        // memory-mapped file.
        return mPrefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return mPrefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return mPrefs.edit().putLong(key, value).commit();
    }

    public String decodeString(String key) {
        return mPrefs.getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    public boolean decodeBool(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key) {
        return mPrefs.getInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return mPrefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return mPrefs.getLong(key, 0L);
    }

    public void clearAll() {
        mPrefs.edit().clear().commit();
    }
}
