/*
 * Shows a full-screen recording overlay whose microphone view reflects volume levels pushed in
 * through updateVolume. The close button tells the CloseListener and then dismisses the dialog.
 * Every dismissal, from any path, resets the microphone view in onDismiss. As in the other dialogs
 * here, onActivityCreated puts the view into the dialog by hand and takes over cancelling: keys
 * always dismiss, and touches reaching the decor view dismiss only while mCancelable is true.
 */
package com.velvafen.tzb123.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;
import com.velvafen.tzb123.view.MicrophoneView;

/**
 * 录音,全屏
 */
public class RecordingDialogFragmentBase extends BaseDialogFragment implements View.OnTouchListener {

    private MicrophoneView mMicrophoneView;
    private TextView mTvClose;
    private boolean mCancelable = true;
    private CloseListener mCloseListener;

    public static RecordingDialogFragmentBase newInstance() {
        return new RecordingDialogFragmentBase();
    }

    public RecordingDialogFragmentBase() {
        // Required empty public constructor
    }

    public void setCloseListener(CloseListener closeListener) {
        mCloseListener = closeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(setFragmentViewId(), container, false);
        }
        return view;
    }

    /**
     * 定义初始化View方法
     *
     * @param rootView 成员的View控件
     */
    @Override
    protected void initView(View rootView) {
        mMicrophoneView = rootView.findViewById(R.id.microphone_view);
        mTvClose = rootView.findViewById(R.id.tv_close);
        FrameLayout mainlayout = rootView.findViewById(R.id.mainlayout);
        ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
    }

    @Override
    protected DialogStyle setDialogStyle() {
        return DialogStyle.ALL_SCREEN;
    }

    /**
     * 初始化数据方法
     */
    @Override
    protected void initData() {
        // The listener is called before dismissal and only for this button; back-key and touch
        // dismissals skip it.
        mTvClose.setOnClickListener(v -> {
            if (mCloseListener != null) {
                mCloseListener.onClose();
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super for every dismissal, so the next time the dialog is shown the
        // microphone view starts from its reset state.
        mMicrophoneView.reset();
    }

    public void updateVolume(int volume) {
        // Forwards the value as a percentage to the microphone view; it needs initView to have
        // run.
        mMicrophoneView.setVolumePercent(volume);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // 源码里：当是setShowsDialog(true)模式时的话，是不会将contentView设置给dialog的
        boolean showsDialog = getShowsDialog();
        // Runs super in non-dialog mode and restores the flag afterwards; the content view is
        // attached to the dialog manually below.
        setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(showsDialog);

        View view = getView();
        if (view != null) {
            if (view.getParent() != null) {
                Log.d("TAG", "DialogFragment can not be attached to a container view");
            }
            getDialog().setContentView(view);
        }
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            getDialog().setOwnerActivity(activity);
        }
        // Platform cancelling is off, so dismissal comes only from the key listener, onTouch or
        // the close button.
        getDialog().setCancelable(false);
        getDialog().getWindow().getDecorView().setOnTouchListener(this);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                dismiss();
                return true;
            }
            return false;
        });

        // Restores the dialog's saved state after its content view is set, and only when the
        // bundle holds it.
        if (savedInstanceState != null) {
            Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
            if (dialogState != null) {
                getDialog().onRestoreInstanceState(dialogState);
            }
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes the touch when it dismisses; when mCancelable is false the touch passes through
        // untouched.
        if (mCancelable && getDialog().isShowing()) {
            dismiss();
            return true;
        }
        return false;
    }


    /**
     * 设置Fragment要显示的布局
     *
     * @return 布局id
     */
    @Override
    protected int setFragmentViewId() {

        return R.layout.dialog_recording;
    }

    public interface CloseListener {
        void onClose();
    }
}
