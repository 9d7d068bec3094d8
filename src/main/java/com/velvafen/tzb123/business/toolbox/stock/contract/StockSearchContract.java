/*
 * Pairs a stock search view with a presenter that searches by date string, key and numeric type
 * one page at a time, edits a record's number by id, and deletes by id and list position.
 */
package com.velvafen.tzb123.business.toolbox.stock.contract;

import com.velvafen.tzb123.business.toolbox.stock.model.StockSearchVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface StockSearchContract {
    interface IView extends BaseMvpView {
        void editData();

        void deleteData(int position);

        void showProgress();

        void showDataList(List<StockSearchVo> list);

        void showErrorMsg(String msg);

        void dismissProgress();
    }

    interface IPresenter {
        void getStockSearchList(String data, String key, int type, int page);

        void editStock(String id, String newNumber);

        void delById(String id, int position);
    }
}
