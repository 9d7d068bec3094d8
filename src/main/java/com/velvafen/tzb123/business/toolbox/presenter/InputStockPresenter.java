/*
 * Submits scanned parcels into stock and keeps a running log of results. inputStock skips barcodes
 * already logged, plays a voice cue, registers a subscriber with RxSubscribeManager and starts the
 * request; the reply either appends an entry and passes the whole list to the view, or only shows
 * an error. deleteItem removes an entry by position and returns the list for redisplay.
 */
package com.velvafen.tzb123.business.toolbox.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.contract.InputStockContract;
import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4InputVo;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.StockApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:入库-业务层
 */

public class InputStockPresenter extends BaseMvpPresenter<InputStockContract.IView>
        implements InputStockContract.IPresenter {

    /**
     * Shared by the duplicate check, deleteItem and the result callbacks; the view is given this
     * same list object each time.
     */
    public List<ExpressInfo4InputVo> mInputDataList = new ArrayList<>();

    @Override
    public void onCreate(Intent intent, BaseMvpView lifecycleOwner) {
        super.onCreate(intent, lifecycleOwner);
    }

    @Override
    public void deleteItem(int position) {
        // position must lie between 0 and size()-1, otherwise ArrayList throws
        // IndexOutOfBoundsException.
        mInputDataList.remove(position);
        getMvpView().refreshListAfterDelete(mInputDataList);
    }

    @Override
    public void inputStock(final String barcode, final String number) {
        // Only barcodes that already got a reply are in the list; a match returns silently, with
        // no voice cue or message.
        for (ExpressInfo4InputVo expressInfo4InputVo : mInputDataList) {
            if (expressInfo4InputVo.getBarcode().equals(barcode)) {
                return;
            }
        }
        getMvpView().playVoice();
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String msg) {
                getMvpView().onInputSuccess(barcode, getInputDataList(barcode, number, 1, "入库成功"));
            }

            @Override
            public void onFault(int fault, String msg) {
                // Code 0 records a failed entry with status 0 and the message as its hint, which
                // blocks that barcode from being sent again; any other code only shows the message
                // and adds nothing, so the same barcode can be scanned again.
                if (fault == 0) {
                    getMvpView().onInputFail(getInputDataList(barcode, number, 0, msg));
                } else {
                    getMvpView().showError(msg);
                }
            }
        });
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        StockApiSubscribe.inputStock(barcode, number, "", onSuccessAndFaultSub);
    }

    private List<ExpressInfo4InputVo> getInputDataList(String barcode, String number, int inputStatus, String inputStatusHint) {
        ExpressInfo4InputVo expressInfo4InputVo = new ExpressInfo4InputVo();
        expressInfo4InputVo.setBarcode(barcode);
        expressInfo4InputVo.setInputStatus(inputStatus);
        expressInfo4InputVo.setInputStatusHint(inputStatusHint);
        expressInfo4InputVo.setNumber(number);
        mInputDataList.add(expressInfo4InputVo);
        return mInputDataList;
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

}
