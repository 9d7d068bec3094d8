package com.velvafen.tzb123.business.pay.contract;

import android.support.annotation.Nullable;

import com.velvafen.tzb123.business.pay.model.PaySmsVO;

import java.util.List;

public interface SmsFragmentContract {
    /**
     * Takes both payment result callbacks, so either Alipay or WeChat Pay can complete an SMS
     * purchase.
     */
    interface IView extends AlipayContract.IView, WXPayContract.IView {
        void showList(@Nullable List<PaySmsVO> list);
        void showSelectedList(@Nullable List<PaySmsVO> list);
        void showProgress();
        void dismissProgress();
        void showErrorMsg(String msg);
    }

    interface IPresenter {
        void initData(List<PaySmsVO> list);
        void addPay(long id, String payMethod);
        /**
         * position refers to the shown list.
         */
        void itemChecked(int position);
    }
}
