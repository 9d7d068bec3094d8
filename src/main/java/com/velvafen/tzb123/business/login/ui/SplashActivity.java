/*
 * Splash screen paired with SplashPresenter through the CreatePresenter annotation. showLoginPage,
 * called through SplashContract.IView, opens WelcomeActivity and finishes this activity.
 * bindAutoDispose lets streams disposed at ON_DESTROY of this activity.
 */
package com.velvafen.tzb123.business.login.ui;

import androidx.lifecycle.Lifecycle;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.login.contract.SplashContract;
import com.velvafen.tzb123.business.login.presenter.SplashPresenter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 启动页：SplashPresenter 延时后进入欢迎页
 */
@CreatePresenter(SplashPresenter.class)
public class SplashActivity extends BaseActivity<SplashContract.IView, SplashPresenter> implements SplashContract.IView {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void showLoginPage() {
        navigatorTo(WelcomeActivity.class);
        // Finishing removes the splash from the back stack, so going back from the welcome page
        // does not return here.
        finish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
