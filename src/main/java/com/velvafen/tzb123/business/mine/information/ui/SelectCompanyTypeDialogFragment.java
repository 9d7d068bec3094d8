/*
 * Picker offering three fixed company types. initView wires each option row to report its label
 * through SelectListener and then dismiss the dialog, and the cancel row only dismisses it.
 */
package com.velvafen.tzb123.business.mine.information.ui;

import android.view.View;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;

/**
 * @包名: com.velvafen.tzb123.business.mine.information.ui
 * @类名: SelectCompanyTypeDialogFragment
 * @描述: 选择公司类型
 **/
public class SelectCompanyTypeDialogFragment extends BaseDialogFragment {

    /**
     * Null until setSelectListener is called. Every option checks it first, so a tap without a
     * listener just closes the dialog.
     */
    private SelectListener mSelectListener;


    public void setSelectListener(SelectListener listener) {
        this.mSelectListener = listener;
    }

    /**
     * Takes no arguments, so the caller must attach the listener separately after creating the
     * dialog.
     */
    public static SelectCompanyTypeDialogFragment newInstance() {
        SelectCompanyTypeDialogFragment dialogFragment = new SelectCompanyTypeDialogFragment();
        return dialogFragment;
    }


    @Override
    protected void initView(View rootView) {
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
        rootView.findViewById(R.id.tv_waimai).setOnClickListener(view -> {
            if (mSelectListener != null) {
                mSelectListener.onSelected("外卖");
            }
            dismissAllowingStateLoss();
        });
        rootView.findViewById(R.id.tv_wuliu).setOnClickListener(view -> {
            if (mSelectListener != null) {
                mSelectListener.onSelected("物流");
            }
            dismissAllowingStateLoss();
        });
        rootView.findViewById(R.id.tv_kuaidi).setOnClickListener(view -> {
            if (mSelectListener != null) {
                mSelectListener.onSelected("快递");
            }
            dismissAllowingStateLoss();
        });
    }


    @Override
    protected DialogStyle setDialogStyle() {
        return DialogStyle.NORMAL;
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_select_company_type;
    }

    @Override
    protected void initData() {

    }


    /**
     * Receives the chosen label text exactly as written in the option handler, which is one of
     * three fixed strings.
     */
    public interface SelectListener {
        //选择完成
        void onSelected(String type);
    }

}
