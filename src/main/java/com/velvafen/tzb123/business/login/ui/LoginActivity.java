/*
 * Login screen that remembers the account name between visits, and the password too when the
 * switch is on. onResume loads both from AccountUtil into the fields, and onStop writes them back;
 * tf mirrors the switch and decides whether the password is saved. A login tap sends the account,
 * the password and the fixed string "web" to TheLoginFragmentPresenter, which drives the progress,
 * error and success callbacks; success opens HomeActivity. A LiveDataBus message with value 0 on
 * "login_success_close_page" closes the screen, and that observer is removed in onDestroy.
 */
package com.velvafen.tzb123.business.login.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.login.contract.TheLoginFragmentContract;
import com.velvafen.tzb123.business.login.presenter.TheLoginFragmentPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.AccountUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(TheLoginFragmentPresenter.class)
public class LoginActivity extends BaseActivity<TheLoginFragmentContract.IView, TheLoginFragmentPresenter> implements TheLoginFragmentContract.IView {

	@BindView(R.id.phone_num)
	EditText accountText;
	@BindView(R.id.login_password_num)
	EditText passwordText;
	@BindView(R.id.switch1)
	Switch s;

	@BindView(R.id.toobarback)
	ImageView toobarback;

	/**
	 * Kept so that onDestroy can remove exactly this observer from the bus.
	 */
	private Observer<Integer> mObserver;
	/**
	 * Mirrors the switch: true means onStop saves the typed password. onResume sets the switch
	 * from the stored flag, and the listener updates this value whenever the state changes.
	 */
	private boolean tf=true;
	LoadingDialogFragment mLoadingDialogFragment;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LiveDataBus.get().with("login_success_close_page", Integer.class).observeForevers(mObserver = integer -> {
			// Only the value 0 closes the page; any other value is ignored.
			if (integer == 0) {
				finish();
			}
		});
		s.setOnCheckedChangeListener((buttonView, isChecked) -> {

			if (isChecked){

				setTf(true);

			}else {

				// Turning saving off clears the field and the stored password at once, so nothing
				// stays saved even before onStop runs.
				setTf(false);

				passwordText.setText("");
				AccountUtil.saveMainLoginPwd("");

			}


		});

	}


	@OnClick({R.id.tv_the_login, R.id.registered_account, R.id.retrieve_password})
	public void viewClick(View view) {
		// A single handler serves three bound ids and tells them apart by the id of the clicked
		// view.
		switch (view.getId()) {
			case R.id.registered_account:
				navigatorTo(RegisteredActivity.class);
				break;
			case R.id.retrieve_password:
				navigatorTo(ResetPasswordActivity.class);
				break;
			case R.id.tv_the_login:
				String account = accountText.getText().toString();
				String password = passwordText.getText().toString();


				// The fields are sent as they are, possibly empty, and the third argument is
				// always "web".
				getMvpPresenter().login(account, password, "web");
				break;
		}
	}

	public boolean isTf() {
		return tf;
	}

	public void setTf(boolean tf) {
		this.tf = tf;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Uses the same key and type as onCreate so the same observer is removed. Otherwise the
		// bus would keep holding the observer, and through it this activity, after destruction.
		LiveDataBus.get().with("login_success_close_page", Integer.class).removeObservers(mObserver);
	}


	@OnClick(R.id.toobarback)
	public void toobarBack(View view) {
		finish();
	}
	@OnTouch(R.id.toobarback)
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
			toobarback.setBackgroundResource(R.color.fanhuibg);
		}else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
			toobarback.setBackgroundResource(R.color.transparent);
		}
		// Returning false lets the click binding still handle the tap and call toobarBack.
		return false;
	}



	@Override
	public void showErrorMsg(String msg) {
		showErrorAlertDialog(msg);
	}

	@Override
	public void showSuccessMsg() {
		// Opens HomeActivity without finishing this screen here.
		navigatorTo(HomeActivity.class);
	}


	@Override
	public void showProgress() {
		// Any earlier dialog is dismissed first, so repeated calls do not stack dialogs.
		if (mLoadingDialogFragment != null) {
			mLoadingDialogFragment.dismissAllowingStateLoss();
		}
		mLoadingDialogFragment = LoadingDialogFragment.newInstance();
		if (mLoadingDialogFragment.isAdded()) {
			getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
		} else {
			mLoadingDialogFragment.show(getSupportFragmentManager(),"dialog");
		}
	}

	@Override
	public void dismissProgress() {
		// Does nothing when no dialog exists, when it is not yet created, or when it is already
		// hidden.
		if(mLoadingDialogFragment!=null && mLoadingDialogFragment.getDialog()!=null &&
				mLoadingDialogFragment.getDialog().isShowing()) {
			mLoadingDialogFragment.dismiss();
		}
	}


	@Override
	public void onResume() {
		super.onResume();

		// The stored password is read only when saving is enabled; otherwise the field is filled
		// with an empty string.
		boolean mainSavePwd = AccountUtil.isMainSavePwd();

		String loginname = AccountUtil.getMainLoginName();
		String pwd ="";
		if (mainSavePwd) {
			pwd = AccountUtil.getMainLoginPwd();
		}
		// Changing the switch state fires its listener. That updates tf and, if the switch turns
		// off, clears the stored password again.
		s.setChecked(mainSavePwd);

		accountText.setText(loginname);
		passwordText.setText(pwd);

		// Puts the cursor at the end of each text; loginname must be non-null, because its length
		// is taken.
		accountText.setSelection(loginname.length());
		passwordText.setSelection(pwd.length());




	}

	@Override
	public void onStop() {
		super.onStop();
		// Runs every time the screen leaves view. The name and the switch state are always saved,
		// and the typed password is saved only while tf is true. With tf false, the stored
		// password stays as the switch listener cleared it.
		String account = accountText.getText().toString();
		String password = passwordText.getText().toString();



		AccountUtil.saveMainLoginName(account);
		AccountUtil.saveMainSavePwd(isTf());

		if (isTf()){
			AccountUtil.saveMainLoginPwd(password);
		}


	}

	@Override
	public <T> AutoDisposeConverter<T> bindAutoDispose() {
		// Subscriptions converted with this end at ON_DESTROY.
		return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
	}

}
