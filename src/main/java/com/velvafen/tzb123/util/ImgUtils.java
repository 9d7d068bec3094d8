/*
 * Saves a Bitmap as a JPEG into the shared images collection through MediaStore: it first inserts
 * a row, then streams the compressed image into it and removes the row if writing fails.
 */
package com.velvafen.tzb123.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * 图片保存
 */
public class ImgUtils {

    /**
     * 以JPEG存入系统相册(MediaStore), 成功返回true
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // Millisecond timestamp in the name, so saves made at different moments get different
        // names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android 10; earlier versions use the default images
            // location.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        boolean saved = false;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!saved) {
            // Removes the row inserted above so a failed save leaves no empty entry in the
            // gallery.
            resolver.delete(uri, null, null);
        }
        return saved;
    }
}
