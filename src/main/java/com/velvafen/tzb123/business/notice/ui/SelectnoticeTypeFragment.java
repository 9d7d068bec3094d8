/*
 * Offers a dialog with three notice-type options and a cancel button. Each option passes a fixed
 * Chinese label string to the registered SelectListener and then closes the dialog, while cancel
 * closes it with no callback. Callers must compare against these exact strings.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.View;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;

public class SelectnoticeTypeFragment extends BaseDialogFragment{

    private SelectListener mSelectListener;

    public void setSelectListener(SelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public SelectnoticeTypeFragment() {
    }

    public static SelectnoticeTypeFragment newInstance() {
        SelectnoticeTypeFragment fragment = new SelectnoticeTypeFragment();
        return fragment;
    }

    @Override
    protected void initView(View root) {
        root.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
        // tv_sms reports "群发短信", tv_smsy reports "短信+" and tv_call reports "云呼". When no listener
        // is set, each option only closes the dialog.
        root.findViewById(R.id.tv_sms).setOnClickListener(view -> {
            if (mSelectListener != null) {
                mSelectListener.onSelected("群发短信");
            }
            dismissAllowingStateLoss();
        });
        root.findViewById(R.id.tv_smsy).setOnClickListener(view -> {
            if (mSelectListener != null) {
                mSelectListener.onSelected("短信+");
            }
            dismissAllowingStateLoss();
        });
        root.findViewById(R.id.tv_call).setOnClickListener(view -> {
            if (mSelectListener != null) {
                mSelectListener.onSelected("云呼");
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_select_notice_type;
    }

    @Override
    protected BaseDialogFragment.DialogStyle setDialogStyle() {
        return BaseDialogFragment.DialogStyle.NORMAL;
    }

    /**
     * Receives the label text itself rather than an index, so changing a label in initView changes
     * the value that callers get.
     */
    public interface SelectListener {
        void onSelected(String value);

    }


}
