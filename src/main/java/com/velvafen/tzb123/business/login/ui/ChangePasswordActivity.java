/*
 * Change-password screen that collects the old password and the new one twice, then passes all
 * three strings to ChangePasswordPresenter on submit. The presenter answers through the view
 * callbacks: it shows or hides a loading dialog, shows an error alert, or finishes the screen on
 * success. ButterKnife fills the fields and wires the toolbar back button as soon as the layout is
 * set. The back button both closes the screen and tints while pressed.
 */
package com.velvafen.tzb123.business.login.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.login.contract.ChangePasswordContract;
import com.velvafen.tzb123.business.login.presenter.ChangePasswordPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(ChangePasswordPresenter.class)
public class ChangePasswordActivity extends BaseActivity<ChangePasswordContract.IView,
        ChangePasswordPresenter> implements ChangePasswordContract.IView {


    @BindView(R.id.old_password)
    EditText oldPwd;
    @BindView(R.id.login_password_num)
    EditText loginPasswordNum;
    @BindView(R.id.confirm_password_num)
    EditText confirmPasswordNum;
    @BindView(R.id.toobarback)
    ImageView toobarback;

    /**
     * The loading dialog currently on screen; null until the first showProgress call, then
     * replaced on each call.
     */
    LoadingDialogFragment mLoadingDialogFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login_change_password);
        // Binding straight after setContentView fills the annotated fields and listeners before
        // onCreate reads them; the work is done by ChangePasswordActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView submit = findViewById(R.id.submit);
        // The texts are read at click time and passed raw, possibly empty. No check is made here,
        // including whether the two new entries match.
        submit.setOnClickListener(view -> getMvpPresenter().changePassword(
                oldPwd.getText().toString(), loginPasswordNum.getText().toString(), confirmPasswordNum.getText().toString()));
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        finish();
    }


	/**
	 * Same pressed-tint rule as the other screens: DOWN sets the colour, UP clears it, and other
	 * actions leave it unchanged.
	 */
	@OnTouch(R.id.toobarback)
	public boolean onTouch(View view, MotionEvent motionEvent) {


		  if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
		      toobarback.setBackgroundResource(R.color.fanhuibg);
		  }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
              toobarback.setBackgroundResource(R.color.transparent);
          }
		// Returning false keeps the event unconsumed, so the bound click handler toobarBack still
		// fires.
		return false;
	}

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showSuccessMsg() {
        // Success simply closes this screen and returns to the previous activity.
        finish();
    }


    @Override
    public void showProgress() {
        // Any earlier dialog is dismissed first, so repeated showProgress calls do not stack
        // dialogs.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Does nothing if showProgress never ran, if the dialog is not yet created, or if it is
        // already hidden, so extra calls are harmless.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null &&
                mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this end at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
