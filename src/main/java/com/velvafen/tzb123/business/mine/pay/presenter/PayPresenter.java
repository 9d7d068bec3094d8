/*
 * Drives the top-up screen: it loads the price options, tracks which one is checked and places an
 * order through Alipay or WeChat. loadData fetches prices into the view and mList, and itemChecked
 * moves the checked flag using mLastCheckedPosition. addPay sends payOrder, and getPayObserver
 * reads the returned order's pay type. For "alipay" it hands the raw parameter string to the view.
 * For anything else it parses WeChat parameters into a PayReq, sends it through the IWXAPI and
 * listens on the "WXPAY_RESULT" LiveDataBus channel for the outcome. onDestroy removes that
 * listener.
 */
package com.velvafen.tzb123.business.mine.pay.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.velvafen.tzb123.business.mine.pay.contract.PayContract;
import com.velvafen.tzb123.business.mine.pay.model.PayOrderInfoVo;
import com.velvafen.tzb123.business.mine.pay.model.PayResponseVo;
import com.velvafen.tzb123.business.mine.pay.model.PayShareVo;
import com.velvafen.tzb123.business.mine.pay.model.WeiXinPayInfoVo;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.PayApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class PayPresenter extends BaseMvpPresenter<PayContract.IView> implements PayContract.IPresenter {
    /**
     * Price options, filled both by a successful loadData and by initData; itemChecked indexes
     * into it by position.
     */
    private List<PayShareVo> mList = new ArrayList<>();
    /**
     * Holds at most one WeChat result observer. Each WeChat order replaces it, and onDestroy
     * removes it.
     */
    private Observer<Integer> mPayResultObserver;
    /**
     * -1 means no option is checked yet.
     */
    private int mLastCheckedPosition = -1;

    @Override
    public void onCreate(Intent intent, BaseMvpView v) {
        super.onCreate(intent, v);
        if (null != v) {
            Activity mActivity = (Activity) v;
        }
    }

    private OnSuccessAndFaultSub getListObserver() {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                System.out.println(result);
                PayResponseVo data = GsonUtil.fromJson(result, PayResponseVo.class);
                // A missing level anywhere in the response skips both the view update and the list
                // append.
                if (data == null || data.getData() == null || data.getData().getPrice() == null) {
                    return;
                }
                getMvpView().showShareList(data.getData().getPrice());
                // The entries are appended, not replaced, so each loadData success or initData
                // call adds to whatever mList already holds.
                mList.addAll(data.getData().getPrice());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    private OnSuccessAndFaultSub getPayObserver(IWXAPI iwxapi) {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                PayOrderInfoVo data = GsonUtil.fromJson(result, PayOrderInfoVo.class);
                if (data == null) {
                    return;
                }
                PayOrderInfoVo.DataBean orderInfo = data.getData();
                if (orderInfo == null) {
                    return;
                }
                // Only the exact string "alipay" takes the Alipay path; any other pay type,
                // including null, is parsed as WeChat parameters.
                if ("alipay".equals(orderInfo.getOrderPayType())) {
                    getMvpView().showApplayResult(orderInfo.getOrderPayParam());
                } else {
                    WeiXinPayInfoVo wxpaydata = GsonUtil.fromJson(orderInfo.getOrderPayParam(), WeiXinPayInfoVo.class);
                    com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
                    request.appId = wxpaydata.getAppId();
                    request.partnerId = wxpaydata.getPartnerId();
                    request.prepayId = wxpaydata.getPrepayId();
                    request.packageValue = wxpaydata.getPackageValue();
                    request.nonceStr = wxpaydata.getNoncestr();
                    request.sign = wxpaydata.getSign();
                    request.timeStamp = wxpaydata.getTimestamp();
                    // sendReq only hands the request over. The payment result arrives later
                    // through the "WXPAY_RESULT" bus channel, not from this call.
                    iwxapi.sendReq(request);
                    //----------------监听返回值-----------------
                    if (mPayResultObserver != null) {
                        LiveDataBus.get().with("WXPAY_RESULT", Integer.class).removeObservers(mPayResultObserver);
                    }
                    mPayResultObserver = new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer result) {
                            // Only 0 counts as success; a null or any other value is shown as a
                            // failure.
                            if (result != null && result == 0) {//返回0表示支付成功
                                getMvpView().showWxPaySuccess();
                            } else {
                                getMvpView().showWxPayFail();
                            }

                        }
                    };
                    // The observer is registered after sendReq, and it is removed only when the
                    // next WeChat order arrives or in onDestroy.
                    LiveDataBus.get().with("WXPAY_RESULT", Integer.class).observeForevers(mPayResultObserver);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The observer is nulled after removal so the check in getPayObserver won't try to remove
        // it a second time.
        if (mPayResultObserver != null) {
            LiveDataBus.get().with("WXPAY_RESULT", Integer.class).removeObservers(mPayResultObserver);
            mPayResultObserver = null;
        }
        super.onDestroy();
        mView.bindAutoDispose();
    }

    @Override
    public void loadData() {
        OnSuccessAndFaultSub mobObserver = getListObserver();
        RxSubscribeManager.getInstance().rxAdd(mobObserver);
        PayApiSubscribe.getPayPrice(mobObserver);
    }

    @Override
    public void addPay(long priceid, String paytype, IWXAPI iwxapi) {
        // Only the WeChat path checks that the app is installed. If it isn't, no order is created
        // and the view is told false.
        if ("weixin".equals(paytype)) {
            if(iwxapi.isWXAppInstalled()){
                OnSuccessAndFaultSub mobObserver = getPayObserver(iwxapi);
                RxSubscribeManager.getInstance().rxAdd(mobObserver);
                PayApiSubscribe.payOrder(priceid, paytype, mobObserver);
            }else{
                getMvpView().showWeiXinInstalled(false);
            }
        } else {
            OnSuccessAndFaultSub mobObserver = getPayObserver(iwxapi);
            RxSubscribeManager.getInstance().rxAdd(mobObserver);
            PayApiSubscribe.payOrder(priceid, paytype, mobObserver);
        }
    }

    @Override
    public void itemChecked(int position) {
        // Tapping the option that is already checked is a no-op, with no view refresh.
        if (position == mLastCheckedPosition) {
            return;
        }
        // The position must be a valid index into mList. For example, checking 2 and then 0 sets
        // item 0 to checked, clears item 2 and leaves mLastCheckedPosition at 0.
        PayShareVo payShareInfo = mList.get(position);
        if (payShareInfo != null) {
            payShareInfo.setChecked(true);
            mList.set(position, payShareInfo);
        }
        if (mLastCheckedPosition != -1) {
            PayShareVo payShareInfo2 = mList.get(mLastCheckedPosition);
            if (payShareInfo2 != null) {
                payShareInfo2.setChecked(false);
                mList.set(mLastCheckedPosition, payShareInfo2);
            }
        }
        getMvpView().showSelectedList(mList);
        mLastCheckedPosition = position;
    }

    @Override
    public void initData(List<PayShareVo> list) {
        // The list is appended to mList, so calling this after loadData has filled it shifts
        // nothing but adds more entries.
        mList.addAll(list);
    }
}
