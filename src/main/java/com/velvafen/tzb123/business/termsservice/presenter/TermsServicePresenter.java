/*
 * Presenter for the terms screen with no logic of its own: onCreate only defers to the base class,
 * and onStop, after the base handling, calls the view's bindAutoDispose, which in
 * TermsServieActivity builds a new converter bound to ON_DESTROY.
 */
package com.velvafen.tzb123.business.termsservice.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.termsservice.contract.TermsServiceContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * Description: 服务条款 的 业务层
 */

public class TermsServicePresenter extends BaseMvpPresenter<TermsServiceContract.IView>
        implements TermsServiceContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView lifecycleOwner) {
        super.onCreate(intent, lifecycleOwner);

    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

}
