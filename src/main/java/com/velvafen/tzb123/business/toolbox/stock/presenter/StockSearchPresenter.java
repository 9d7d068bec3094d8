/*
 * Runs a one-shot stock search from values passed in the starting Intent, and lets the view delete
 * or edit the results. onCreate reads the time and waybill extras and asks for a single page of up
 * to 9999 records. The parsed list goes straight to the view, and the presenter keeps no copy.
 * Delete and edit each send their request with a fresh observer, and on success they only tell the
 * view, which updates its own rows.
 */
package com.velvafen.tzb123.business.toolbox.stock.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.velvafen.tzb123.business.toolbox.stock.contract.StockSearchContract;
import com.velvafen.tzb123.business.toolbox.stock.model.StockSearchResponseVo;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.StockApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class StockSearchPresenter extends BaseMvpPresenter<StockSearchContract.IView> implements StockSearchContract.IPresenter {

    private Observer<String> mScanCodeObserver;


    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);


        Bundle bundle = intent.getExtras();
        // Without extras, no search is started.
        if (bundle != null) {
            // Missing keys fall back to defaults: time to 3 and the keyword to an empty string.
            // The waybill extra serves as the search keyword.
            String time = bundle.getString("time", "3");
            String keyword = bundle.getString("waybill", "");
            // Page 1 with a size of 9999 loads the results in one request, so there is no paging
            // state here, unlike in StockRecordPresenter.
            getStockSearchList(time, keyword, 1, 9999);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LiveDataBus.get().with("scan_code", String.class).removeObservers(mScanCodeObserver);
    }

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
            public void onSuccess(String result) {
                System.out.println(result);
                // The raw result is parsed and its list handed over unchanged. Nothing is cached,
                // so a later delete relies on the view's own row positions.
                StockSearchResponseVo response = GsonUtil.fromJson(result, StockSearchResponseVo.class);

                getMvpView().showDataList(response.getDataList());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    /**
     * The index is captured so that, once the server confirms, the view removes the row at that
     * position. The presenter holds no list to update.
     */
    private OnSuccessAndFaultSub delStockListObserver(int index) {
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
            public void onSuccess(String result) {
                // Runs only after the server confirms. On failure the row stays and only the
                // message is shown.
                getMvpView().deleteData(index);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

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
            public void onSuccess(String result) {
                // The view is only told that the edit succeeded; the remark is not passed back
                // with it.
                getMvpView().editData();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void getStockSearchList(String time, String keyword, int pageNum, int pageSize) {


        // Each search gets its own observer, registered with RxSubscribeManager before the request
        // is sent.
        OnSuccessAndFaultSub observer = getStockListObserver();
        RxSubscribeManager.getInstance().rxAdd(observer);
        StockApiSubscribe.getStockSearchList(time, keyword, pageNum, pageSize, observer);

    }

    @Override
    public void delById(String id, int index) {
        // The id goes to the server, and the index stays in the observer for the view.
        OnSuccessAndFaultSub observer = delStockListObserver(index);
        RxSubscribeManager.getInstance().rxAdd(observer);
        StockApiSubscribe.delStockList(id, observer);

    }

    @Override
    public void editStock(String id, String remark) {
        OnSuccessAndFaultSub observer = editStockObserver();
        RxSubscribeManager.getInstance().rxAdd(observer);
        StockApiSubscribe.editStock(id, remark, observer);

    }
}
