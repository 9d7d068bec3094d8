/*
 * Pairs a statistics view, which shows a scanned code, progress, StatisticsVo rows or an error
 * message, with a presenter that runs a month query from one string.
 */
package com.velvafen.tzb123.business.toolbox.stock.contract;

import com.velvafen.tzb123.business.toolbox.stock.model.StatisticsVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface StatisticsContract {
    interface IView extends BaseMvpView {
        void showScanCode(String s);

        void showProgress();

        void showDataList(List<StatisticsVo> list);

        void showErrorMsg(String msg);

        void dismissProgress();
    }

    interface IPresenter {
        void findByMonth(String s);
    }
}
