/*
 * Presenter for the data sync contract that adds no behaviour of its own and relies entirely on
 * BaseMvpPresenter.
 */
package com.velvafen.tzb123.business.mine.presenter;

import com.velvafen.tzb123.business.toolbox.contract.DataSynContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

public class DataSynPresenter extends BaseMvpPresenter<DataSynContract.IView> implements DataSynContract.IPresenter {
}
