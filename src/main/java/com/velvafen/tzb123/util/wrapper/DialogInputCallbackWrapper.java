/*
 * Callback that receives the text a dialog's input returns.
 */
package com.velvafen.tzb123.util.wrapper;

public interface DialogInputCallbackWrapper {
    void onInputCallback(String res);
}
