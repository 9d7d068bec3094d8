/*
 * Shows an app-update prompt and then doubles as the download progress dialog. newInstance stores
 * the version name, release notes and a must-update flag, which initData turns into the title,
 * body and a hidden cancel button. The define button requests storage-write permission each time
 * it is tapped. While mState is 0, a granted request asks DownloadListener to begin downloading.
 * The caller then calls setState with a nonzero value to switch the views into download mode, and
 * feeds showProgress or showDownloadError. Once mState is nonzero, the same button only dismisses
 * the dialog.
 */
package com.velvafen.tzb123.common.dialog;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;
import com.velvafen.tzb123.base.BaseToast;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class DownloadAppDialogFragment extends BaseDialogFragment implements View.OnTouchListener {

    /**
     * Argument keys: P1 is the version name, P2 the release notes and P3 the must-update flag.
     */
    private static final String KEY_P1 = "P1";
    private static final String KEY_P2 = "P2";
    private static final String KEY_P3 = "P3";

    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvDefine;
    private TextView mTvContent;
    private NumberProgressBar mProgressBar;
    private DownloadListener mDownloadListener;

    private boolean mCancelable = true;
    /**
     * 0 means the prompt is still offered; any other value means download mode, and the define
     * button then dismisses.
     */
    private int mState = 0;

    public DownloadAppDialogFragment() {
        // Required empty public constructor
    }

    public static DownloadAppDialogFragment newInstance(String versionName, String content, boolean mustUpdate) {
        DownloadAppDialogFragment fragment = new DownloadAppDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_P1, versionName);
        args.putString(KEY_P2, content);
        args.putBoolean(KEY_P3, mustUpdate);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        mDownloadListener = downloadListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the update layout itself when the base class returns no view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(setFragmentViewId(), container, false);
        }
        return view;
    }

    /**
     * 定义初始化View方法
     *
     * @param rootView 成员的View控件
     */
    @Override
    protected void initView(View rootView) {
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvCancel = rootView.findViewById(R.id.tv_cancel);
        mTvDefine = rootView.findViewById(R.id.tv_define);
        mTvContent = rootView.findViewById(R.id.tv_content);
        mProgressBar = rootView.findViewById(R.id.progress_bar);
    }

    @Override
    protected DialogStyle setDialogStyle() {
        return DialogStyle.ALERT;
    }

    /**
     * 初始化数据方法
     */
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String p1 = arguments.getString(KEY_P1);
            String p2 = arguments.getString(KEY_P2);
            boolean p3 = arguments.getBoolean(KEY_P3);
            // A forced update hides cancel, so the prompt cannot be dismissed with that button.
            if (p3) {
                mTvCancel.setVisibility(View.GONE);
            }
            mTvTitle.setText(p1 + " 版本更新");
            mTvContent.setText(p2);
        }
        mTvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        mTvDefine.setOnClickListener(v ->
                new RxPermissions(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            // A denied request shows a toast and returns without changing mState,
                            // so the user can tap again to retry.
                            if (!granted) { // 未获取权限
                                BaseToast.getToast().showMessage(getContext(), "未授权权限，无法下载");
                                return;
                            }
                            if (mState == 0) {
                                if (mDownloadListener != null) {
                                    mDownloadListener.beginDownLoad();
                                }
                            } else {
                                dismissAllowingStateLoss();
                            }
                        }));
    }

    /**
     * Requires initView to have run, because it writes straight to the views. Example: setState(1)
     * relabels the button for background download, titles the dialog as downloading, picks the
     * Wi-Fi or mobile data tip, and shows the bar reset to 0.
     */
    public void setState(int state) {
        mState = state;
        if (state == 0) {
            mTvDefine.setText("下载");
        } else { //下载模式刷新 下载框的状态
            mTvDefine.setText("后台下载");
            mTvTitle.setText("下载中");
            if (isWifi()) {
                mTvContent.setText("提示:当前处于无线网络，下载不会产生流量费用");
            } else {
                mTvContent.setText("提示:当前处于移动网络，下载会产生流量费用");
            }
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(0);
        }
    }

    /**
     * Passes the value straight to the progress bar without clamping.
     */
    public void showProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * Leaves mState as it is, so after download mode the relabelled close button dismisses the
     * dialog.
     */
    public void showDownloadError() {
        mProgressBar.setVisibility(View.GONE);
        mTvDefine.setText("关闭");
        mTvContent.setText("下载失败");
    }

    private boolean isWifi() {
        // With no active network, or any non-Wi-Fi type, it returns false and setState shows the
        // mobile-data tip.
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // 源码里：当是setShowsDialog(true)模式时的话，是不会将contentView设置给dialog的
        boolean showsDialog = getShowsDialog();
        // Runs super in non-dialog mode and then restores the flag; the view is attached to the
        // dialog by hand below.
        setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(showsDialog);

        View view = getView();
        if (view != null) {
            if (view.getParent() != null) {
                Log.d("TAG", "DialogFragment can not be attached to a container view");
            }
            getDialog().setContentView(view);
        }
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            getDialog().setOwnerActivity(activity);
        }
        // Platform cancelling is off: back or escape always dismisses, while touches reaching the
        // decor view dismiss only when mCancelable is true.
        getDialog().setCancelable(false);
        getDialog().getWindow().getDecorView().setOnTouchListener(this);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                dismiss();
                return true;
            }
            return false;
        });

        // Restores the dialog's saved state only after its content view is set, and only if the
        // bundle contains it.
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
        // Returns true to consume the touch once the dialog is dismissed; otherwise the touch is
        // passed on.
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
        return R.layout.dialog_update_app;
    }

    public interface DownloadListener {
        void beginDownLoad();
    }

}
