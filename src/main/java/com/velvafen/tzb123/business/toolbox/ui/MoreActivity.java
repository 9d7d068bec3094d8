/*
 * A back button plus an account logout flow made of a confirm dialog, cache clearing, an input
 * frame and the presenter's loginOut. Tapping logout asks for confirmation. flWaybillNumber
 * becomes visible only if CacheDataManager.clearAllCache then succeeds. The frame's confirm button
 * sends the typed text to loginOut. The presenter replies through logoutSuccess, which opens the
 * login screen, or through showErrorMsg.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.login.ui.TheLoginActivity;
import com.velvafen.tzb123.business.toolbox.contract.MoreContract;
import com.velvafen.tzb123.business.toolbox.presenter.MorePresenter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.CacheDataManager;

import com.uber.autodispose.AutoDisposeConverter;

@CreatePresenter(MorePresenter.class)
public class MoreActivity extends BaseActivity<MoreContract.IView, MorePresenter> implements MoreContract.IView {

    public ImageView toobarback;
    public TextView logout;
    public TextView title;
    public FrameLayout flWaybillNumber;
    public EditText edWaybill;
    public TextView tvCancelWaybill;
    public TextView tvConfirmWaybill;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title and edWaybill are set only by the binding made in initContentView, so they must be
        // bound before these lines run.
        title.setText("请输入登录密码");
        SpannableString string=new SpannableString("请输入登录密码");
        edWaybill.setHint(string);

    }

    /**
     * Same press highlight as the other screens. Returning false keeps the click working.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }
        /**
         * 退出登录
         */
        public void onViewClicked (View view){
            switch (view.getId()) {
                case R.id.logout:
                    // The lambda runs only if the user confirms. If clearing returns false, the
                    // frame stays hidden and nothing else happens.
                    showDelConfirmDialog(() -> {
                        if (CacheDataManager.clearAllCache(this)) {
                            flWaybillNumber.setVisibility(View.VISIBLE);

                        }
                    }, "确定注销账号");

                    break;
                case R.id.toobarback:
                    onBackPressed();
                    break;
                case R.id.tv_cancel_waybill:
                    flWaybillNumber.setVisibility(View.INVISIBLE);
                    break;
                case R.id.tv_confirm_waybill:
                    // Empty input skips the request, but the frame is hidden either way, so the
                    // user has to tap logout again to retry.
                    if(!TextUtils.isEmpty(edWaybill.getText().toString())) {
                        getMvpPresenter().loginOut(edWaybill.getText().toString());
                    }
                    flWaybillNumber. setVisibility(View.INVISIBLE);
                    break;
            }
    }

    /**
     * The msg text is ignored; success only navigates.
     */
    @Override
    public void logoutSuccess(String msg) {
        //退出登录成功，跳转到登录页面
        navigatorTo(TheLoginActivity.class);
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
