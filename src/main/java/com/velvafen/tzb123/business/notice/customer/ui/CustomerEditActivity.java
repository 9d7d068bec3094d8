/*
 * Edits a customer's phone and name. Save checks the phone format and then asks the presenter to
 * look up that number. The presenter answers through showPhoneType, which builds a ContactTable
 * from the fields. Depending on the record found, it submits the contact, asks before overwriting,
 * or only shows a toast. showData pre-fills the fields, and showSuccess closes the screen.
 */
package com.velvafen.tzb123.business.notice.customer.ui;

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
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.notice.customer.contract.CustomerEditContract;
import com.velvafen.tzb123.business.notice.customer.model.CustomerVo;
import com.velvafen.tzb123.business.notice.customer.presenter.CustomerEditPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.source.database.table.ContactTable;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.util.PhoneUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(CustomerEditPresenter.class)
public class CustomerEditActivity extends BaseActivity<CustomerEditContract.IView, CustomerEditPresenter> implements CustomerEditContract.IView {
    @BindView(R.id.toobarback)
    ImageView  toobarback;
    @BindView(R.id.phone_content)
    EditText  phoneContent;
    @BindView(R.id.name_content)
    EditText  nameContent;
    LoadingDialogFragment mLoadingDialogFragment;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_customer_edit);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The save button is found by hand; ButterKnife does not bind it.
        TextView tvSave = findViewById(R.id.tv_the_save);
        tvSave.setOnClickListener((view) -> {
            // An invalid number shows an error dialog and the presenter is never called.
            if (PhoneUtil.isPhone(phoneContent.getText().toString())) {
                getMvpPresenter().getCustomerByPhone(phoneContent.getText().toString());
            }else {
                showErrorMsg("请输入正确到号码！");
            }

        });
    }

    @Override
    public void showPhoneType(CustomerTable customerVO) {
        // The contact takes its phone from the lookup result, its name from the field, the current
        // time in milliseconds, an empty remark and group 0.
        ContactTable mContactTable =new ContactTable();
        mContactTable.setPhone(customerVO.getPhone());
        mContactTable.setTime(System.currentTimeMillis());
        mContactTable.setName(nameContent.getText().toString());

            mContactTable.setRemark("");
        mContactTable.setGroup(0);

        // Existing record: its id is copied, then photoType 3 only shows a toast, 2 deletes from
        // the blacklist after confirmation, and 1 submits after confirmation. Any other type
        // leaves the save without effect.
        if (null !=customerVO.getId()){
            mContactTable.setId(customerVO.getId());
           if (customerVO.getPhotoType()==3){
               BaseToast.getToast().showMessage(this,"联系人号码已存在");
           }else if (customerVO.getPhotoType()==2){
               showDelConfirmDialog(() -> getMvpPresenter().deleteBlackListByPhone(mContactTable),"该号码为黑名单号码,是否覆盖？");
           }else if (customerVO.getPhotoType()==1){
               showDelConfirmDialog(() -> getMvpPresenter().submit(mContactTable),"该号码为老客户,是否覆盖？");

           }
        }else {
            // A new number is submitted without any confirmation.
            getMvpPresenter().submit(mContactTable);
        }

    }

    @OnClick(R.id.toobarback)
    public void backCliack() {
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showSuccess() {
        // Closing here returns to the list screen.
        finish();
    }

    @Override
    public void showData(CustomerVo vo) {
        phoneContent.setText(vo.getPhone());
        nameContent.setText(vo.getName());
    }

    /**
     * Same pressed-state feedback as the list screen; false lets the click reach backCliack.
     */
    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @Override
    public void showProgress() {
        // Closes any earlier loading dialog before making a new one.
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
        // Safe to call when no dialog is showing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter subscriptions end when this activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
