/*
 * Shows a full-screen dialog with a microphone volume display and a close text while recording.
 * Callers push levels through updateVolume. Tapping close notifies the optional CloseListener
 * first and then dismisses the dialog, and every dismissal resets the microphone view. initView
 * must run before initData and updateVolume, because both use the views it finds.
 */
package com.velvafen.tzb123.common.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;
import com.velvafen.tzb123.view.MicrophoneView;

public class RecordingDialogFragment extends BaseDialogFragment {

    /**
     * Called only when the close text is tapped, not for other ways the dialog is dismissed.
     */
    public interface CloseListener {
        void onClose();
    }

    private MicrophoneView mMicrophoneView;
    private TextView mTvClose;
    private CloseListener mCloseListener;

    public static RecordingDialogFragment newInstance() {
        return new RecordingDialogFragment();
    }

    public void setCloseListener(CloseListener closeListener) {
        mCloseListener = closeListener;
    }

    @Override
    protected void initView(View view) {
        mMicrophoneView = view.findViewById(R.id.microphone_view);
        mTvClose = view.findViewById(R.id.tv_close);
    }

    @Override
    protected DialogStyle setDialogStyle() {
        return DialogStyle.ALL_SCREEN;
    }

    @Override
    protected void initData() {
        mTvClose.setOnClickListener(view -> {
            if (mCloseListener != null) {
                mCloseListener.onClose();
            }
            // Dismissing with state loss allowed lets the close tap work even after the host has
            // saved its state.
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The reset runs on every dismissal path, so the next time the dialog is shown the volume
        // display starts cleared.
        mMicrophoneView.reset();
    }

    public void updateVolume(int volumePercent) {
        // The percent is passed on unchanged; this method does no clamping or range check.
        mMicrophoneView.setVolumePercent(volumePercent);
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_recording;
    }
}
