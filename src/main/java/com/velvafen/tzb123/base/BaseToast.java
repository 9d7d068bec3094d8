/*
 * A lazy singleton that keeps the last Toast, so each showMessage cancels it before showing its
 * own. Toasts are built from the application context, so the stored one never refers to an
 * activity.
 */
package com.velvafen.tzb123.base;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局提示: 新消息会替换正在显示的那条
 */
public class BaseToast {
    private static BaseToast sToast;
    private Toast mToast;

    private BaseToast() {
    }

    public static BaseToast getToast() {
        if (sToast == null) {
            sToast = new BaseToast();
        }
        return sToast;
    }

    public void showMessage(Context context, String message) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
