/*
 * Wraps the WeChat SDK for a fragment-hosted view. onCreate creates and registers an IWXAPI with
 * the fragment's context and subscribes mPayResultObserver to the "WXPAY_RESULT" bus channel. pay
 * turns the server's JSON payment parameters into a PayReq and sends it, and onDestroy
 * unsubscribes the observer. The payment result therefore comes back later through the bus, not
 * from pay.
 */
package com.velvafen.tzb123.business.pay.presenter;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.velvafen.tzb123.business.pay.contract.WeiXinPayContract;
import com.velvafen.tzb123.business.pay.model.WeiXinPayInfoVo;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinPayPresenter extends BaseMvpPresenter<WeiXinPayContract.IView>
        implements WeiXinPayContract.IPresenter{


    /**
     * Set in onCreate only when the view is non-null, with the view cast to Fragment for its
     * context; pay dereferences it, so pay needs a prior onCreate with a view.
     */
    public IWXAPI iWxApi;

    public Observer<Integer> mPayResultObserver;

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);

        // 获取微信支付API
        if (view != null) {
            /* 获取微信API实例 */
            iWxApi = WXAPIFactory.createWXAPI(((Fragment) view).getContext(), "WX_APP_ID_PLACEHOLDER", false);
            /* 将应用的appId注册到微信 */
            iWxApi.registerApp("WX_APP_ID_PLACEHOLDER", 0L);
        }

        // Subscribed even when the view is null; an error code of 0 means success, and null or any
        // other code means failure.
        mPayResultObserver = errCode -> {
            if(errCode != null && errCode.intValue() == 0) // 微信支付结果返回
                getMvpView().showWxPaySuccess();
            else
                getMvpView().showWxPayFail();
        };
        LiveDataBus.get().with("WXPAY_RESULT",Integer.class).observeForevers(mPayResultObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unsubscribes the same observer instance that onCreate registered, so results after
        // destruction no longer reach this presenter.
        LiveDataBus.get().with("WXPAY_RESULT",Integer.class).removeObservers(mPayResultObserver);
    }

    /**
     *  微信支付 订单回调的数据
     */
    @Override
    public void pay(String payParam) {
        // payParam is a JSON string whose fields are copied unchanged into the SDK's PayReq.
        WeiXinPayInfoVo weiXinPayInfoVo = GsonUtil.fromJson(payParam, WeiXinPayInfoVo.class);
        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        request.appId = (weiXinPayInfoVo.getAppId());
        request.partnerId = (weiXinPayInfoVo.getPartnerId());
        request.prepayId = (weiXinPayInfoVo.getPrepayId());
        request.packageValue = (weiXinPayInfoVo.getPackageValue());
        request.nonceStr = (weiXinPayInfoVo.getNoncestr());
        request.sign = (weiXinPayInfoVo.getSign());
        request.timeStamp = (weiXinPayInfoVo.getTimestamp());

        iWxApi.sendReq(request);
    }
}
