/*
 * Defines the view callbacks and the presenter entry point for scanning barcodes to output stock
 * and showing the result of each scan.
 */
package com.velvafen.tzb123.business.toolbox.signed.contract;

import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4OutputVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface OutputStockContract {

    interface IView extends BaseMvpView {

        /**
         * In OutputStockPresenter both result callbacks receive the whole accumulated list, not
         * just the newest entry.
         */
        void onOutputSuccess(List<ExpressInfo4OutputVo> dataList);

        void onOutputFail(List<ExpressInfo4OutputVo> dataList);

        void showError(String msg);

        void playVoice();

    }

    interface IPresenter {

        void outputStock(String barcode);
    }
}
