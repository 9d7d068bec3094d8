/*
 * User-agreement screen that shows a static layout and closes from the toolbar back button, which
 * tints while pressed. BaseActivity wires up the view and presenter through its type arguments and
 * the CreatePresenter annotation. The activity gives the presenter an AutoDispose converter that
 * ends subscriptions when the activity is destroyed.
 */
package com.velvafen.tzb123.business.login.termsservice.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.login.termsservice.contract.UserAgreementContract;
import com.velvafen.tzb123.business.login.termsservice.presenter.TermsServicePresenter;
import com.velvafen.tzb123.business.login.termsservice.presenter.UserAgreementPresenter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 用户协议
 */
@CreatePresenter(TermsServicePresenter.class)
public class UserAgreementActivity extends BaseActivity<UserAgreementContract.IView,
        UserAgreementPresenter> implements UserAgreementContract.IView {

    @Override
    protected void initContentView() {
        // The findViewById call in onCreate relies on this layout already being set by the time
        // super.onCreate returns.
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 后退键关闭页面
        ImageView toobarBackView = findViewById(R.id.toobarback);
        toobarBackView.setOnClickListener(v -> finish());
        // Only tints the button while it is pressed: ACTION_DOWN sets the pressed colour and
        // ACTION_UP clears it. Other actions, such as ACTION_CANCEL, leave the tint unchanged.
        toobarBackView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                toobarBackView.setBackgroundResource(R.color.fanhuibg);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                toobarBackView.setBackgroundResource(R.color.transparent);
            }
            // Returning false leaves the event unconsumed, so the click listener above still gets
            // the tap and calls finish.
            return false;
        });

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
