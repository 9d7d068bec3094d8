/*
 * Shows a full-screen loading dialog with a hint text. initView finds the hint view, and initData
 * then writes to it, so initView must run first.
 */
package com.velvafen.tzb123.common.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;

public class LoadingDialogFragment extends BaseDialogFragment {

    private TextView mTvHint;

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    protected void initView(View view) {
        mTvHint = view.findViewById(R.id.tv_hint);
    }

    @Override
    protected DialogStyle setDialogStyle() {
        return DialogStyle.ALL_SCREEN;
    }

    @Override
    protected void initData() {
        // The final setCancelable(true) overrides the first call, so the dialog ends up cancelable
        // once the text is set.
        setCancelable(false);
        mTvHint.setText("正在加载");
        setCancelable(true);
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_loading;
    }
}
