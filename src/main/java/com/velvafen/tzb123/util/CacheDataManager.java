/*
 * Empties the app's internal and external cache directories by walking each tree depth first,
 * keeping the top directories themselves.
 */
package com.velvafen.tzb123.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理
 */
public class CacheDataManager {

    /**
     * 删除内部缓存目录和外部缓存目录里的所有文件, 全部删掉返回true
     */
    public static boolean clearAllCache(Context context) {
        boolean result = deleteContents(context.getCacheDir());
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            result &= deleteContents(externalCache);
        }
        return result;
    }

    private static boolean deleteContents(File dir) {
        boolean result = true;
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A directory is emptied before its own delete, since File.delete fails on a
                // non-empty directory.
                if (child.isDirectory()) {
                    result &= deleteContents(child);
                }
                // &= records a failure but keeps going, so one undeletable file doesn't stop the
                // rest.
                result &= child.delete();
            }
        }
        return result;
    }
}
