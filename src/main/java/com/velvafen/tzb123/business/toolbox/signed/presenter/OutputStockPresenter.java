/*
 * Handles each scanned barcode for output stock: it skips barcodes already recorded, plays a
 * sound, sends the request and turns the response into a result entry. Results accumulate in one
 * list held by the presenter, and that list is handed to the view in full on each success or
 * server-reported failure, while other failures only show a message.
 */
package com.velvafen.tzb123.business.toolbox.signed.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4OutputVo;
import com.velvafen.tzb123.business.toolbox.signed.contract.OutputStockContract;
import com.velvafen.tzb123.common.util.tool.TimeUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.StockApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

public class OutputStockPresenter extends BaseMvpPresenter<OutputStockContract.IView> implements OutputStockContract.IPresenter {

    /**
     * Holds each result recorded so far, in scan order; it also serves as the duplicate filter,
     * and the same instance is passed to the view.
     */
    private List<ExpressInfo4OutputVo> mDataList = new ArrayList<>();

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void outputStock(String barcode) {

        // 检查重复
        for (ExpressInfo4OutputVo data : mDataList) {
            if (data.getBarcode().equals(barcode)) {
                return;
            }
        }
        getMvpView().playVoice();
        OnSuccessAndFaultSub successAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                getMvpView().onOutputSuccess(getOutputDataList(barcode, 1, "签收成功"));
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Error code 0 is recorded as a failed entry with status 0 and the server message;
                // any other code only shows the message, so that barcode can be scanned again.
                if (errorCode == 0) {
                    getMvpView().onOutputFail(getOutputDataList(barcode, 0, errorMsg));
                } else {
                    getMvpView().showError(errorMsg);
                }
            }
        });
        RxSubscribeManager.getInstance().rxAdd(successAndFaultSub);
        StockApiSubscribe.outputStock(barcode, 0L, successAndFaultSub);
    }

    private List<ExpressInfo4OutputVo> getOutputDataList(String barcode, int status, String hint) {
        ExpressInfo4OutputVo expressInfo4OutputVo = new ExpressInfo4OutputVo();
        expressInfo4OutputVo.setBarcode(barcode);
        expressInfo4OutputVo.setInputStatus(status);
        expressInfo4OutputVo.setInputStatusHint(hint);
        // Keeps the text after the first 11 characters; for a yyyy-MM-dd HH:mm:ss value, that is
        // the HH:mm:ss part.
        expressInfo4OutputVo.setTime(TimeUtil.getCurrentDateTime().substring(11));
        mDataList.add(expressInfo4OutputVo);
        return mDataList;
    }
}
