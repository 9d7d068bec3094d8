/*
 * Shows a dialog that offers to call or copy a phone number. setPhone must be called before the
 * view is built, because initView writes the number into the call label. The chosen action reaches
 * the caller through SelectListener as "0" for call or "1" for copy, and each option then closes
 * the dialog; cancel closes it without a callback.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;

public class SelectNoticeQueryDialogFragment extends BaseDialogFragment{
    /**
     * Read only when initView builds the label, so changing it afterwards does not update the
     * text.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private SelectListener mSelectListener;

    public void setSelectListener(SelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public SelectNoticeQueryDialogFragment() {
    }

    public static SelectNoticeQueryDialogFragment newInstance() {
        SelectNoticeQueryDialogFragment fragment = new SelectNoticeQueryDialogFragment();
        return fragment;
    }

    @Override
    protected void initView(View root) {
        root.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
        TextView tv_call=root.findViewById(R.id.tv_call);
        // The prefix is four characters followed by a space, so coloring from index 4 to the end
        // covers the space and the number. For phone "123" the string has length 8 and the span
        // covers indexes 4 to 7. A null phone is shown as the text null.
        SpannableString spannableString=new SpannableString("拨打号码 "+phone);
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.parseColor("#009999"));
        spannableString.setSpan(foregroundColorSpan,4,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_call.setText(spannableString);
        tv_call.setOnClickListener(view -> {
            // The listener is optional; without one, this option only closes the dialog.
            if (mSelectListener != null) {
                mSelectListener.onSelected("0");
            }
            dismissAllowingStateLoss();
        });
        TextView tv_copy=root.findViewById(R.id.tv_copy);
        tv_copy.setText("复制号码");
        tv_copy.setOnClickListener(view -> {
            if (mSelectListener != null) {
                mSelectListener.onSelected("1");
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_select_noticequery_hone;
    }

    @Override
    protected BaseDialogFragment.DialogStyle setDialogStyle() {
        return BaseDialogFragment.DialogStyle.NORMAL;
    }

    /**
     * Receives "0" for call and "1" for copy.
     */
    public interface SelectListener {
        void onSelected(String value);

    }
}
