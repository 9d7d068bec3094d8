/*
 * Downloads an APK with Aria and then opens the system installer on it. download records the
 * target path in the static sApkPath, which installApk later reads. So download must run first in
 * the same process, and a second download replaces the path installApk opens.
 */
package com.velvafen.tzb123.util.updateapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.arialyy.aria.core.Aria;

import java.io.File;

/**
 * 新版本安装包下载(Aria)与安装
 */
public class DownloadAppUtils {

    /** 最近一次下载的安装包路径, installApk 安装它 */
    private static String sApkPath;

    /**
     * 下载到 外部files/Download/app_版本号.apk, 已有同名文件时覆盖; 进度和结果由 Aria 回调给已 register 的页面
     */
    public static void download(Context context, String url, String version) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // For example, version 2.1 gives app_2.1.apk in the app's external Download files folder.
        sApkPath = new File(dir, "app_" + version + ".apk").getAbsolutePath();
        Aria.download(context)
                .load(url)
                .setFilePath(sApkPath, true)
                .create();
    }

    /**
     * 打开系统安装界面; 7.0起用 FileProvider(authority 为 包名.fileprovider)
     */
    public static void installApk(Context context) {
        File apk = new File(sApkPath);
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
