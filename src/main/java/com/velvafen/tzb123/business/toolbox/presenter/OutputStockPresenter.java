/*
 * Signs parcels out of stock and keeps a running log of results in mDataList. outputStock skips a
 * barcode already logged, plays a voice cue, registers a subscriber with RxSubscribeManager and
 * starts the request; a success or code-0 fault appends a timestamped entry and passes the whole
 * list to the view, while other faults only show the message. onStop calls the view's
 * bindAutoDispose after the base handling.
 */
package com.velvafen.tzb123.business.toolbox.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.contract.OutputStockContract;
import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4OutputVo;
import com.velvafen.tzb123.common.util.tool.TimeUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.StockApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:出库 - 业务层
 */

public class OutputStockPresenter extends BaseMvpPresenter<OutputStockContract.IView>
        implements OutputStockContract.IPresenter {

    public List<ExpressInfo4OutputVo> mDataList = new ArrayList<>();

    @Override
    public void onCreate(Intent intent, BaseMvpView lifecycleOwner) {
        super.onCreate(intent, lifecycleOwner);
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void outputStock(final String barcode) {
        // Only barcodes that already got a reply are in the list; a match returns with no voice
        // cue or message.
        for (ExpressInfo4OutputVo expressInfo4OutputVo : mDataList) {
            if (expressInfo4OutputVo.getBarcode().equals(barcode)) {
                return;
            }
        }
        getMvpView().playVoice();
        OnSuccessAndFaultSub onSuccessAndFaultSub =
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String msg) {
                        getMvpView().onOutputSuccess(getOutputDataList(barcode, 1, "签收成功"));
                    }

                    @Override
                    public void onFault(int fault, String msg) {
                        // Code 0 records a failed entry with status 0 and the message as its hint,
                        // so the barcode is then skipped; any other code adds nothing, leaving the
                        // barcode free to be scanned again.
                        if (fault == 0) {
                            getMvpView().onOutputFail(getOutputDataList(barcode, 0, msg));
                        } else {
                            getMvpView().showError(msg);
                        }
                    }
                });
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        StockApiSubscribe.outputStock(barcode, 0L, onSuccessAndFaultSub);
    }

    private List<ExpressInfo4OutputVo> getOutputDataList(String barcode, int outputStatus, String outputStatusHint) {
        ExpressInfo4OutputVo expressInfo4OutputVo = new ExpressInfo4OutputVo();
        expressInfo4OutputVo.setBarcode(barcode);
        // The status and hint go through setters named for input on this output entry: 1 with the
        // fixed success hint, or 0 with the fault message.
        expressInfo4OutputVo.setInputStatus(outputStatus);
        expressInfo4OutputVo.setInputStatusHint(outputStatusHint);
        // substring(11) drops the first 11 characters of the TimeUtil string and keeps the rest as
        // the time; a string shorter than 11 characters would throw
        // StringIndexOutOfBoundsException.
        expressInfo4OutputVo.setTime(TimeUtil.getCurrentDateTime().substring(11));
        mDataList.add(expressInfo4OutputVo);
        return mDataList;
    }
}
