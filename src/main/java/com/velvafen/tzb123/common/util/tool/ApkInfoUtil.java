/*
 * Reads the running app's own version name from the package manager, falling back to an empty
 * string when the package lookup fails.
 */
package com.velvafen.tzb123.common.util.tool;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class ApkInfoUtil {

    /**
     * 当前版本名, 取不到时返回空串
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
