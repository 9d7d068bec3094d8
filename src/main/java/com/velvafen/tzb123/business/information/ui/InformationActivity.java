/*
 * Screen for editing the user's profile through name, phone, wechat, company type, company and
 * address fields. Fields are bound by ButterKnife in initContentView and filled by the presenter
 * from stored data. The save view reads them back into the presenter's update, and the company
 * type is picked from SelectCompanyTypeDialogFragment instead of typed. The presenter answers
 * through showProgress, dismissProgress, showErrorMsg and finally returnsList, which records
 * success in MMKV and closes the screen.
 */
package com.velvafen.tzb123.business.information.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.information.contract.InformationContract;
import com.velvafen.tzb123.business.information.model.InformationVo;
import com.velvafen.tzb123.business.information.presenter.InformationPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragmentBase;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(InformationPresenter.class)
public class InformationActivity extends BaseActivity<InformationContract.IView,  InformationPresenter> implements InformationContract.IView {

    public EditText nameContent;
    public EditText phoneContent;
    public EditText wechatContent;
    public TextView typeContent;
    public EditText companyContent;
    public EditText addressContent;
    public LinearLayout xz;
    public ImageView toobarback;


    public LoadingDialogFragmentBase mLoadingDialogFragment;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // xz is filled by ButterKnife.bind in initContentView; each click builds a new picker
        // dialog whose choice overwrites typeContent.
        xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCompanyTypeDialogFragment dialogFragment = SelectCompanyTypeDialogFragment.newInstance();
                dialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
                // Setting the listener after show still works because the listener is only read
                // when an option is clicked.
                dialogFragment.setSelectListener(new SelectCompanyTypeDialogFragment.SelectListener() {
                    @Override
                    public void onSelected(String type) {
                        typeContent.setText(type);
                    }
                });
            }
        });

        findViewById(R.id.tv_the_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments go in the order update expects: name, phone, wechat, type, company,
                // address; the typeContent text is sent as the industry.
                getMvpPresenter().update(nameContent.getText().toString(),phoneContent.getText().toString(),wechatContent.getText().toString(),typeContent.getText().toString(),
                        companyContent.getText().toString(),addressContent.getText().toString());
            }
        });
    }
    /** 修改toobar箭头的背景颜色 */
    public boolean onTouch(View v, MotionEvent event) {
        // Highlights the back arrow while pressed and clears it on release; returning false leaves
        // the event unconsumed, so the click that calls toobarBack still fires.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }
    /** 返回 */
    public void toobarBack(View view) {
        onBackPressed();
    }

    @Override
    public void showProgress() {
        // A new fragment is stored on each call so that dismissProgress acts on the one last shown
        // under the tag "dialog".
        mLoadingDialogFragment = LoadingDialogFragmentBase.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(mLoadingDialogFragment);
            transaction.commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // The checks cover dismissProgress arriving before any showProgress (field still null),
        // before the dialog exists, or after it is already hidden.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Null or empty messages show nothing; equals is called on the literal, so it is null-safe
        // ahead of the null check.
        if (!"".equals(msg) && msg != null) {
            showErrorAlertDialog(msg);
        }
    }

    @Override
    public void showInformation(InformationVo data) {
        nameContent.setText(data.getName());
        phoneContent.setText(data.getPhone());
        wechatContent.setText(data.getWeixin());
        // typeContent shows the stored industry, the same value update sends back from this field.
        typeContent.setText(data.getIndustry());
        companyContent.setText(data.getCompany());
        addressContent.setText(data.getAddress());
    }

    /** Disposes subscriptions when the activity is destroyed. */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        Lifecycle lifecycle = getLifecycle();
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, event));
    }

    @Override
    public void returnsList(int type) {
        // Type 1 shows the first success message and any other type the second; the presenter's
        // update passes 2.
        if (type==1){
            showSuccessAlertDialog("添加成功");
        }else {
            showSuccessAlertDialog("修改成功");
        }
        // The KEY_INFOR flag is written before finish so it is already stored when the screen
        // closes.
        MMKV.defaultMMKV().encode("KEY_INFOR", true);
        finish();
    }


}
