/*
 * Drives the stock search screen: it sends list, delete and edit requests through
 * StockAPISubscribe and turns each reply into a call on the view. Every request gets a new
 * OnSuccessAndFaultSub, which is first added to mRxSubscribeManager so that onStop can hand all of
 * them to rxDisposeAll. onCreate must run before the other methods, because it creates that
 * manager, loads today's list and subscribes to scanned barcodes on LiveDataBus until onDestroy.
 */
package com.velvafen.tzb123.business.stockSearch.presenter;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talviria.app.library.mvp.BaseMvpPresenter;
import com.talviria.app.library.mvp.BaseMvpView;
import com.talviria.app.library.util.GsonUtil;
import com.talviria.app.library.util.LiveDataBus;
import com.velvafen.tzb123.business.stockSearch.contract.StockSearchContract;
import com.velvafen.tzb123.business.stockSearch.model.StockSearchResponseVO;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.source.apiservice.StockAPISubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.Date;

public class StockSearchPresenter extends BaseMvpPresenter<StockSearchContract.IView> implements StockSearchContract.IPresenter {

    /**
     * This is created in onCreate. The IPresenter methods use it, so calling them before onCreate
     * throws a NullPointerException.
     */
    private RxSubscribeManager mRxSubscribeManager;

    @Override
    public void onCreate(@NonNull Intent intent, @Nullable BaseMvpView view) {
        super.onCreate(intent, view);

        mRxSubscribeManager = new RxSubscribeManager();

        OnSuccessAndFaultSub observer = getStockListObserver();
        mRxSubscribeManager.rxAdd(observer);

        // The date is formatted as yyyyMMdd, so the first load asks for today's rows. The empty
        // barcode and the page 1, size 9999 arguments request one large first page.
        String curDate = DateUtil.dateToString(new Date(), "yyyyMMdd");
        StockAPISubscribe.getStockList(curDate, "", 1, 9999, observer);

        // The observer is kept in a field because removeObserver in onDestroy needs this same
        // instance. observeForever is not tied to a lifecycle, so without that removal the bus
        // would keep calling into this presenter's view.
        mScanCodeObserver = s -> getMvpView().showScanCode(s);
        LiveDataBus.get().with("scan_code", String.class)
                .observeForever(mScanCodeObserver);
    }

    @Override
    public void onStop() {
        super.onStop();

        mRxSubscribeManager.rxDisposeAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LiveDataBus.get().with("scan_code", String.class)
                .removeObserver(mScanCodeObserver);
    }

    private Observer<String> mScanCodeObserver;

    /**
     * Used by both the first load and getStockSearchList. Progress shows on start and hides on
     * complete. A success reply is parsed as StockSearchResponseVO and its list, possibly null,
     * goes to showDataList. A fault passes only the message text to the view.
     */
    private OnSuccessAndFaultSub getStockListObserver() {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String response) {
                System.out.println(response);
                StockSearchResponseVO responseVO = GsonUtil.fromJson(response, StockSearchResponseVO.class);
                getMvpView().showDataList(responseVO.getDataList());
            }

            @Override
            public void onFault(int code, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    /**
     * The index is captured so that a successful delete tells the view which row to remove; the
     * reply body is not read.
     */
    private OnSuccessAndFaultSub delStockListObserver(final int index) {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String response) {
                getMvpView().deleteData(index);
            }

            @Override
            public void onFault(int code, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    /**
     * On success the view only learns, through editData, that the edit went through. Neither the
     * reply body nor the edited text is passed back.
     */
    private OnSuccessAndFaultSub editStockObserver() {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String response) {
                getMvpView().editData();
            }

            @Override
            public void onFault(int code, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }


    @Override
    public void getStockSearchList(String date, String stock_barcode, int page, int pageSize) {
        // Each call gets its own observer, so several searches can be in flight and each reply is
        // shown as it arrives.
        OnSuccessAndFaultSub observer = getStockListObserver();
        mRxSubscribeManager.rxAdd(observer);

        StockAPISubscribe.getStockList(date, stock_barcode, page, pageSize, observer);
    }

    @Override
    public void delById(String stock_number, final int index) {
        OnSuccessAndFaultSub observer = delStockListObserver(index);
        mRxSubscribeManager.rxAdd(observer);

        StockAPISubscribe.delStockList(stock_number, observer);
    }

    @Override
    public void editStock(String stock_number, String editText) {
        OnSuccessAndFaultSub observer = editStockObserver();
        mRxSubscribeManager.rxAdd(observer);

        StockAPISubscribe.editStock(stock_number, editText, observer);
    }

    private void toNextPage() {

    }


}
