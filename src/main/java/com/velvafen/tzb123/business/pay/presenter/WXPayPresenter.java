/*
 * Sends WeChat payment requests and reports their outcome to the view. onCreate sets up the WeChat
 * API client and subscribes to a "WXPAY_RESULT" event on the LiveData bus. pay builds a PayReq
 * from a JSON string and sends it, and the later result event picks the success or failure view
 * callback. onDestroy removes the subscription.
 */
package com.velvafen.tzb123.business.pay.presenter;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.talviria.app.library.mvp.BaseMvpPresenter;
import com.talviria.app.library.mvp.BaseMvpView;
import com.talviria.app.library.util.GsonUtil;
import com.talviria.app.library.util.LiveDataBus;
import com.velvafen.tzb123.business.pay.contract.WXPayContract;
import com.velvafen.tzb123.business.pay.model.WXPayInfoVO;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayPresenter extends BaseMvpPresenter<WXPayContract.IView> implements WXPayContract.IPresenter {

    private Observer<Integer> mPayResultObserver;
    private IWXAPI mIWXAPI;

    @Override
    public void onCreate(@NonNull Intent intent, @Nullable BaseMvpView view) {
        super.onCreate(intent, view);
        Fragment fragment = (Fragment) view;
        if (fragment != null) {
            // Only created when a view is given; pay dereferences mIWXAPI, so it needs onCreate to
            // have received a non-null view.
            mIWXAPI = WXAPIFactory.createWXAPI(fragment.getContext(), "YOUR_WECHAT_APP_ID", false);
            mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        }
        // observeForever is not tied to a lifecycle, which is why the observer is kept in a field
        // for onDestroy; a value of 0 means success, and anything else or null means failure.
        LiveDataBus.get().with("WXPAY_RESULT", Integer.class).observeForever(mPayResultObserver = integer -> {
            if (integer != null && integer == 0) {
                getMvpView().showWXPaySuccess();
            } else {
                getMvpView().showWXPayFail();
            }
        });
    }

    @Override
    public void pay(@NonNull String json) {
        // Each field of the parsed JSON is copied one-to-one into the request object WeChat
        // expects.
        WXPayInfoVO infoVO = GsonUtil.fromJson(json, WXPayInfoVO.class);
        PayReq req = new PayReq();
        req.appId = infoVO.getAppId();
        req.partnerId = infoVO.getPartnerId();
        req.prepayId = infoVO.getPrepayId();
        req.packageValue = infoVO.getPackageValue();
        req.nonceStr = infoVO.getNoncestr();
        req.sign = infoVO.getSign();
        req.timeStamp = infoVO.getTimestamp();
        //调用微信支付
        mIWXAPI.sendReq(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveDataBus.get().with("WXPAY_RESULT", Integer.class).removeObserver(mPayResultObserver);
    }
}
