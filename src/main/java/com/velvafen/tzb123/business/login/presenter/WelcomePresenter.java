/*
 * After the base onDestroy it calls bindAutoDispose on the view, a step the other presenters here
 * take in onStop.
 */
package com.velvafen.tzb123.business.login.presenter;

import com.velvafen.tzb123.business.login.contract.WelcomeContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

public class WelcomePresenter extends BaseMvpPresenter<WelcomeContract.IView>
        implements WelcomeContract.IPresenter {

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mView.bindAutoDispose();
    }


}
