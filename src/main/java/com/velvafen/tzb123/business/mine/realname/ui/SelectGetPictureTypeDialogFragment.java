/*
 * Shows a dialog that asks whether to take a photo or pick one from the album. Whoever opens it
 * sets a SelectListener first. The base class calls initView with the inflated layout from
 * setFragmentViewId, and initView attaches the three button handlers. Each handler dismisses the
 * dialog, and the two choice buttons call the listener first.
 */
package com.velvafen.tzb123.business.mine.realname.ui;

import android.view.View;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;

public class SelectGetPictureTypeDialogFragment extends BaseDialogFragment {

    /**
     * Can be null. The handlers check for null, so the dialog still dismisses when no listener was
     * set.
     */
    private SelectListener mSelectListener;

    /**
     * A public no-argument constructor lets the system recreate the fragment after a configuration
     * change. A listener set before that is not restored.
     */
    public SelectGetPictureTypeDialogFragment(){}

    public interface SelectListener {
        void onSelectedMakePhoto();

        void onSelectedAlbum();
    }

    public void setSelectListener(SelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public static SelectGetPictureTypeDialogFragment newInstance(){
        SelectGetPictureTypeDialogFragment selectGetPictureTypeDialogFragment = new SelectGetPictureTypeDialogFragment();
        return selectGetPictureTypeDialogFragment;
    }

    @Override
    protected void initView(View view) {

        // Cancel only dismisses; it makes no listener call.
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            // dismissAllowingStateLoss does not throw if the host state has already been saved.
            dismissAllowingStateLoss();
        });
        // The callback runs before the dismiss, so the listener can still see the dialog while it
        // reacts.
        view.findViewById(R.id.tv_make_phone).setOnClickListener(view1 -> {
            if (mSelectListener != null) {
                mSelectListener.onSelectedMakePhoto();
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_album_select).setOnClickListener(view1 -> {
            if (mSelectListener != null) {
                mSelectListener.onSelectedAlbum();
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected DialogStyle setDialogStyle() {
        return DialogStyle.NORMAL;
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_select_get_picture_type;
    }
}
