/*
 * Presenter for the terms-of-service screen that adds no logic of its own to BaseMvpPresenter. Its
 * only extra step is asking the view held by the base class to build its ON_DESTROY-scoped
 * AutoDispose converter when the screen stops.
 */
package com.velvafen.tzb123.business.login.termsservice.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.login.termsservice.contract.TermsServiceContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public class TermsServicePresenter extends BaseMvpPresenter<TermsServiceContract.IView> implements TermsServiceContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after the base onStop, so the base presenter's own stop handling has already run.
        mView.bindAutoDispose();
    }
}
