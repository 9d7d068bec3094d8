/*
 * Defines the two sides of the monthly stock in/out statistics screen. The presenter takes a month
 * string to query, and the view receives rows, error text and progress toggles.
 */
package com.velvafen.tzb123.business.statistics.contract;

import com.velvafen.tzb123.business.statistics.model.StatisticsVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

/**
 * 出入库统计
 */
public interface StatisticsContract {

    interface IPresenter {

        void findByMonth(String monthStr);

    }

    interface IView extends BaseMvpView {

        void showDataList(List<StatisticsVo> dataList);

        void showErrorMsg(String msg);

        void dismissProgress();

        void showProgress();
    }

}
