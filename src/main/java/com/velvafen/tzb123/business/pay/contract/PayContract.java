/*
 * Payment screen contract. The view combines the Alipay and WeChat pay views with callbacks for
 * progress, errors, lists, the install check and the result. The presenter loads data, submits a
 * payment for an order id and auth code, and tracks which list item is checked.
 */
package com.velvafen.tzb123.business.pay.contract;

import com.velvafen.tzb123.business.pay.model.PayShareVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

public interface PayContract {
    interface IPresenter {
        void loadData();

        void addPay(long orderId,String authCode, IWXAPI aliPayCallback);

        void initData(List<PayShareVo> list);

        void itemChecked(int selectIndex);
    }

    interface IView extends BaseMvpView, AlipayContract.IView, WeiXinPayContract.IView{

        void showProgress();

        void dismissProgress();

        void showErrorMsg(String msg);

        void showList(List<PayShareVo> list);

        void showWeiXinInstalled(Boolean isInstalled);

        void showApplayResult(String s);

        void showShareList(List<PayShareVo> list);

        void showSelectedList(List<PayShareVo> list);
    }
}
