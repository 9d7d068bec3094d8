/*
 * Pays through WeChat for an order whose parameters are already known, then reports the result to
 * the view. onCreate casts the view to a Fragment, creates and registers an IWXAPI with its
 * context, and subscribes one observer to "WXPAY_RESULT" for the presenter's lifetime. pay parses
 * the JSON parameters into a PayReq and sends it, and onDestroy unsubscribes. pay depends on
 * onCreate having received a non-null view, since iWxApi is set only there.
 */
package com.velvafen.tzb123.business.mine.pay.presenter;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.velvafen.tzb123.business.mine.pay.contract.WeiXinPayContract;
import com.velvafen.tzb123.business.mine.pay.model.WeiXinPayInfoVo;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinPayPresenter extends BaseMvpPresenter<WeiXinPayContract.IView> implements WeiXinPayContract.IPresenter {
    /**
     * Stays null until onCreate receives a non-null view.
     */
    private IWXAPI iWxApi;
    private Observer<Integer> mPayResultObserver;

    @Override
    public void onCreate(Intent intent, BaseMvpView v) {
        super.onCreate(intent, v);
        if (null != v) {
            Fragment mActivity = (Fragment) v;
            // The view must be a Fragment, otherwise the cast throws ClassCastException. The same
            // app id string is used both to create and to register the API.
            iWxApi = WXAPIFactory.createWXAPI(mActivity.getContext(), "YOUR_WX_APP_ID",false);
            iWxApi.registerApp("YOUR_WX_APP_ID");
        }
        //----------------监听返回值-----------------
        mPayResultObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                // Only 0 is success; a null or any other value is reported as a failure.
                if (result != null && result == 0) {//返回0表示支付成功
                    getMvpView().showWxPaySuccess();
                } else {
                    getMvpView().showWxPayFail();
                }

            }
        };
        LiveDataBus.get().with("WXPAY_RESULT", Integer.class).observeForevers(mPayResultObserver);
    }

    @Override
    public void pay(String orderPayParam) {
        // Fields are copied one to one from the parsed JSON into the PayReq.
        WeiXinPayInfoVo wxpaydata = GsonUtil.fromJson(orderPayParam, WeiXinPayInfoVo.class);
        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        request.appId = wxpaydata.getAppId();
        request.partnerId = wxpaydata.getPartnerId();
        request.prepayId = wxpaydata.getPrepayId();
        request.packageValue = wxpaydata.getPackageValue();
        request.nonceStr = wxpaydata.getNoncestr();
        request.sign = wxpaydata.getSign();
        request.timeStamp = wxpaydata.getTimestamp();
        iWxApi.sendReq(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the single observer that onCreate registered, after the base teardown has
        // run.
        LiveDataBus.get().with("WXPAY_RESULT", Integer.class).removeObservers(mPayResultObserver);
    }
}
