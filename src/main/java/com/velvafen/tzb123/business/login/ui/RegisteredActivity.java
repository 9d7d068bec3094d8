/*
 * Registration screen: collects phone, verification code, password and confirmation, checks that
 * each is filled and that the terms box is ticked, then hands all four values to the presenter. A
 * separate button requests an SMS code for an 11-character phone number, and the countdown starts
 * only when getSmscaptchaSuccessMsg runs. The presenter reports back through showProgress,
 * dismissProgress, showErrorMsg and showSuccessMsg, and success opens the home screen and finishes
 * this one. A bus observer registered in onCreate closes the page when 0 is posted, and onDestroy
 * removes it again.
 */
package com.velvafen.tzb123.business.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.login.contract.RegisteredContract;
import com.velvafen.tzb123.business.login.presenter.RegisteredPresenter;
import com.velvafen.tzb123.business.login.termsservice.ui.TermsServieActivity;
import com.velvafen.tzb123.business.login.termsservice.ui.UserAgreementActivity;
import com.velvafen.tzb123.common.TimeCount;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(RegisteredPresenter.class)
public class RegisteredActivity extends BaseActivity<RegisteredContract.IView, RegisteredPresenter> implements RegisteredContract.IView {

    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.ed_key)
    EditText verificationCodeNum;
    @BindView(R.id.login_password_num)
    EditText loginPasswordNum;
    @BindView(R.id.confirm_password_num)
    EditText confirmPasswordNum;
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.tv_login_registered)
    TextView tvLoginRegistered;
    @BindView(R.id.chb_select_way_point)
    CheckBox checkBox;

    /**
     * Countdown on the get-code button: created in onCreate, started by getSmscaptchaSuccessMsg
     * and finished in onDestroy.
     */
    private TimeCount timeCount;

    /**
     * Tracks the current loading dialog. showProgress replaces it on each call, so at most one is
     * tracked.
     */
    LoadingDialogFragment mLoadingDialogFragment;
    /**
     * Kept so onDestroy can remove the exact observer instance that was registered with the bus.
     */
    private Observer<Integer> mObserver;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login_registered);
        ButterKnife.bind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than 0 leaves the page open.
        LiveDataBus.get().with("login_success_close_page", Integer.class).observeForevers(mObserver = integer -> {
            if (integer == 0) {
                finish();
            }

        });
        //定时器获取验证码
        timeCount = new TimeCount(getCode, 60000, 1000);

        // Fields are checked in the order phone, password, confirmation, code. The first empty one
        // shows its message and stops, so an empty password with an empty code reports only the
        // password. The two passwords are not compared here; both go to the presenter.
        tvLoginRegistered.setOnClickListener((view) -> {
            String phone = phoneNumber.getText().toString();
            String password = loginPasswordNum.getText().toString();
            String secondPassword = confirmPasswordNum.getText().toString();
            String code = verificationCodeNum.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showErrorMsg("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showErrorMsg("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(secondPassword)) {
                showErrorMsg("请输入确认密码");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showErrorMsg("请输入验证码");
                return;
            }
            // Once every field is filled, an unticked terms box blocks the request and shows an
            // alert instead.
            if (checkBox.isChecked()) {
                getMvpPresenter().registered(phone, password, secondPassword, code);
            } else {
                showErrorAlertDialog("请阅读相关条款");
            }

        });


        //获取验证码
        getCode.setOnClickListener(view -> {
            // The length check is exact and nothing is trimmed. Ten digits are rejected, while any
            // 11 characters pass, spaces included.
            if (phoneNumber.getText().toString().length() == 11) {
                getMvpPresenter().getSmscaptcha(phoneNumber.getText().toString());
            } else {
                showErrorMsg("请输入手机号");
            }
        });

        findViewById(R.id.tv_terms).setOnClickListener(v -> {
            navigatorTo(TermsServieActivity.class);
        });

    }


    @OnClick(R.id.toobarback)
    public void toobarBack(View v) {
        finish();
    }

    @OnClick(R.id.user_agreement)
    public void userAgreement(View v){
        //  用户隐私协议
        navigatorTo(UserAgreementActivity.class);

    }

    /**
     * Only down and up change the background. Returning false leaves the event unconsumed, so the
     * bound click handler toobarBack still fires.
     */
    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent m) {
        if (m.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (m.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showSuccessMsg() {
        navigatorTo(HomeActivity.class);
        finish();
    }

    @Override
    public void getSmscaptchaSuccessMsg() {
        // The countdown starts here, after the code request is reported as sent, so a failed
        // request starts no countdown.
        timeCount.start();
    }

    @Override
    public void showProgress() {
        // Any previous dialog is dismissed before a new one is created, so repeated calls don't
        // stack spinners.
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
        // Does nothing unless a dialog exists and is showing, so calling it without a prior
        // showProgress, or calling it twice, is harmless.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer lambda calls finish() on this activity. If it is not removed, the bus keeps
        // referring to the destroyed activity.
        LiveDataBus.get().with("login_success_close_page", Integer.class).removeObservers(mObserver);
        //销毁验证码计时器
        if (timeCount != null)
            timeCount.onFinish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams composed with this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
