/*
 * Pairs a stock record view with a presenter that lists records by date string and code, edits a
 * record's number by id, and deletes by id and list position.
 */
package com.velvafen.tzb123.business.toolbox.stock.contract;

import com.velvafen.tzb123.business.toolbox.stock.model.StockRecordVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface StockRecordContract {
    interface IView extends BaseMvpView {
        void editData();
        void showProgress(boolean isRefresh);

        void showDataList(List<StockRecordVo> list);
        /**
         * Overload that also takes one StockRecordVo beside the rows, the same type as the
         * data_stats object of StockRecordResponseVo.
         */
        void showDataList(List<StockRecordVo> list, StockRecordVo stats);

        void showErrorMsg(String msg);

        void dismissProgress(boolean isRefresh);
    }

    interface IPresenter {
        void getStockList(String data, String code, boolean isRefresh);

        void editStock(String id, String newNumber);

        void delById(String id, int position);
    }
}
