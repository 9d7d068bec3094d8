/*
 * Presenter for BTActivity with no logic of its own; on destroy it runs the base cleanup and then
 * calls bindAutoDispose on the view.
 */
package com.velvafen.tzb123.business.toolbox.print;

import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

public class BTPresenter extends BaseMvpPresenter<BTContract.IView> implements BTContract.IPresenter {

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.bindAutoDispose();
    }
}
