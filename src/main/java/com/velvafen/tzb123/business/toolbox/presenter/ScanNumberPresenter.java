/*
 * Presenter for the scan-number contract, with no behavior beyond what BaseMvpPresenter supplies.
 */
package com.velvafen.tzb123.business.toolbox.presenter;

import com.velvafen.tzb123.business.toolbox.contract.ScanNumberContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

public class ScanNumberPresenter extends BaseMvpPresenter<ScanNumberContract.IView> implements ScanNumberContract.IPresenter {
}
