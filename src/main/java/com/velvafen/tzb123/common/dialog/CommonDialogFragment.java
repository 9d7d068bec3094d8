/*
 * Builds a general alert dialog whose body and buttons are filled in by a pluggable
 * BaseDialogAdapter. initView finds the cancel button, define button, divider, button row and
 * content frame. initData then inflates the adapter's layout into the frame and passes it each
 * view in turn. onActivityCreated attaches the fragment view to the dialog by hand and replaces
 * platform cancelling with its own rules: back or escape always dismisses, and touches reaching
 * the window decor dismiss only while mCancelable is true. The nested abstract adapters cover
 * common layouts: one line, two lines, a titled message, and titled input.
 */
package com.velvafen.tzb123.common.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;

/**
 * 通用的弹窗
 */
public class CommonDialogFragment extends BaseDialogFragment implements View.OnTouchListener {

    private TextView mTvCancel;
    private TextView mTvDefine;
    private View verline;
    private LinearLayout mLinearLayout;
    private FrameLayout mFrameLayout;
    /**
     * Only gates touch dismissal in onTouch; the back and escape keys dismiss whatever its value.
     */
    private boolean mCancelable = true;
    /**
     * Must be set before initData runs; with none, the content frame stays empty and the buttons
     * keep their layout defaults with no listeners.
     */
    private BaseDialogAdapter mDialogAdapter;

    public void setDialogAdapter(BaseDialogAdapter dialogAdapter) {
        mDialogAdapter = dialogAdapter;
    }

    public static CommonDialogFragment newInstance() {
        CommonDialogFragment fragment = new CommonDialogFragment();
        return fragment;
    }


    @Override
    protected void initView(View rootView) {
        mTvCancel = rootView.findViewById(R.id.tv_cancel_waybill);
        mTvDefine = rootView.findViewById(R.id.tv_define);
        mFrameLayout = rootView.findViewById(R.id.fl_content);
        verline = rootView.findViewById(R.id.verline);
        mLinearLayout = rootView.findViewById(R.id.de);
    }

    @Override
    protected DialogStyle setDialogStyle() {
        return DialogStyle.ALERT;
    }

    @Override
    protected void initData() {
        if (mDialogAdapter != null) {
            // Inflates with the frame as parent, so the frame's layout params apply, but without
            // attaching; the view is then added exactly once on the next line.
            View contentView = LayoutInflater.from(getContext()).inflate(mDialogAdapter.getContentViewLayoutId(), mFrameLayout, false);
            mFrameLayout.addView(contentView);
            // Content goes first: the edit-text adapters store their EditText here, and their
            // define-button listeners read it later.
            mDialogAdapter.getContentView(this, contentView);
            mDialogAdapter.getCancelView(this, mTvCancel);
            mDialogAdapter.getDefineView(this, mTvDefine);
            mDialogAdapter.getLineView(this, verline);
            mDialogAdapter.getLinearLayout(this, mLinearLayout);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // 源码里：当是setShowsDialog(true)模式时的话，是不会将contentView设置给dialog的
        boolean showsDialog = getShowsDialog();
        setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
        // Restores the original flag right after super, so the fragment stays in dialog mode for
        // everything that follows.
        setShowsDialog(showsDialog);

        View view = getView();
        if (view != null) {
            if (view.getParent() != null) {
                Log.d("TAG", "DialogFragment can not be attached to a container view");
            }
            // The view is put into the dialog by hand here; a view that already has a parent is
            // only logged, not detached.
            getDialog().setContentView(view);
        }
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            getDialog().setOwnerActivity(activity);
        }
        // Platform cancelling is switched off so that both dismissal paths below belong to this
        // class.
        getDialog().setCancelable(false);
        getDialog().getWindow().getDecorView().setOnTouchListener(this);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                dismiss();
                return true;
            }
            return false;
        });

        // Restores the dialog's own saved state only after its content view is set, and only when
        // the bundle holds such state.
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
        return R.layout.dialog_common;
    }

    /**
     * Shows one line of text from getContentText in the one-text layout and leaves the cancel,
     * define, divider and row callbacks to subclasses.
     */
    public static abstract class BaseDialogThreeTextIncludeCancelBtnAdapter extends BaseDialogAdapter {

        public BaseDialogThreeTextIncludeCancelBtnAdapter() {
            super(R.layout.layout_content_one_text);
        }

        @Override
        public void getContentView(DialogFragment dialogFragment, View view) {
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText(getContentText());
        }

        public abstract String getContentText();

    }

    /**
     * 只有一行提示的弹窗，需要自己写点击事件
     */
    public static abstract class BaseDialogOneTextIncludeCancelBtnAdapter extends BaseDialogAdapter {

        public BaseDialogOneTextIncludeCancelBtnAdapter() {
            super(R.layout.layout_content_one_text);
        }

        @Override
        public void getCancelView(DialogFragment dialogFragment, TextView tvCancel) {
            // Cancel dismisses with state loss allowed, so a tap that arrives after the host has
            // saved its state does not throw.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFragment.dismissAllowingStateLoss();
                }
            });
        }

        @Override
                public void getContentView(DialogFragment dialogFragment, View view) {
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvContent.setText(getContentText());
                }
                public abstract String getContentText();

    }

    /**
     * 有两个提示语的dialog
     */
    public static abstract class BaseDialogTwoTextIncludeCancelBtnAdapter extends BaseDialogAdapter {

        public BaseDialogTwoTextIncludeCancelBtnAdapter() {
            super(R.layout.layout_content_two_text);
        }

        @Override
        public void getCancelView(DialogFragment dialogFragment, TextView tvCancel) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFragment.dismissAllowingStateLoss();
                }
            });
        }

        @Override
        public void getContentView(DialogFragment dialogFragment, View view) {
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvContentHint = view.findViewById(R.id.tv_content_hint);
            // Passes the views themselves rather than strings, so subclasses can set text, spans
            // or styling directly.
            getContentTextView(tvContent);
            getContentHintTextView(tvContentHint);
        }

        public abstract void getContentTextView(TextView tvContent);

        public abstract void getContentHintTextView(TextView tvContentHint);
    }

    /**
     * 有标题的提示
     */
    public static abstract class BaseDialogIncludeTitleAdapter extends BaseDialogAdapter {

        public BaseDialogIncludeTitleAdapter() {
            super(R.layout.layout_content_include_title);
        }

        @Override
        public void getContentView(DialogFragment dialogFragment, View view) {
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            // A null or empty title hides the title view; otherwise getTitle is called a second
            // time to set the text.
            if (TextUtils.isEmpty(getTitle())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(getTitle());
            }
            int length = getContent().length();
            tvContent.setText(getContent());
            // Example: a 10-character message is centred, while a 15- or 20-character one is
            // left-aligned; the count is the SpannableString's length, spans excluded.
            if (length < 15) { //如果字数小于15就居中显示
                tvContent.setGravity(Gravity.CENTER);
            } else {
                tvContent.setGravity(Gravity.LEFT);
            }
        }

        @Override
        public void getCancelView(DialogFragment dialogFragment, TextView tvCancel) {
            // When showCancelBtn returns false, the cancel view is hidden and gets no listener.
            if (showCancelBtn()) {
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragment.dismissAllowingStateLoss();
                    }
                });
            } else {
                tvCancel.setVisibility(View.GONE);
            }
        }

        protected abstract boolean showCancelBtn();

        protected abstract String getTitle();

        protected abstract SpannableString getContent();
    }


    /**
     * 有标题的提示
     */
    public static abstract class BaseDialogIncludeEditTextAdapter extends BaseDialogAdapter {

        /**
         * Set in getContentView and read by the define listener, which relies on initData calling
         * getContentView before any define tap.
         */
        EditText editText;

        public BaseDialogIncludeEditTextAdapter() {
            super(R.layout.layout_content_include_edittext);
        }

        @Override
        public void getContentView(DialogFragment dialogFragment, View view) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            editText = view.findViewById(R.id.ed_content);
            tvTitle.setText(getTitle());
            editText.setHint(getHintText());
        }

        @Override
        public void getCancelView(DialogFragment dialogFragment, TextView tvCancel) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFragment.dismissAllowingStateLoss();
                }
            });
        }

        @Override
        public void getDefineView(DialogFragment dialogFragment, TextView tvDefine) {
            tvDefine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input leaves the dialog open and skips onDefine; otherwise onDefine
                    // gets the text and then the dialog is dismissed.
                    String s = editText.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    onDefine(s);
                    dialogFragment.dismissAllowingStateLoss();
                }
            });
        }

        protected abstract String getTitle();

        protected abstract String getHintText();

        protected abstract void onDefine(String s);
    }

    /**
     * 有标题的提示
     */
    public static abstract class BaseDialogIncludeEditTextsAdapter extends BaseDialogAdapter {

        /**
         * Same flow as the single-input adapter but with the multi-field layout; only
         * R.id.ed_content is read and passed to onDefine.
         */
        EditText editText;

        public BaseDialogIncludeEditTextsAdapter() {
            super(R.layout.layout_content_include_edittexts);
        }

        @Override
        public void getContentView(DialogFragment dialogFragment, View view) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            editText = view.findViewById(R.id.ed_content);
            tvTitle.setText(getTitle());
            editText.setHint(getHintText());
        }

        @Override
        public void getCancelView(DialogFragment dialogFragment, TextView tvCancel) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFragment.dismissAllowingStateLoss();
                }
            });
        }

        @Override
        public void getDefineView(DialogFragment dialogFragment, TextView tvDefine) {
            tvDefine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = editText.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    onDefine(s);
                    dialogFragment.dismissAllowingStateLoss();
                }
            });
        }

        protected abstract String getTitle();

        protected abstract String getHintText();

        protected abstract void onDefine(String s);
    }


    /**
     * Holds the layout id that initData inflates into the content frame. It then receives the
     * content view, cancel, define, divider and row in that order. Concrete adapters must
     * implement all five callbacks.
     */
    public static abstract class BaseDialogAdapter {

        private int mContentViewLayoutId;

        public BaseDialogAdapter(int contentViewLayoutId) {
            mContentViewLayoutId = contentViewLayoutId;
        }

        public int getContentViewLayoutId() {
            return mContentViewLayoutId;
        }

        public abstract void getContentView(DialogFragment dialogFragment, View view);

        public abstract void getCancelView(DialogFragment dialogFragment, TextView tvCancel);

        public abstract void getDefineView(DialogFragment dialogFragment, TextView tvDefine);

        public abstract void getLineView(DialogFragment dialogFragment, View view);

        public abstract void getLinearLayout(DialogFragment dialogFragment, LinearLayout linearLayout);

    }
}
