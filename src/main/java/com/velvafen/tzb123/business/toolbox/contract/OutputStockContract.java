/*
 * Declares the stock-out contract: the presenter submits one scanned string, and the view gets a
 * voice cue, an error text, or success and fail callbacks carrying the full accumulated result
 * list.
 */
package com.velvafen.tzb123.business.toolbox.contract;

import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4OutputVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

/**
 * Description:出库-契约类
 */

public interface OutputStockContract {
    interface IView extends BaseMvpView {
        void playVoice();

        void showError(String content);

        void onOutputSuccess(List<ExpressInfo4OutputVo> dataList);

        void onOutputFail(List<ExpressInfo4OutputVo> dataList);

    }

    interface IPresenter {
        void outputStock(String input);
    }
}
