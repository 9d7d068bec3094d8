/*
 * Loads the stock statistics for one month and pushes them to the view. onCreate queries the
 * current month at once, and later queries come from the view through findByMonth. Each query
 * builds a fresh subscriber. Its start and complete callbacks toggle the view's progress, its
 * fault callback shows the error text, and its success callback parses the JSON and hands the rows
 * to the view.
 */
package com.velvafen.tzb123.business.statistics.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.statistics.contract.StatisticsContract;
import com.velvafen.tzb123.business.statistics.model.StatisticsResponseVo;
import com.velvafen.tzb123.business.statistics.model.StatisticsVo;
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

    public List<StatisticsVo> mDataList = new ArrayList<>();


    @Override
    public void onCreate(Intent intent, BaseMvpView mView) {
        super.onCreate(intent, mView);

        // Runs the first query as soon as the presenter is created, for the current month
        // formatted as yyyy-MM.
        findByMonth(DateUtil.dateToString(new Date(), "yyyy-MM"));
    }


    @Override
    public void findByMonth(String monthStr) {
        // A new subscriber is built for every call and registered with the RxSubscribeManager
        // singleton before the request starts with it.
        OnSuccessAndFaultSub mObservable = getStatisticsListObserver();
        RxSubscribeManager.getInstance().rxAdd(mObservable);

        StockApiSubscribe.getStockStatsList(monthStr, mObservable);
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
            public void onFault(int errorCode, String msg) {
                // Appending an empty string turns a null msg into the text "null" instead of
                // passing null on.
                getMvpView().showErrorMsg(msg + "");
            }

            @Override
            public void onSuccess(String result) {

                StatisticsResponseVo mStatisticsResponseVo = GsonUtil.fromJson(result, StatisticsResponseVo.class);

                // A null parse result leaves the view unchanged. A null or empty list is sent as
                // null, so the view handles both cases in the same way.
                if (mStatisticsResponseVo != null) {
                    if (mStatisticsResponseVo.getDataList() != null && mStatisticsResponseVo.getDataList().size() > 0) {
                        getMvpView().showDataList(mStatisticsResponseVo.getDataList());
                    } else {
                        getMvpView().showDataList(null);
                    }
                }
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();

    }
}
