/*
 * Push screen presenter with no behaviour of its own; everything comes from BaseMvpPresenter bound
 * to the push view contract.
 */
package com.velvafen.tzb123.business.home.presenter;

import com.velvafen.tzb123.business.home.contract.PushContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

public class PushPresenter extends BaseMvpPresenter<PushContract.IView> implements PushContract.IPresenter {
}
