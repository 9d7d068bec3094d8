/*
 * Turns a Bitmap into a Base64 string for sending as text: it is JPEG-compressed at quality 80 in
 * memory and the bytes are encoded on one line.
 */
package com.velvafen.tzb123.view;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转Base64
 */
public class Base64Object {

    /**
     * 压缩成JPEG(质量80)后转为不换行的Base64字符串, 不带 "data:" 前缀
     */
    public static String bitmapToBase641(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
