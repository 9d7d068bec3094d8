/*
 * Callback that a dialog's confirm action calls.
 */
package com.velvafen.tzb123.util.wrapper;

public interface DialogDefineClickListenerWrapper {
    void onDefineClick();
}
