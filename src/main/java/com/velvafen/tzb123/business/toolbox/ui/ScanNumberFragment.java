/*
 * Runs a scanner in one of two modes, code or phone number, chosen by the boolean given to
 * newInstance and read back in onCreate. In code mode, onCodeScanSuccess posts the barcode on the
 * LiveDataBus "scan_code" key and closes the activity. In phone mode, only onPhoneScanSuccess
 * posts and closes, so each result type is ignored in the other mode. The toolbar's left button
 * and the finish text both close the activity without posting anything.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseScanCodeFragment;
import com.velvafen.tzb123.business.toolbox.contract.ScanNumberContract;
import com.velvafen.tzb123.business.toolbox.presenter.ScanNumberPresenter;
import com.velvafen.tzb123.view.TToolbar;

@CreatePresenter(ScanNumberPresenter.class)
public class ScanNumberFragment extends BaseScanCodeFragment<ScanNumberContract.IView, ScanNumberPresenter> implements ScanNumberContract.IView {

    private static final String KEY_PARAM = "PARAM";
    @BindView(R.id.tool_bar)
    TToolbar mTToolbar;
    private Activity mActivity;
    /**
     * Stays false, which means code mode, when no arguments bundle was set.
     */
    private boolean mScanPhoneNumber;
    private boolean mLightOn = false;

    public static ScanNumberFragment newInstance(boolean param) {
        ScanNumberFragment fragment = new ScanNumberFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The mode is read once here, so it must be set through newInstance before the
            // fragment is created.
            mScanPhoneNumber = bundle.getBoolean(KEY_PARAM);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_number;
    }

    Unbinder unbinder;

    @Override
    protected void initView(Activity activity, View view) {
        mActivity = activity;
        unbinder = ButterKnife.bind(this, view);
        // Phone mode only changes the toolbar's center text; code mode keeps the layout's own
        // title.
        if (mScanPhoneNumber) {
            mTToolbar.setCenterText("扫描手机号码");
        }

        mTToolbar.setOnLeftClickListener(activity::finish);
        mTToolbar.setOnRightClickListener(() -> {
            if (mLightOn) {
                turnLightOff();
                mLightOn = false;
            } else {
                mLightOn = true;
                turnLightOn();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void onCodeScanSuccess(String barcode) {
        if (!mScanPhoneNumber) {
            // The value is posted before finish, so a listener on "scan_code" gets the result from
            // the screen that is closing.
            LiveDataBus.get().with("scan_code", String.class).postValue(barcode);
            mActivity.finish();
        }
    }

    @Override
    protected void onScanError(String almostScannedResult) {

    }

    @Override
    protected void onPhoneScanSuccess(String phoneNumber) {
        // The base handling runs first, whatever the mode; only the posting below depends on phone
        // mode.
        super.onPhoneScanSuccess(phoneNumber);
        if (mScanPhoneNumber) {
            LiveDataBus.get().with("scan_code", String.class).postValue(phoneNumber);
            mActivity.finish();
        }
    }

    @OnClick(R.id.tv_scan_finish)
    public void onViewClicked() {
        // Closes without posting, so listeners receive no value for a cancelled scan.
        mActivity.finish();
    }

}
