/*
 * Contract for loading TakeRetainRecordVo records filtered by a waybill number and a time string,
 * with progress and error feedback in the view.
 */
package com.velvafen.tzb123.business.toolbox.signed.contract;

import com.velvafen.tzb123.business.toolbox.signed.model.TakeRetainRecordVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface TakeRetainListContract {

    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showErrorMsg(String msg);

        /**
         * May receive null when the server reports status 0.
         */
        void showList(List<TakeRetainRecordVo> dataList);

    }

    interface IPresenter {
        void loadByTime(String waybillNo, String spTime);
    }
}
