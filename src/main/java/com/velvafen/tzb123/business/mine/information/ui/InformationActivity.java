/*
 * Shows the user's profile as six editable fields and saves them through InformationPresenter. The
 * presenter fills the fields from stored data when it is created. Tapping the xz row opens
 * SelectCompanyTypeDialogFragment, whose chosen label is written into typeContent, and the save
 * button sends the text of all six fields to update. The presenter's request callbacks then drive
 * this screen: showProgress and dismissProgress frame the request, showErrorMsg reports failures,
 * and returnsList shows a success alert and closes the activity.
 */
package com.velvafen.tzb123.business.mine.information.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.mine.information.contract.InformationContract;
import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.business.mine.information.presenter.InformationPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * @包名: com.velvafen.tzb123.business.mine.information.ui
 * @类名: InformationActivity
 * @描述: 个人信息
 **/
@CreatePresenter(InformationPresenter.class)
public class InformationActivity extends BaseActivity<InformationContract.IView, InformationPresenter>
        implements InformationContract.IView {
    @BindView(R.id.name_content)
    EditText nameContent;
    @BindView(R.id.phone_content)
    EditText phoneContent;
    @BindView(R.id.wechat_content)
    EditText wechatContent;
    @BindView(R.id.search_time)
    TextView typeContent;
    @BindView(R.id.company_content)
    EditText companyContent;
    @BindView(R.id.address_content)
    EditText addressContent;
    @BindView(R.id.xz)
    LinearLayout xz;
    @BindView(R.id.toobarback)
    ImageView toobarback;
    /**
     * Holds the loading dialog most recently shown; it is null before the first request.
     */
    LoadingDialogFragment mLoadingDialogFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_information);
        // onCreate below uses xz and the edit fields, so this binding must have run before those
        // listeners are attached.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        xz.setOnClickListener(view -> {
            SelectCompanyTypeDialogFragment selectCompanyTypeDialogFragment = SelectCompanyTypeDialogFragment.newInstance();
            selectCompanyTypeDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
            selectCompanyTypeDialogFragment.setSelectListener(type -> {
                // The picked label replaces typeContent's text. Nothing else records the choice,
                // so save reads it back from this view.
                typeContent.setText(type);
            });
        });

        TextView save = findViewById(R.id.tv_the_save);
        save.setOnClickListener(view -> {
            // Values are read from the views at click time, so an untouched field sends whatever
            // the presenter filled in from stored data, or its layout's text.
            getMvpPresenter().update(nameContent.getText().toString(), phoneContent.getText().toString(),
                    wechatContent.getText().toString(), typeContent.getText().toString(),
                    companyContent.getText().toString(), addressContent.getText().toString());
        });
    }

    /**
     * 显示失败的提示对话框
     *
     * @param msg
     */
    @Override
    public void showErrorMsg(String msg) {
        // "".equals(msg) is false for null, so evaluation reaches msg != null. An empty or null
        // message shows nothing.
        if (!"".equals(msg) && msg != null){
            showErrorAlertDialog(msg);
        }
    }

    /**
     *  显示进度条
     */
    @Override
    public void showProgress(){
        // Any earlier loading dialog is dismissed before the field is replaced, so a repeated
        // request does not leave an old one on screen without a reference.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        // 先判断是否被add过
        if (mLoadingDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void dismissProgress(){
        // Loading
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            // Reached only when a dialog was created and is still showing, so calling
            // dismissProgress before any showProgress, or twice, does nothing.
            mLoadingDialogFragment.dismiss();
        }
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view){
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent event){
        // Gives a pressed look: the background turns fanhuibg on ACTION_DOWN and goes back to
        // transparent on ACTION_UP.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            toobarback.setBackgroundResource(R.color.transparent);
        }
        // Returning false leaves the event unconsumed, so the click listener still fires and
        // toobarBack finishes the activity.
        return false;
    }

    @Override
    public void showInformation(InformationVo informationVo) {
        // Each field takes the matching InformationVo value. The weixin value fills wechatContent
        // and the industry value fills the type text.
        nameContent.setText(informationVo.getName());
        phoneContent.setText(informationVo.getPhone());
        wechatContent.setText(informationVo.getWeixin());
        typeContent.setText(informationVo.getIndustry());
        companyContent.setText(informationVo.getCompany());
        addressContent.setText(informationVo.getAddress());
    }

    @Override
    public void returnsList(int noticeTemplateStatus) {
        // Status 1 shows the add message and any other value shows the edit message. update passes
        // 2, so the edit message is the one shown, and finish runs either way.
        if (noticeTemplateStatus == 1){
            showSuccessAlertDialog("添加成功");
        }else{
            showSuccessAlertDialog("修改成功");
        }

        finish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
