/*
 * Presenter that adds only teardown to the call contract: on destroy it runs the base cleanup
 * first, then calls the view's bindAutoDispose.
 */
package com.velvafen.tzb123.business.toolbox.presenter;

import com.velvafen.tzb123.business.toolbox.contract.CallContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

public class CallPresenter extends BaseMvpPresenter<CallContract.IView> implements CallContract.IPresenter {

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.bindAutoDispose();
    }
}
