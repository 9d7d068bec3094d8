/*
 * Lets the view show progress, a NoticeStateStatisticalVo list and error text; the presenter
 * declares nothing, so any loading comes from outside this contract.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.business.notice.model.NoticeStateStatisticalVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface NoticeStateStatisticalContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showDataList(List<NoticeStateStatisticalVo> list);

        void showErrorMsg(String msg);
    }

    interface IPresenter {

    }
}
