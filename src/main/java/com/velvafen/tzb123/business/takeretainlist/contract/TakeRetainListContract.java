/*
 * Defines the roles for listing retained photo records for one day: the presenter loads records
 * for a time value, and the view shows the list, errors and progress.
 */
package com.velvafen.tzb123.business.takeretainlist.contract;

import com.velvafen.tzb123.business.takeretainlist.model.TakeRetainRecordVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface TakeRetainListContract {
    interface IView extends BaseMvpView {

        /**
         * 显示错误信息
         * @param msg
         */
        void showErrorMsg(String msg);

        /**
         * 显示查询结果
         * @param list
         */
        void showList(List<TakeRetainRecordVo> list);

        /**
         * 显示进度
         */
        void showProgress();

        /**
         * 隐藏进度
         */
        void dismissProgress();
    }

    /**
     * Both callers pass the day as digits only, in yyyyMMdd form: yyyy-MM-dd with the dashes
     * removed.
     */
    interface IPresenter {
        /**
         * 加载所有留存记录
         * @param time
         */
        void loadByTime(String time);
    }
}
