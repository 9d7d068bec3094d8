/*
 * Serves as a form that creates or edits a SonAccountVo. Whether the intent carries any extras
 * decides the mode. In edit mode, initContentView changes the title and save-button text and
 * prefills account, password and name from the "SonAccountVo" extra. The save click copies the
 * fields into that extra's object, or into a new one, validates them, and calls the presenter's
 * update or add. The presenter reports back through returnsList, showErrorMsg and the progress
 * methods, and returnsList closes the screen after a success dialog.
 */
package com.velvafen.tzb123.business.mine.sonaccount.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.mine.sonaccount.contract.SonAccountEditContract;
import com.velvafen.tzb123.business.mine.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.business.mine.sonaccount.presenter.SonAccountEditPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(SonAccountEditPresenter.class)
public class SonAccountEditActivity extends BaseActivity<SonAccountEditContract.IView, SonAccountEditPresenter>
        implements SonAccountEditContract.IView{

    @BindView(R.id.toobarback)
    ImageView toolbar;

    @BindView(R.id.tv_the_save)
    TextView tvTheSave;

    @BindView(R.id.viewtitle)
    TextView viewtitle;

    @BindView(R.id.account_content)
    EditText accountContent;

    @BindView(R.id.password_content)
    EditText passwordContent;

    @BindView(R.id.name_content)
    EditText nameContent;

    @BindView(R.id.okpassword_content)
    EditText okpasswordContent;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_son_account_edit);
        // Views must be bound before the extras are used to fill them.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Any extras bundle selects edit mode, not only one holding "SonAccountVo". The
        // confirm-password field is not prefilled, so an edit can only be saved after the password
        // is typed again there.
        if(bundle!=null){
            viewtitle.setText("修改子账号");
            tvTheSave.setText("提交");
            SonAccountVo sonAccountVo = (SonAccountVo) bundle.getSerializable("SonAccountVo");
            accountContent.setText(sonAccountVo.getSubAccount());
            passwordContent.setText(sonAccountVo.getSubPwd());
            nameContent.setText(sonAccountVo.getSubName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is decided again on each click by the same extras test used in initContentView.
        tvTheSave.setOnClickListener(view -> {
            SonAccountVo sonAccountVo;
            Bundle bundle = getIntent().getExtras();
            if(bundle!=null){
                sonAccountVo = (SonAccountVo) bundle.getSerializable("SonAccountVo");
                // Fields are copied into the object before validation. The confirm field is never
                // stored; it is only compared.
                sonAccountVo.setSubAccount(accountContent.getText().toString());
                sonAccountVo.setSubPwd(passwordContent.getText().toString());
                sonAccountVo.setSubName(nameContent.getText().toString());
                // An empty account ends the click silently, with no dialog.
                if("".equals(accountContent.getText().toString())){
                    return;
                }
                // The mismatch dialog appears only when both password fields are filled and
                // differ.
                if(!"".equals(passwordContent.getText().toString())
                        && !"".equals(okpasswordContent.getText().toString())
                        && !okpasswordContent.getText().toString().equals(passwordContent.getText().toString())){
                    showErrorAlertDialog("两次密码输入不一致");
                    return;
                }
                // The presenter is called only when account, password and confirm are all
                // non-empty and equal; the name may be empty. For example, password "abc" with an
                // empty confirm passes neither check, so nothing happens.
                if(!"".equals(accountContent.getText().toString())
                        && !"".equals(passwordContent.getText().toString())
                        && !"".equals(okpasswordContent.getText().toString())
                        && okpasswordContent.getText().toString().equals(passwordContent.getText().toString())){
                    getMvpPresenter().update(sonAccountVo);
                }
            }else{
                // The create path repeats the edit branch's checks on a new object, so changes to
                // validation must be made in both branches.
                sonAccountVo = new SonAccountVo();
                sonAccountVo.setSubAccount(accountContent.getText().toString());
                sonAccountVo.setSubPwd(passwordContent.getText().toString());
                sonAccountVo.setSubName(nameContent.getText().toString());
                if("".equals(accountContent.getText().toString())){
                    return;
                }
                if(!"".equals(passwordContent.getText().toString())
                        && !"".equals(okpasswordContent.getText().toString())
                        && !okpasswordContent.getText().toString().equals(passwordContent.getText().toString())){
                    showErrorAlertDialog("两次密码输入不一致");
                    return;
                }
                if(!"".equals(accountContent.getText().toString())
                        && !"".equals(passwordContent.getText().toString())
                        && !"".equals(okpasswordContent.getText().toString())
                        && okpasswordContent.getText().toString().equals(passwordContent.getText().toString())){
                    // add runs with the same preconditions as update above.
                    getMvpPresenter().add(sonAccountVo);
                }
            }



        });

    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view){
        this.finish();
    }


    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent motionEvent){
        // The press highlight is set on down and cleared on up; returning false keeps toobarBack
        // reachable.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            toolbar.setBackgroundResource(R.color.fanhuibg);
        }else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
            toolbar.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @Override
    public void showErrorMsg(String msg) {
        // Unlike the list screen, an error here leaves the form open so the input can be
        // corrected.
        showErrorAlertDialog(msg);
    }

    @Override
    public void returnsList(int id) {
        // Only id 1 selects the first message; any other value selects the second. Both finish the
        // activity once the dialog's callback runs.
        if(id==1){
            showSuccessAlertDialog("添加成功",() ->{
                this.finish();
            });
        }else{
            showSuccessAlertDialog("修改成功",() ->{
                this.finish();
            });
        }
    }

    LoadingDialogFragment mLoadingDialogFragment;

    //默认Loading加载进度条
    @Override
    public void showProgress() {
        // Any earlier loading dialog is dismissed before a new one is created and shown.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(mLoadingDialogFragment).commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Safe to call when no dialog was shown or it is already gone; in that case it does
        // nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed at ON_DESTROY, so late results cannot
        // reach a destroyed form.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
