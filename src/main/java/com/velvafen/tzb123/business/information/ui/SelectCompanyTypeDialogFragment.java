/*
 * Dialog offering three fixed company types; tapping one reports its label to the registered
 * SelectListener and closes the dialog, while cancel only closes it.
 */
package com.velvafen.tzb123.business.information.ui;

import android.view.View;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;

public class SelectCompanyTypeDialogFragment extends BaseDialogFragment {

    public SelectListener mSelectListener;

    public static SelectCompanyTypeDialogFragment newInstance() {
        return new SelectCompanyTypeDialogFragment();
    }


    @Override
    public int setFragmentViewId() {
        return R.layout.dialog_select_company_type;
    }

    @Override
    public DialogStyle setDialogStyle() {
        return DialogStyle.NORMAL;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_waimai).setOnClickListener(v -> {
            // With no listener set, a choice only dismisses the dialog; each label passed is the
            // literal text InformationActivity puts into typeContent.
            if (mSelectListener != null) {
                mSelectListener.onSelected("外卖");
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_wuliu).setOnClickListener(v -> {
            if (mSelectListener != null) {
                mSelectListener.onSelected("物流");
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_kuaidi).setOnClickListener(v -> {
            if (mSelectListener != null) {
                mSelectListener.onSelected("快递");
            }
            dismissAllowingStateLoss();
        });
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setSelectListener(SelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public interface SelectListener {
        void onSelected(String companyType);
    }
}
