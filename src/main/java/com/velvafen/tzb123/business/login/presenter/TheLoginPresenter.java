/*
 * Presenter for the login screen that adds no behaviour to the base MVP presenter.
 */
package com.velvafen.tzb123.business.login.presenter;

import com.velvafen.tzb123.business.login.contract.TheLoginContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

public class TheLoginPresenter extends BaseMvpPresenter<TheLoginContract.IView>
        implements TheLoginContract.IPresenter {

}
