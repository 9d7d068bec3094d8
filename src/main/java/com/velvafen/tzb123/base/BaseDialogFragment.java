/*
 * onCreateView inflates the layout from setFragmentViewId and hands it to initView, onViewCreated
 * then calls initData, and onStart places and sizes the dialog window according to setDialogStyle.
 * Views therefore exist by the time initData runs, but window sizing only takes effect once the
 * dialog starts. mActivity is captured in onAttach for subclasses to use.
 */
package com.velvafen.tzb123.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 弹窗基类: 子类给出布局、样式, 在initView/initData里绑定控件和数据
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Null until onAttach has run.
     */
    protected Activity mActivity;

    /**
     * NORMAL 底部弹出, ALERT 居中提示框, ALL_SCREEN 全屏
     */
    public enum DialogStyle {
        NORMAL, ALERT, ALL_SCREEN
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme for this style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setFragmentViewId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // When there is no dialog or no window, the window settings are left alone.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // A transparent window background so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Runs on every onStart, so the sizing is applied again whenever the dialog returns to the
        // foreground.
        switch (setDialogStyle()) {
            case NORMAL:
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                break;
            case ALERT:
                params.gravity = Gravity.CENTER;
                // Four fifths of the screen width: on a 1080-pixel-wide display, 1080 * 4 / 5 =
                // 864 pixels.
                params.width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                break;
            // ALL_SCREEN sets only the size and keeps the window's current gravity.
            case ALL_SCREEN:
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                break;
        }
        window.setAttributes(params);
    }

    /**
     * 状态保存后也能显示, 不抛异常
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Adds the fragment under the tag in its own transaction; committing with state loss
        // allowed means it may not be restored after a state save.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /**
     * 弹窗布局id
     */
    protected abstract int setFragmentViewId();

    /**
     * 初始化控件
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 弹窗样式
     */
    protected abstract DialogStyle setDialogStyle();
}
