/*
 * Declares the stock-in contract: the presenter submits a barcode with a number and deletes by
 * list position, and the view answers with a voice cue, an error text, or list callbacks that each
 * receive the presenter's whole accumulated list.
 */
package com.velvafen.tzb123.business.toolbox.contract;

import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4InputVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

/**
 * Description:入库-契约类
 */

public interface InputStockContract {
    interface IView extends BaseMvpView {
        void playVoice();

        void showError(String content);

        void refreshListAfterDelete(List<ExpressInfo4InputVo> dataList);

        void onInputSuccess(String barcode, List<ExpressInfo4InputVo> dataList);

        void onInputFail(List<ExpressInfo4InputVo> dataList);
    }

    interface IPresenter {
        void inputStock(String barcode, String number);

        void deleteItem(int position);
    }
}
