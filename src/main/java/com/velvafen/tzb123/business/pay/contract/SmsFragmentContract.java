/*
 * Pairs an SMS-package payment view with its presenter: the presenter takes an initial PaySmsVo
 * list, tracks which position is checked, and starts a payment by id and method. The view shows
 * the full and selected lists, progress and errors, and inherits Alipay and WeiXin pay callbacks.
 */
package com.velvafen.tzb123.business.pay.contract;

import androidx.annotation.Nullable;

import com.velvafen.tzb123.business.mine.pay.contract.AlipayContract;
import com.velvafen.tzb123.business.mine.pay.contract.WeiXinPayContract;
import com.velvafen.tzb123.business.mine.pay.model.PaySmsVo;

import java.util.List;

public interface SmsFragmentContract {
    interface IView extends AlipayContract.IView, WeiXinPayContract.IView {
        /**
         * Both list methods allow null, so implementations must handle a missing list.
         */
        void showList(@Nullable List<PaySmsVo> list);
        void showSelectedList(@Nullable List<PaySmsVo> list);
        void showProgress();
        void dismissProgress();
        void showErrorMsg(String msg);
    }

    interface IPresenter {
        void initData(List<PaySmsVo> list);
        void addPay(long id, String payMethod);
        void itemChecked(int position);
    }
}
