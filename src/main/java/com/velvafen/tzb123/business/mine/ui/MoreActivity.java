/*
 * Shows the More screen, whose logout entry deregisters the account in two steps. Tapping logout
 * asks for confirmation and clears the app cache. Only if clearing succeeds does it reveal an
 * overlay asking for the login password. Confirming sends a non-empty password to
 * MorePresenter.loginOut, and the result arrives in logoutSuccess, which opens the login screen,
 * or in showErrorMsg.
 */
package com.velvafen.tzb123.business.mine.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.login.ui.TheLoginActivity;
import com.velvafen.tzb123.business.mine.contract.MoreContract;
import com.velvafen.tzb123.business.mine.presenter.MorePresenter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.CacheDataManager;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * 更多展示页面
 */
@CreatePresenter(MorePresenter.class)
public class MoreActivity extends BaseActivity<MoreContract.IView, MorePresenter> implements MoreContract.IView {

    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_waybill)
    EditText edWaybill;
    @BindView(R.id.tv_cancel_waybill)
    TextView tvCancelWaybill;
    @BindView(R.id.tv_confirm_waybill)
    TextView tvConfirmWaybill;
    @BindView(R.id.fl_waybill_number)
    FrameLayout flWaybillNumber;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title and edWaybill are used right after super.onCreate, so the binding done in
        // initContentView must already have happened by this point.
        title.setText("请输入登录密码");
        SpannableString content = new SpannableString("请输入登录密码");
        edWaybill.setHint(content);
    }

    @OnClick({R.id.toobarback, R.id.logout,R.id.tv_confirm_waybill,R.id.tv_cancel_waybill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toobarback:
                onBackPressed();
                break;
            case R.id.logout:
                showDelConfirmDialog(() -> {
                    // The password overlay appears only when clearAllCache reports success; on
                    // failure the dialog closes and nothing else happens.
                    if(CacheDataManager.clearAllCache(this)){
                        flWaybillNumber.setVisibility(View.VISIBLE);
                    }
                },"确定注销账号");

                break;
            case R.id.tv_confirm_waybill://确定输入密码
                // An empty box sends nothing, yet the overlay is hidden either way, so confirming
                // with no text just closes it.
                if(!TextUtils.isEmpty(edWaybill.getText().toString())){
                    getMvpPresenter().loginOut(edWaybill.getText().toString());
                }
                flWaybillNumber.setVisibility(View.INVISIBLE);

                break;
            case R.id.tv_cancel_waybill://取消输入密码
                flWaybillNumber.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        // Highlights the back icon while it is pressed and restores transparency on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        // Returning false leaves the event unconsumed, so the click listener still gets the tap
        // and onViewClicked runs.
        return false;
    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @Override
    public void logoutSuccess(String logoutSuccess) {
        // Opens the login screen; this activity is not finished here.
        navigatorTo(TheLoginActivity.class);//跳转登录页面
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }
}
