/*
 * Shows the account login form for either a main account or a sub-account, and keeps what was
 * typed across visits. onResume fills the account and, when remembering is on, the password from
 * AccountUtil. onStop writes them back, and the switch listener updates tf and wipes the stored
 * password when it is turned off. The login button hands the typed credentials to the presenter,
 * and the IView callbacks below show or hide a loading dialog, show an error or move on to the
 * home screen.
 */
package com.velvafen.tzb123.business.login.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseFragment;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.login.contract.TheLoginFragmentContract;
import com.velvafen.tzb123.business.login.presenter.TheLoginFragmentPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.AccountUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * @describe 说明：账号登录（主账户/子账户）
 */
@CreatePresenter(TheLoginFragmentPresenter.class)
public class TheLoginFragment extends BaseFragment<TheLoginFragmentContract.IView,TheLoginFragmentPresenter> implements TheLoginFragmentContract.IView {

    /**
     * Remember-password flag read by onStop; it starts true and afterwards follows the switch
     * through its listener.
     */
    private  boolean tf=true;

    /**
     * Chooses which AccountUtil keys are used. Only a value equal to phone selects the
     * main-account keys; any other value, null included, selects the sub-account keys.
     * "childAccount" also relabels the form, which takes effect only if setType ran before
     * initContentView.
     */
    private String type;

    @BindView(R.id.phone_num)
    EditText accountText;//账号

    @BindView(R.id.login_password_num)
    EditText passwordText;//登录密码

    private Switch savePwdSwitch;//记住密码
    /**
     * Compared with type, so "phone" is the one value that means main account.
     */
    private String phone="phone"; //主账户登录

    Unbinder unbinder;
    /**
     * Most recent loading dialog; showProgress replaces it on every call and dismissProgress
     * leaves the reference in place.
     */
    LoadingDialogFragment mLoadingDialogFragment;
    @Override
    protected void initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mContentView = inflater.inflate(R.layout.fragment_login_the_login, container, false);
        // Binds accountText and passwordText; savePwdSwitch is not bound here and is looked up by
        // id further down.
        unbinder= ButterKnife.bind(this,mContentView);

        if ("childAccount".equals(getType())){
            ((TextView)mContentView.findViewById(R.id.tv_recharge)).setText("子账户");
            // This local hides the field but finds the same view by id, so the hint and plain-text
            // input also apply to the bound field.
            EditText accountText=mContentView.findViewById(R.id.phone_num);
            accountText.setHint("请输入子账户");
            accountText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        TextView theLogin = (TextView) mContentView.findViewById(R.id.tv_the_login);
        theLogin.setOnClickListener(view -> {
            String account=accountText.getText().toString();
            String password=passwordText.getText().toString();
            // Credentials go as typed, empty strings included; no check is made here before the
            // presenter call.
            getMvpPresenter().login(account,password,"web");
        });

        //注册账号
        TextView registeredAccount=(TextView)mContentView.findViewById(R.id.registered_account);
        registeredAccount.setOnClickListener(view -> navigatorTo(RegisteredActivity.class));

        //找回密码
        TextView returnPwd=mContentView.findViewById(R.id.retrieve_password);
        returnPwd.setOnClickListener(view -> navigatorTo(ResetPasswordActivity.class));

        // Looked up before onResume needs it, since onResume calls setChecked on it.
        savePwdSwitch=mContentView.findViewById(R.id.switch1);


        // Turning the switch off clears the password box and the stored password at once, not only
        // at the next onStop.
        savePwdSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                setTf(true);//记住密码
            }else{
                setTf(false);
                passwordText.setText("");//清除密码
                if (phone.equals(getType())){
                    AccountUtil.saveMainLoginPwd("");
                }else{
                    AccountUtil.saveSubLoginPwd("");
                }

            }
        });


    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Returns mContentView, the view built in initContentView, and discards what
        // super.onCreateView returns.
        return mContentView;
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showSuccessMsg() {
        navigatorTo(HomeActivity.class);
        // Finishing the host activity keeps back navigation from returning to the login screen.
        getActivity().finish();
    }

    @Override
    public void showProgress() {
        // Any earlier dialog is dismissed first so a second call does not leave it on screen; the
        // fresh instance then becomes the one dismissProgress acts on.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            getFragmentManager().
                    beginTransaction().
                    remove(mLoadingDialogFragment).
                    commitAllowingStateLoss();
        }else {
            mLoadingDialogFragment.show(getFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Dismisses only a dialog that exists and is showing, so a call before showProgress, or a
        // second call, does nothing.
        if (mLoadingDialogFragment!=null){
            if (mLoadingDialogFragment.getDialog()!=null){
                if (mLoadingDialogFragment.getDialog().isShowing()){
                    mLoadingDialogFragment.dismiss();
                }
            }
        }
    }

    /**
     * Restores the form each time the fragment resumes; the password comes back only when its
     * remember flag is set, otherwise it stays empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isRember=false;//默认不记住
        String accountNum="";
        String password="";
        if (phone.equals(getType())) {//主账户
            isRember=AccountUtil.isMainSavePwd();//获取是否记住密码
            accountNum=AccountUtil.getMainLoginName();//主账号
            if (isRember){
                password=AccountUtil.getMainLoginPwd();
            }
        }else{//子账户
            isRember=AccountUtil.isSubSavePwd();
            accountNum=AccountUtil.getSubLoginName();
            if (isRember){
                password=AccountUtil.getSubLoginPwd();
            }
        }
        // setChecked fires the listener only when the state changes; a false value can run it and
        // clear the box, which is why the text is set afterwards.
        savePwdSwitch.setChecked(isRember);
        accountText.setText(accountNum);
        passwordText.setText(password);
        // Places the cursor after the last character; for example, a restored 11-character account
        // gets selection 11.
        accountText.setSelection(accountNum.length());
        passwordText.setSelection(password.length());
    }

    /**
     * Saves on every stop: the account name always, the remember flag from tf, and the password
     * only while tf is true. With tf false, the switch listener has already cleared the stored
     * password.
     */
    @Override
    public void onStop() {
        super.onStop();
        String accountNum=accountText.getText().toString();
        String password=passwordText.getText().toString();
        if (phone.equals(getType())) {//主账户
            AccountUtil.saveMainLoginName(accountNum);
            AccountUtil.saveMainSavePwd(isTf());
            if (isTf()){
                AccountUtil.saveMainLoginPwd(password);
            }
        }else{//子账户
            AccountUtil.saveSubLoginName(accountNum);
            AccountUtil.saveSubSavePwd(isTf());
            if (isTf()){
                AccountUtil.saveSubLoginPwd(password);
            }
        }
    }

    public boolean isTf() {
        return tf;
    }

    public void setTf(boolean tf) {
        this.tf = tf;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted through this are disposed when the fragment reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
