package com.velvafen.tzb123.business.pay.contract;

import android.support.annotation.Nullable;

import com.velvafen.tzb123.business.pay.model.PayCallVO;

import java.util.List;

public interface CallFragmentContract {
    /**
     * Extends both the Alipay and WeChat Pay views, so one screen reports the result of either
     * payment method.
     */
    interface IView extends AlipayContract.IView, WXPayContract.IView {
        void showList(@Nullable List<PayCallVO> list);
        void showSelectedList(@Nullable List<PayCallVO> list);
        void showProgress();
        void dismissProgress();
        void showErrorMsg(String msg);
    }

    interface IPresenter {
        void initList(List<PayCallVO> list);
        void addPay(long id, String payMethod);
        /**
         * position indexes the list last passed to showList.
         */
        void itemChecked(int position);
    }
}
