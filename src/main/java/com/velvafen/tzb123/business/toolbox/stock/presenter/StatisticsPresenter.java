/*
 * Loads per-month stock statistics for the view and passes scanned codes on to it. onCreate
 * requests the current month, and findByMonth can request any month. Each request builds a fresh
 * observer that toggles the progress indicator and sends the parsed list or an error to the view.
 * Between onResume and onStop the presenter listens on the scan_code channel of LiveDataBus and
 * hands each value to showScanCode.
 */
package com.velvafen.tzb123.business.toolbox.stock.presenter;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.velvafen.tzb123.business.toolbox.stock.contract.StatisticsContract;
import com.velvafen.tzb123.business.toolbox.stock.model.StatisticsResponseVo;
import com.velvafen.tzb123.business.toolbox.stock.model.StatisticsVo;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.StockApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticsPresenter extends BaseMvpPresenter<StatisticsContract.IView> implements StatisticsContract.IPresenter {


    private List<StatisticsVo> mDataList = new ArrayList<>();
    private Observer<String> mScanCodeObserver;

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {

        super.onCreate(intent, view);

        // Builds the month key with the yyyy-MM pattern (four-digit year, a dash, two-digit
        // month), so the screen opens on the current month.
        String monthStr = DateUtil.dateToString(new Date(), "yyyy-MM");

        findByMonth(monthStr);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Drops the observer left by an earlier resume first, so repeated resumes leave only one
        // observer and each scan reaches the view once.
        if (mScanCodeObserver != null) {
            LiveDataBus.get().with("scan_code", String.class).removeObservers(mScanCodeObserver);
        }
        mScanCodeObserver = s -> getMvpView().showScanCode(s);
        LiveDataBus.get().with("scan_code", String.class).observeForevers(mScanCodeObserver);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Posts null on the channel and then detaches, so scans reach the view only between resume
        // and stop.
        LiveDataBus.get().with("scan_code", String[].class).setValue(null);
        LiveDataBus.get().with("scan_code", String.class).removeObservers(mScanCodeObserver);

        mView.bindAutoDispose();
    }

    private OnSuccessAndFaultSub getStatisticsListObserver() {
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
                StatisticsResponseVo response = GsonUtil.fromJson(result, StatisticsResponseVo.class);

                // If the result fails to parse, the view is left as it is. An empty or missing
                // list is sent as null, so the view gets a single signal for no data.
                if (response != null) {
                    if (response.getDataList() != null && response.getDataList().size() > 0) {
                        getMvpView().showDataList(response.getDataList());
                    } else {
                        getMvpView().showDataList(null);

                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Joining with an empty string turns a null message into the text null rather than
                // passing null on.
                getMvpView().showErrorMsg("" + errorMsg);
            }
        });
    }

    @Override
    public void findByMonth(String month) {
        // Each request gets a new observer, registered with RxSubscribeManager before the call
        // starts.
        OnSuccessAndFaultSub observer = getStatisticsListObserver();
        RxSubscribeManager.getInstance().rxAdd(observer);
        StockApiSubscribe.getStockStatsList(month, observer);
    }
}
