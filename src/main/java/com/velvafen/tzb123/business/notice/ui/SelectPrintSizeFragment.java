/*
 * Offers a dialog with two size options and a cancel button. Choosing a size passes "43" or "64"
 * to the registered SelectListener and then closes the dialog, while cancel closes it without a
 * callback.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.View;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;

public class SelectPrintSizeFragment extends BaseDialogFragment{

    private SelectListener mSelectListener;

    public void setSelectListener(SelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public SelectPrintSizeFragment() {
    }


    public static SelectPrintSizeFragment newInstance() {
        SelectPrintSizeFragment fragment = new SelectPrintSizeFragment();
        return fragment;
    }

    @Override
    protected void initView(View root) {
        root.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
        // The view with id ss reports "43" and the view with id ls reports "64". When no listener
        // is set, either option only closes the dialog.
        root.findViewById(R.id.ss).setOnClickListener(view -> {
            if (mSelectListener != null) {
                mSelectListener.onSelected("43");
            }
            dismissAllowingStateLoss();
        });
        root.findViewById(R.id.ls).setOnClickListener(view -> {
            if (mSelectListener != null) {
                mSelectListener.onSelected("64");
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_select_print_size;
    }

    @Override
    protected BaseDialogFragment.DialogStyle setDialogStyle() {
        return BaseDialogFragment.DialogStyle.NORMAL;
    }

    /**
     * Receives the chosen size as one of those two fixed strings, before the dialog is dismissed.
     */
    public interface SelectListener {
        void onSelected(String value);

    }


}
