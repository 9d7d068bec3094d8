/*
 * Dialog with three buttons: cancel only dismisses, while the other two pass a fixed string to the
 * registered SelectListener and then dismiss. Callers create it with newInstance, show it and set
 * the listener. The listener is read only when a button is clicked, so setting it just after
 * showing still works.
 */
package com.velvafen.tzb123.business.toolbox.signed.ui;

import android.view.View;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;

public class SelectFenXiangDialogFragment extends BaseDialogFragment {

    /**
     * Null until setSelectListener is called; both reporting handlers check for null, so without a
     * listener the dialog just closes.
     */
    private SelectListener mSelectListener;


    public void setSelectListener(SelectListener selectListener) {
        mSelectListener = selectListener;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_select_fenxiang;
    }

    @Override
    protected void initView(View v) {
        // dismissAllowingStateLoss dismisses even after the host has saved its state, where a
        // plain dismiss could throw.
        v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> dismissAllowingStateLoss());
        v.findViewById(R.id.tv_bc).setOnClickListener((v1->{
            if (mSelectListener != null) {
                // The exact literal matters: ShowTakeRetainActivity switches on 保存 and 分享, so
                // changing either string here makes that switch ignore the choice.
                mSelectListener.onSelected("保存");
            }
            dismissAllowingStateLoss();
        }));
        v.findViewById(R.id.tv_fx).setOnClickListener(v1 -> {
            if (mSelectListener !=null) {
                mSelectListener.onSelected("分享");
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected DialogStyle setDialogStyle() {
        return DialogStyle.NORMAL;
    }

    public static SelectFenXiangDialogFragment newInstance() {
        return new SelectFenXiangDialogFragment();
    }

    public interface SelectListener {
        void onSelected(String type);
    }
}
