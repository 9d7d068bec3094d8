/*
 * Defines the stock search screen's MVP pair. The presenter fetches, deletes and edits stock rows.
 * The view answers with progress, error text, list refreshes, row removal, edit confirmation and
 * scanned barcodes.
 */
package com.velvafen.tzb123.business.stockSearch.contract;

import android.support.annotation.Nullable;

import com.talviria.app.library.mvp.BaseMvpView;
import com.velvafen.tzb123.business.stockSearch.model.StockSearchVO;

import java.util.List;

public interface StockSearchContract {

    interface IView extends BaseMvpView {

        void showProgress();

        void dismissProgress();

        void showErrorMsg(String msg);

        /**
         * The list may be null, so the view must handle a missing list.
         */
        void showDataList(@Nullable List<StockSearchVO> dataList);

        void deleteData(int index);

        void editData();

        void showScanCode(String barcode);
    }

    interface IPresenter {

        void getStockSearchList(String date, String stock_barcode, int page, int pageSize);

        void delById(String stock_number, int index);

        void editStock(String stock_number, String editText);
    }
}
