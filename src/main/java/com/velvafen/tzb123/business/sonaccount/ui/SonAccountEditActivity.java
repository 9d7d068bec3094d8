/*
 * Form screen that either adds a new sub-account or edits one passed in through the intent. The
 * mode depends on whether the intent has extras. initContentView uses the "SonAccountVo" extra to
 * prefill the fields and change the title and button text. The save handler in onCreate reads the
 * same extra again and calls presenter.update instead of presenter.add. The presenter answers
 * through returnsList, showErrorMsg and the progress methods. returnsList shows a success dialog
 * whose callback finishes the activity.
 */
package com.velvafen.tzb123.business.sonaccount.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.sonaccount.contract.SonAccountEditContract;
import com.velvafen.tzb123.business.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.business.sonaccount.presenter.SonAccountEditPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragmentBase;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(SonAccountEditPresenter.class)
public class SonAccountEditActivity extends BaseActivity<SonAccountEditContract.IView, SonAccountEditPresenter> implements SonAccountEditContract.IView {
    public LoadingDialogFragmentBase mLoadingDialogFragment;
    public ImageView toolbar;
    public TextView tvTheSave;
    public TextView viewtitle;
    public EditText accountContent;
    public EditText passwordContent;
    public EditText nameContent;
    /**
     * This field is never prefilled, so in edit mode the user must retype the password before a
     * submit can go through.
     */
    public EditText okpasswordContent;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_son_account_edit);
        ButterKnife.bind(this);
        // Any extras bundle counts as edit mode. In that mode the title becomes "修改子账号" (edit
        // sub-account) and the button reads "提交" (submit).
        Bundle bundle = getIntent().getExtras();
        // extras carry an existing sub-account to edit
        if (bundle != null) {
            viewtitle.setText("修改子账号");
            tvTheSave.setText("提交");
            SonAccountVo vo = (SonAccountVo) bundle.getSerializable("SonAccountVo");
            accountContent.setText(vo.getSubAccount());
            passwordContent.setText(vo.getSubPwd());
            nameContent.setText(vo.getSubName());

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same checks run in both modes. An empty account aborts silently. A non-empty
        // password and confirmation that differ show an error. A request is sent only when
        // account, password and confirmation are all non-empty and equal, while the name may be
        // empty.
        tvTheSave.setOnClickListener(v -> {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // A fresh copy of the extra is deserialized on each click and gets the form values
                // before validation. It is sent to the presenter only if all checks pass.
                SonAccountVo vo = (SonAccountVo) bundle.getSerializable("SonAccountVo");
                vo.setSubAccount(accountContent.getText().toString());
                vo.setSubPwd(passwordContent.getText().toString());
                vo.setSubName(nameContent.getText().toString());
                if (accountContent.getText().toString().equals("")) {
                    return;
                }
                // Mismatch is checked only when both passwords are filled. For example, "abc"
                // against "abd" shows "两次密码输入不一致" (the passwords differ) and stops.
                if (!passwordContent.getText().toString().equals("") && !okpasswordContent.getText().toString().equals("")) {
                    String confirmPassword = okpasswordContent.getText().toString();
                    if(!passwordContent.getText().toString().equals(confirmPassword)){
                        showErrorAlertDialog("两次密码输入不一致");
                        return;
                    }

                }
                // This branch is reached only when all three fields are filled. For example,
                // password "abc" with an empty confirmation skips the mismatch check, lands in the
                // empty branch and sends nothing, with no message.
                if (accountContent.getText().toString().equals("") || passwordContent.getText().toString().equals("") || okpasswordContent.getText().toString().equals("")) {

                } else {
                    String confirmPassword = okpasswordContent.getText().toString();
                    if(passwordContent.getText().toString().equals(confirmPassword)){
                        getMvpPresenter().update(vo);

                    }
                }

            } else {
                // Add mode starts from a new SonAccountVo and applies the same checks before
                // calling presenter.add.
                SonAccountVo vo = new SonAccountVo();
                vo.setSubAccount(accountContent.getText().toString());
                vo.setSubPwd(passwordContent.getText().toString());
                vo.setSubName(nameContent.getText().toString());
                if (accountContent.getText().toString().equals("")) {
                    return;
                }
                if (!passwordContent.getText().toString().equals("") && !okpasswordContent.getText().toString().equals("")) {
                    String confirmPassword = okpasswordContent.getText().toString();
                    if(!passwordContent.getText().toString().equals(confirmPassword)){
                        showErrorAlertDialog("两次密码输入不一致");
                        return;
                    }


                }
                if (accountContent.getText().toString().equals("") || passwordContent.getText().toString().equals("") || okpasswordContent.getText().toString().equals("")) {

                } else {
                    String confirmPassword = okpasswordContent.getText().toString();
                    if(passwordContent.getText().toString().equals(confirmPassword)){
                        getMvpPresenter().add(vo);
                    }
                }

            }
        });

    }

    // highlights the back button while it is pressed
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toolbar.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toolbar.setBackgroundResource(R.color.transparent);
        }
        // Returning false keeps the touch unconsumed, so toobarBack still runs on click.
        return false;
    }

    public void toobarBack(View v) {
        onBackPressed();
    }

    @Override
    public void returnsList(int btnType) {
        // A btnType of 1 shows "添加成功" (added). Any other value shows "修改成功" (updated). Both
        // dialogs finish the activity through this::finish.
        if (btnType == 1) {
            showSuccessAlertDialog("添加成功", this::finish);
        } else {
            showSuccessAlertDialog("修改成功", this::finish);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and overwrites the reference, so dismissProgress closes
        // only the latest one.
        mLoadingDialogFragment = LoadingDialogFragmentBase.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(mLoadingDialogFragment);
            ft.commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // The field is null until the first showProgress. Dismissal happens only while the dialog
        // is showing.
        if (mLoadingDialogFragment != null) {
            if (mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
                mLoadingDialogFragment.dismiss();
            }
        }
    }

    // subscriptions are disposed when the activity is destroyed
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams converted with this are disposed at ON_DESTROY, which keeps presenter
        // callbacks from reaching a destroyed screen.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
