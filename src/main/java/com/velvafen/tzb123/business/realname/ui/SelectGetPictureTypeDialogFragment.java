/*
 * Shows a dialog offering two ways to get a picture, camera or album, plus a cancel option, and
 * reports the choice through SelectListener. Callers build it with newInstance and register a
 * listener with setSelectListener. The click handlers wired in initView call that listener once,
 * then dismiss the dialog.
 */
package com.velvafen.tzb123.business.realname.ui;

import android.view.View;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;

/**
 * 描述：选择获取照片类型的弹窗
 */
public class SelectGetPictureTypeDialogFragment extends BaseDialogFragment {

    /**
     * Optional callback; while it is null, the two choice buttons only close the dialog.
     */
    public SelectListener mSelectListener;

    @Override
    public DialogStyle setDialogStyle() {
        return DialogStyle.NORMAL;
    }

    @Override
    public int setFragmentViewId() {
        return R.layout.dialog_select_get_picture_type;
    }

    @Override
    public void initView(View view) {
        // dismissAllowingStateLoss closes the dialog even after the host's state was saved,
        // instead of throwing.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_make_phone).setOnClickListener(v -> {
            if (mSelectListener != null) {
                mSelectListener.onSelectedMakePhoto();
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_album_select).setOnClickListener(v -> {
            if (mSelectListener != null) {
                mSelectListener.onSelectedAlbum();
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void initData() {

    }

    public static SelectGetPictureTypeDialogFragment newInstance() {
        return new SelectGetPictureTypeDialogFragment();
    }

    public interface SelectListener {
        /**
         * 选择了拍照获取
         */
        void onSelectedMakePhoto();

        /**
         * 选择了相册获取
         */
        void onSelectedAlbum();
    }

    public void setSelectListener(SelectListener selectListener) {
        mSelectListener = selectListener;
    }
}
