/*
 * Records stock-in scans. inputStock skips a barcode that is already in the list, plays a sound
 * and sends the barcode to the server. Its callbacks add a success or failure entry and pass the
 * whole list to the view. deleteItem removes an entry by position from that same list, which is
 * the presenter's only state.
 */
package com.velvafen.tzb123.business.toolbox.stock.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4InputVo;
import com.velvafen.tzb123.business.toolbox.stock.contract.InputStockContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.StockApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

public class InputStockPresenter extends BaseMvpPresenter<InputStockContract.IView> implements InputStockContract.IPresenter {

    /**
     * Entries are kept in scan order. The view receives this same object, so the positions it
     * reports match the indexes here.
     */
    private List<ExpressInfo4InputVo> mInputDataList = new ArrayList<>();

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void inputStock(String barcode, String itemNumber) {

        // A barcode is added to the list only once its request has answered, so a repeat scan made
        // before the first answer still gets through.
        for (ExpressInfo4InputVo expressInfoVo : mInputDataList) {
            if (expressInfoVo.getBarcode().equals(barcode)) {
                return;
            }
        }

        getMvpView().playVoice();

        OnSuccessAndFaultSub observer = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                getMvpView().onInputSuccess(barcode, getInputDataList(barcode, itemNumber, 1, "入库成功"));
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Code 0 counts as a rejected scan and is listed with status 0. Any other code
                // only shows the message, so that barcode stays off the list and can be scanned
                // again.
                if (errorCode == 0) {
                    getMvpView().onInputFail(getInputDataList(barcode, itemNumber, 0, errorMsg));
                } else {
                    getMvpView().showError(errorMsg);
                }
            }
        });


        RxSubscribeManager.getInstance().rxAdd(observer);
        StockApiSubscribe.inputStock(barcode, itemNumber, "", observer);
    }

    /**
     * Adds one entry and returns the shared list itself, not a copy. For example, after two
     * successes the list holds two entries with status 1.
     */
    private List<ExpressInfo4InputVo> getInputDataList(String barcode, String itemNumber, int inputStatus, String statusHint) {
        ExpressInfo4InputVo expressInfoVo = new ExpressInfo4InputVo();
        expressInfoVo.setBarcode(barcode);
        expressInfoVo.setInputStatus(inputStatus);
        expressInfoVo.setInputStatusHint(statusHint);
        expressInfoVo.setNumber(itemNumber);
        mInputDataList.add(expressInfoVo);

        return mInputDataList;
    }

    @Override
    public void deleteItem(int position) {
        mInputDataList.remove(position);
        getMvpView().refreshListAfterDelete(mInputDataList);
    }
}
