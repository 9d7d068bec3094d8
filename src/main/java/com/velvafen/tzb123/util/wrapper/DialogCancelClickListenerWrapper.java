/*
 * Callback that a dialog's cancel action calls.
 */
package com.velvafen.tzb123.util.wrapper;

public interface DialogCancelClickListenerWrapper {
    void onDeCanelClick();
}
