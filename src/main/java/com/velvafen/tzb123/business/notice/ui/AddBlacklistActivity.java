/*
 * Form screen for one blacklist entry with phone, name and remark fields; its presenter is created
 * from the @CreatePresenter annotation and fills the fields through showData when an entry is
 * being edited. Tapping save checks that phone and name are not empty and passes the raw text to
 * the presenter. The presenter then calls back showProgress and dismissProgress around the
 * request, onError with the server message, or onSuccess, which shows a dialog and closes the
 * screen. The back icon is tinted while pressed and goes back on click.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.notice.contract.AddBlacklistContract;
import com.velvafen.tzb123.business.notice.model.BlacklistVo;
import com.velvafen.tzb123.business.notice.presenter.AddBlacklistPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(AddBlacklistPresenter.class)
public class AddBlacklistActivity extends BaseActivity<AddBlacklistContract.IView, AddBlacklistPresenter> implements AddBlacklistContract.IView {
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.ed_phone_number)
    EditText mEdPhoneNumber;
    @BindView(R.id.ed_name)
    EditText mEdName;
    @BindView(R.id.ed_remark)
    EditText mEdRemark;
    /**
     * Holds the dialog from the latest showProgress, which dismissProgress closes.
     */
    LoadingDialogFragment mLoadingDialogFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_add_blacklist);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showProgress() {
        //显示进度对话框
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded())
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        else
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void dismissProgress() {
        // The null check covers a dismissProgress that arrives before any showProgress.
        if (mLoadingDialogFragment != null)
            mLoadingDialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public void onError(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void onSuccess() {
        showSuccessAlertDialog("保存成功");
        // The activity finishes right after the success dialog is requested.
        finish();
    }

    @Override
    public void showData(@NonNull BlacklistVo blacklistVo) {
        mEdName.setText(blacklistVo.getName());
        mEdPhoneNumber.setText(blacklistVo.getPhone());
        mEdRemark.setText(blacklistVo.getRemark());
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View v) {
        onBackPressed();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent event) {
        // Only DOWN and UP change the tint; returning false leaves the event unconsumed, so the
        // click listener still gets it and goes back.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        String phoneNumber = mEdPhoneNumber.getText().toString();
        // Phone is checked first, so with both fields empty only the phone prompt appears; there
        // is no format check, and remark may be empty.
        if (TextUtils.isEmpty(phoneNumber)) {
            showErrorAlertDialog("请输入手机号码");
            return;
        }
        String name = mEdName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showErrorAlertDialog("请输入姓名");
            return;
        }
        String remark = mEdRemark.getText().toString();
        getMvpPresenter().save(phoneNumber, name, remark);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams bound with this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
