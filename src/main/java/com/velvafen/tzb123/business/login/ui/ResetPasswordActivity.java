/*
 * Password-reset screen: the submit button passes phone, new password, confirmation and code
 * straight to the presenter's forgetpwd, with no checks on this screen. The get-code button
 * requests an SMS code only for an 11-character phone, and the countdown starts when
 * getSmscaptchaSuccessMsg runs. On success it opens WelcomeActivity and finishes. Progress and
 * errors use the same dialog helpers as registration.
 */
package com.velvafen.tzb123.business.login.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.login.contract.ResetPasswordContract;
import com.velvafen.tzb123.business.login.presenter.ResetPasswordPresenter;
import com.velvafen.tzb123.common.TimeCount;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(ResetPasswordPresenter.class)
public class ResetPasswordActivity extends BaseActivity<ResetPasswordContract.IView, ResetPasswordPresenter> implements ResetPasswordContract.IView {


    /**
     * Back button view; onTouch swaps its background while it is pressed.
     */
    @BindView(R.id.toobarback)
    ImageView mTtoolBar;
    @BindView(R.id.phone_num)
    EditText phoneNumber;
    @BindView(R.id.ed_key)
    EditText verificationCodeNum;
    @BindView(R.id.login_password_num)
    EditText loginPasswordNum;
    @BindView(R.id.confirm_password_num)
    EditText confirmPasswordNum;
    @BindView(R.id.getCode)
    TextView getCode;

    /**
     * Countdown on the get-code button, started only by getSmscaptchaSuccessMsg.
     */
    private TimeCount timeCount;


    LoadingDialogFragment mLoadingDialogFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login_reset_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on the bound getCode field, so binding in initContentView must already have
        // happened by this point.
        timeCount = new TimeCount(getCode, 60000, 1000);
        TextView submit = findViewById(R.id.submit);
        // Empty fields reach the presenter unchanged; any validation happens there.
        submit.setOnClickListener(v -> {

            String phone = phoneNumber.getText().toString();
            String password = loginPasswordNum.getText().toString();
            String secondPassword = confirmPasswordNum.getText().toString();
            String code = verificationCodeNum.getText().toString();
            getMvpPresenter().forgetpwd(phone, password, secondPassword, code);

        });


        // Same id as the bound getCode field, so this is the same view the countdown drives.
        TextView getCodes = findViewById(R.id.getCode);

        getCodes.setOnClickListener(v -> {
            // Exact length check with no trimming: ten digits fail, while any 11 characters pass.
            if (phoneNumber.getText().toString().length() == 11) {
                getMvpPresenter().getSmscaptcha(phoneNumber.getText().toString());
            } else {
                showErrorMsg("请输入手机号");
            }

        });

    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View v) {
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent m) {
        if (m.getAction() == MotionEvent.ACTION_DOWN) {
            mTtoolBar.setBackgroundResource(R.color.fanhuibg);
        } else if (m.getAction() == MotionEvent.ACTION_UP) {
            mTtoolBar.setBackgroundResource(R.color.transparent);
        }
        // Returning false keeps the click binding working, so toobarBack still runs.
        return false;
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void getSmscaptchaSuccessMsg() {
        // The countdown begins only after the code request is reported as sent.
        timeCount.start();
    }

    @Override
    public void showSuccessMsg() {
        // Success leads to WelcomeActivity, not the home screen, and finish removes this screen
        // from the back stack.
        navigatorTo(WelcomeActivity.class);
        finish();
    }

    @Override
    public void showProgress() {
        // Dismisses any earlier dialog so that repeated calls don't stack spinners.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();

        if (mLoadingDialogFragment.isAdded()) {
            FragmentManager manager = this.getSupportFragmentManager();
            manager.beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(this.getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Guarded on existence and visibility, so calling it without showProgress, or twice, does
        // nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }

    }

    @Override
    protected void onDestroy() {
        // No bus observer is registered on this screen, so only the countdown needs ending here.
        super.onDestroy();
        //销毁验证码计时器
        if (timeCount != null)
            timeCount.onFinish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams using this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
