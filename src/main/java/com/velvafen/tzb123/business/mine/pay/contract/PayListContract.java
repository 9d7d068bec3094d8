/*
 * Contract for the payment-record list screen. The presenter's findPayList takes an isFailed flag
 * and a payType string, and the view has hooks to show and hide progress, to show a list of
 * PayListVo rows and to show an error message.
 */
package com.velvafen.tzb123.business.mine.pay.contract;

import com.velvafen.tzb123.business.mine.pay.model.PayListVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface PayListContract {

    /**
     * Rows handed to showList are PayListVo objects.
     */
    interface IView extends BaseMvpView{

        /**
         * 隐藏进度条
         */
        void dismissProgress();

        /**
         * 展示列表
         * @param list
         */
        void showList(List<PayListVo> list);

        /**
         * 展示错误
         * @param errorMsg
         */
        void showErrorMsg(String errorMsg);

        /**
         * 展示进度对话框
         */
        void showProgress();



    }

    interface IPresenter {

        /**
         * 获取列表
         *
         * @param isFailed
         */
        void findPayList(boolean isFailed,String payType);
    }
}
