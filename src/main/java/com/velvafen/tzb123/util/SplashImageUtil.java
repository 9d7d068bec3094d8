/*
 * Keeps one splash image at splash/splash.jpg in the app's files directory. saveImage writes it,
 * isSplashExits checks for it, and showImage displays it. All three build the same path from the
 * two constants, so renaming either one affects all three. They also rely on ProjectApp.mInstance
 * already being set.
 */
package com.velvafen.tzb123.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.common.util.tool.ScreenUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

public class SplashImageUtil {

    private static final String IMAGE_DIR_NAME = "splash";
    private static final String IMAGE_NAME = "splash.jpg";

    public static void saveImage(Bitmap bitmap) {
        File dir = new File(ProjectApp.mInstance.getFilesDir() , IMAGE_DIR_NAME);
        if (!dir.exists()) {
            // mkdir creates only this one level under the files directory.
            dir.mkdir();
        }
        try {
            // FileOutputStream truncates an existing file, so each save replaces the previous
            // splash.
            FileOutputStream out = new FileOutputStream(dir.getAbsolutePath() + "/" + IMAGE_NAME);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isSplashExits () {
        File dir = new File(ProjectApp.mInstance.getFilesDir() , IMAGE_DIR_NAME);
        if (dir.exists()) {
            File image  = new File(dir , IMAGE_NAME);
            return image.exists();
        }
        return false;
    }

    public static void showImage(ImageView image) {

        Picasso.get()
                .load("file://" + ProjectApp.mInstance.getFilesDir().getAbsolutePath() + "/" + IMAGE_DIR_NAME + "/" + IMAGE_NAME)
                .resize(ScreenUtil.getScreenWidth(ProjectApp.mInstance) , ScreenUtil.getScreenHeight(ProjectApp.mInstance))
                .centerCrop()
                .into(image);

    }
}
