/*
 * Touch-event callback that BaseFragment registers with its host BaseActivity.
 */
package com.velvafen.tzb123.base;

import android.view.MotionEvent;

public interface FragmentTouchListener {
    boolean onTouchEvent(MotionEvent motionEvent);
}
