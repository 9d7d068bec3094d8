/*
 * Screen and camera helpers. They read the screen size in pixels and turn the display rotation
 * plus the camera's mount angle into a preview orientation. They also choose a preview size by
 * aspect ratio and short-edge closeness, and compute a scan rectangle in view coordinates. The
 * rectangle is both written into a caller's int array and returned as a map of floats.
 */
package com.velvafen.tzb123.common.util.tool;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }

        // If no WindowManager is returned, the fresh DisplayMetrics still holds its default 0.
        return displayMetrics.widthPixels;

    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }

        return displayMetrics.heightPixels;
    }

    /**
     * 按屏幕旋转方向和摄像头安装角度设置预览方向(前置摄像头做镜像补偿)
     *
     * @param rotation Display.getRotation() 的值
     */
    public static void setDisplayOrientation(int cameraId, int rotation, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // ROTATION_0 or any unlisted value leaves degrees at 0.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the angle is added and then inverted; e.g.
            // orientation 270 at rotation 0 gives 270, then (360 - 270) % 360 = 90.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // Adding 360 keeps the value non-negative; e.g. orientation 90 at rotation 90 gives 0.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * 选预览尺寸: 宽高比与 w:h(长边比短边)相差不超过0.1的尺寸中, 短边(竖屏时对应屏宽)最接近 preferredHeight 的;
     * 没有比例相近的则在全部尺寸中选短边最接近的
     *
     * @param w 视图高(传感器横向的长边)
     * @param h 视图宽
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h, int preferredHeight) {
        // Long side over short side, e.g. 1920 by 1080 gives about 1.778.
        double targetRatio = (double) Math.max(w, h) / Math.min(w, h);
        Camera.Size optimalSize = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // With that target, 1280x720 (1.778) is kept and 640x480 (1.333) is skipped.
            if (Math.abs(ratio - targetRatio) > 0.1) {
                continue;
            }
            // Strict less-than means that on a tie the size listed first wins.
            if (Math.abs(size.height - preferredHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - preferredHeight);
            }
        }
        // Reached only when no size matched the ratio, so minDiff is still Integer.MAX_VALUE here;
        // an empty list returns null.
        if (optimalSize == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - preferredHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - preferredHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * 扫描号码/单号的识别框(视图坐标): 竖屏为左右各留10%、高80dp的横条, 中心在视图高的1/4处;
     * 横屏为上下各留10%、宽80dp的竖条, 水平居中.
     * 结果同时写入 border: [0]左 [1]上 [2]右 [3]下
     *
     * @return "left" "top" "right" "bottom"
     */
    public static Map<String, Float> getPositionWithArea(boolean isVertical, Activity activity, int[] border, int width, int height) {
        return scanArea(isVertical, activity, border, width, height, 80);
    }

    /**
     * 入库扫描的识别框, 与 getPositionWithArea 相同, 只是条宽(竖屏为高)为120dp, 可同时框住单号和手机号
     */
    public static Map<String, Float> getPosiSacnArea(boolean isVertical, Activity activity, int[] border, int width, int height) {
        return scanArea(isVertical, activity, border, width, height, 120);
    }

    private static Map<String, Float> scanArea(boolean isVertical, Activity activity, int[] border, int width, int height, int sizeDp) {
        // Converts dp to pixels; at density 3, 80dp becomes 240px.
        float size = sizeDp * activity.getResources().getDisplayMetrics().density;
        float left;
        float top;
        float right;
        float bottom;
        if (isVertical) {
            left = width * 0.1f;
            right = width * 0.9f;
            // E.g. portrait view 1080 by 1920 with size 240: left 108, right 972, top 480 - 120 =
            // 360, bottom 600.
            top = height / 4f - size / 2;
            bottom = top + size;
        } else {
            top = height * 0.1f;
            bottom = height * 0.9f;
            left = width / 2f - size / 2;
            right = left + size;
        }
        // border needs at least four slots; the casts truncate the fractions, which the map keeps.
        border[0] = (int) left;
        border[1] = (int) top;
        border[2] = (int) right;
        border[3] = (int) bottom;
        Map<String, Float> map = new HashMap<>();
        map.put("left", left);
        map.put("top", top);
        map.put("right", right);
        map.put("bottom", bottom);
        return map;
    }
}
