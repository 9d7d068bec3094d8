/*
 * Shows or hides the soft keyboard for the window given by the token, through the system input
 * method service. Both methods do nothing when that service is unavailable.
 */
package com.velvafen.tzb123.common.util.tool;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public class InputKeyboardUtil {
    public static void show(Context context,IBinder iBinder) {
        InputMethodManager imm = (InputMethodManager)context. getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // This toggles, so calling it while the keyboard is already visible may hide it.
            imm.toggleSoftInputFromWindow(iBinder, InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hide(Context context,IBinder iBinder) {
        InputMethodManager im = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (im != null) {
            im.hideSoftInputFromWindow(iBinder, 0);
        }
    }
}
