/*
 * WeChat Pay contract: the presenter pays an order string, and the view reports success or
 * failure.
 */
package com.velvafen.tzb123.business.pay.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface WeiXinPayContract {
  interface IPresenter {
    void pay(String orderInfo);
  }

  interface IView extends BaseMvpView {
    void showWxPaySuccess();

    void showWxPayFail();
  }
}
