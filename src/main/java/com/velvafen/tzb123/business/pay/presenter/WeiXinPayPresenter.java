package com.velvafen.tzb123.business.pay.presenter;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import b.n.n;
import b.v.w;

import com.velvafen.tzb123.business.pay.contract.WeiXinPayContract;
import com.velvafen.tzb123.business.pay.model.WeiXinPayInfoVo;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import e.n.b.a.f.b_2;
import e.n.b.a.f.c_2;

public class WeiXinPayPresenter extends BaseMvpPresenter<WeiXinPayContract.IView>
        implements WeiXinPayContract.IPresenter{


    public c_2 iWxApi;

    public n<Integer> mPayResultObserver;

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);

        // 获取微信支付API
        if (view != null) {
            /* 获取微信API实例 */
            iWxApi = w.a(((Fragment) view).getContext(), "WX_APP_ID_PLACEHOLDER", false);
            /* 将应用的appId注册到微信 */
            ((b_2)iWxApi).a("WX_APP_ID_PLACEHOLDER", 0L);
        }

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

        LiveDataBus.get().with("WXPAY_RESULT",Integer.class).removeObservers(mPayResultObserver);
    }

    /**
     *  微信支付 订单回调的数据
     */
    @Override
    public void pay(String payParam) {
        WeiXinPayInfoVo weiXinPayInfoVo = GsonUtil.fromJson(payParam, WeiXinPayInfoVo.class);
        e.n.b.a.e.b_2 request = new e.n.b.a.e.b_2();
        request.c = (weiXinPayInfoVo.getAppId());
        request.d = (weiXinPayInfoVo.getPartnerId());
        request.e = (weiXinPayInfoVo.getPrepayId());
        request.h = (weiXinPayInfoVo.getPackageValue());
        request.f = (weiXinPayInfoVo.getNoncestr());
        request.i = (weiXinPayInfoVo.getSign());
        request.g = (weiXinPayInfoVo.getTimestamp());

        ((b_2)iWxApi).a(request);
    }
}
