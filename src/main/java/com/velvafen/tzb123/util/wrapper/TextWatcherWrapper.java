/*
 * Implements all three TextWatcher callbacks as no-ops, so a subclass or anonymous class overrides
 * only the callback it needs.
 */
package com.velvafen.tzb123.util.wrapper;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher的空实现, 只重写需要的方法
 */
public class TextWatcherWrapper implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
