/*
 * Drives the purchase screen: it loads the price list, tracks which price item is checked, places
 * an order and launches the matching payment. loadData fetches prices into mList through
 * getListObserver, and itemChecked toggles checked flags using mLastCheckedPosition. addPay
 * requests an order through payOrder. getPayObserver then either hands Alipay parameters to the
 * view or builds a WeChat PayReq and subscribes once to the "WXPAY_RESULT" bus for the outcome.
 * mDestroyed, set in onDestroy, stops that bus observer from reaching the view afterwards.
 */
package com.velvafen.tzb123.business.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.velvafen.tzb123.business.pay.contract.PayContract;
import com.velvafen.tzb123.business.pay.model.PayOrderInfoVo;
import com.velvafen.tzb123.business.pay.model.PayResponseVo;
import com.velvafen.tzb123.business.pay.model.PayShareVo;
import com.velvafen.tzb123.business.pay.model.WeiXinPayInfoVo;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.PayApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class PayPresenter extends BaseMvpPresenter<PayContract.IView>
        implements PayContract.IPresenter {


    /**
     * Created on the first WeChat order and then kept, so later orders reuse this single bus
     * subscription instead of adding more.
     */
    public Observer<Integer> mPayResultObserver;

    /**
     * Set only in onDestroy and read by the WeChat result observer to drop results that arrive
     * after destruction.
     */
    private boolean mDestroyed;

    /**
     * Price items filled by the price response and by initData; the positions passed to
     * itemChecked index into this list.
     */
    public List<PayShareVo> mList = new ArrayList<>();


    /**
     * -1 means nothing is checked yet; otherwise it is the index of the one item whose checked
     * flag is true.
     */
    public int mLastCheckedPosition = -1;


    public Activity mActivity;

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);

        // The view is cast to Activity, so a non-null view that is not an Activity throws
        // ClassCastException; a null view leaves mActivity null.
        if (view != null) {
            mActivity = (Activity) view;
        }
    }

    /**
     * 监听器 当加载数据的网络请求结束后会调用监听器
     * 请求成功就解析数据并显示价格列表，再往mList里面添加数据
     * 如果不成功就提示错误消息
     */
    private OnSuccessAndFaultSub getListObserver()
    {
        return new OnSuccessAndFaultSub(
                new OnStartAndCompleteListener() {

                    @Override
                    public void onStart() {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().dismissProgress();
                    }
                },
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println(result);
                        PayResponseVo responseVo = GsonUtil.fromJson(result,PayResponseVo.class);
                        // Both the response and its data must be non-null; otherwise nothing is
                        // shown and mList is unchanged.
                        if(responseVo != null && responseVo.getData() != null){
                            getMvpView().showShareList(responseVo.getData().getPrice());
                            // Appends rather than replaces, so items already added by initData or
                            // an earlier load stay ahead of these and keep their positions.
                            mList.addAll(responseVo.getData().getPrice());
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        getMvpView().showErrorMsg(errorMsg);
                    }
                });
    }

    /**
     * 下单支付
     * 微信支付需先检查是否安装微信，未安装则提示
     */
    @Override
    public void addPay(long courseId, String payType, IWXAPI iWxApi) {
        // Only the exact string "weixin" takes the WeChat path; any other payType, including null,
        // places the order directly.
        if("weixin".equals(payType)) { // 微信

            // If WeChat is not installed, no order is placed and the view is told through
            // showWeiXinInstalled(false).
            if(iWxApi.isWXAppInstalled()) {
                OnSuccessAndFaultSub mListObserver = getPayObserver(iWxApi);
                RxSubscribeManager.getInstance().rxAdd(mListObserver);
                PayApiSubscribe.payOrder(courseId, payType, mListObserver);
            }
            else
                getMvpView().showWeiXinInstalled(false);
        }else{ // 支付宝
            OnSuccessAndFaultSub mListObserver = getPayObserver(iWxApi);
            RxSubscribeManager.getInstance().rxAdd(mListObserver);

            PayApiSubscribe.payOrder(courseId, payType, mListObserver);
        }
    }

    /**
     * 获取支付消息，异步获取微信支付结果的监听器
     */
    private OnSuccessAndFaultSub getPayObserver(IWXAPI iWxApi){
        return new OnSuccessAndFaultSub(
                new OnStartAndCompleteListener() {

                    @Override
                    public void onStart() {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().dismissProgress();
                    }
                },
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        PayOrderInfoVo orderInfoVo = GsonUtil.fromJson(result,PayOrderInfoVo.class);

                        if(orderInfoVo != null){
                            PayOrderInfoVo.DataBean bean = orderInfoVo.getData();
                            if(bean != null){
                                // The response's orderPayType chooses the branch, not the payType
                                // that was sent. For "alipay" the raw orderPayParam string goes to
                                // the view; any other value is treated as WeChat parameters.
                                if("alipay".equals(bean.getOrderPayType())){ // 支付宝
                                    getMvpView().showApplayResult(bean.getOrderPayParam());
                                }else{// 微信
                                    // 订单信息
                                    WeiXinPayInfoVo weiXinPayInfoVo = GsonUtil.fromJson(bean.getOrderPayParam(), WeiXinPayInfoVo.class);
                                    // orderPayParam is itself a JSON string, parsed a second time
                                    // into WeiXinPayInfoVo, and its fields are copied one-to-one
                                    // into the SDK request.
                                    PayReq request = new PayReq();
                                    request.appId = (weiXinPayInfoVo.getAppId());
                                    request.partnerId = (weiXinPayInfoVo.getPartnerId());
                                    request.prepayId = (weiXinPayInfoVo.getPrepayId());
                                    request.packageValue = (weiXinPayInfoVo.getPackageValue());
                                    request.nonceStr = (weiXinPayInfoVo.getNoncestr());
                                    request.sign = (weiXinPayInfoVo.getSign());
                                    request.timeStamp = (weiXinPayInfoVo.getTimestamp());

                                    // sendReq only hands the request to WeChat; the outcome
                                    // arrives later as an Integer on the "WXPAY_RESULT" bus
                                    // channel.
                                    iWxApi.sendReq(request);

                                    // Because of this null check, the result observer is
                                    // registered once per presenter even if the user pays several
                                    // times.
                                    if (mPayResultObserver == null) {
                                        mPayResultObserver = errCode -> {
                                            Log.e("测试1", ""+errCode);
                                            if (mDestroyed)
                                                return;
                                            // An error code of 0 means success; null or any other
                                            // code is reported as failure.
                                            if(errCode != null && errCode.intValue() == 0)
                                                getMvpView().showWxPaySuccess();
                                            else
                                                getMvpView().showWxPayFail();
                                        };
                                        LiveDataBus.get().with("WXPAY_RESULT",Integer.class).observeForevers(mPayResultObserver);
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        getMvpView().showErrorMsg(errorMsg);
                    }
                });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(List<PayShareVo> data) {
        mList.addAll(data);
    }

    /**
     * 加载价格列表
     */
    @Override
    public void loadData() {
        OnSuccessAndFaultSub mListObserver = getListObserver();
        RxSubscribeManager.getInstance().rxAdd(mListObserver);
        PayApiSubscribe.getPayPrice(mListObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on the WeChat result observer returns early instead of calling the view.
        mDestroyed = true;
        mView.bindAutoDispose();

    }

    /**
     * 选择点击的list值，
     */
    @Override
    public void itemChecked(int position) {
        // Clicking the item that is already checked does nothing, so the view is not redrawn.
        if (position == mLastCheckedPosition) {
            return;
        }
        // position must be a valid index into mList, or get throws.
        PayShareVo shareVo = mList.get(position);
        if(shareVo != null){
            shareVo.setChecked(true);
            mList.set(position, shareVo);
        }

        // Example: with mLastCheckedPosition 2, a click on 0 checks item 0, unchecks item 2,
        // redraws the list, and then stores 0 as the last checked position.
        if(mLastCheckedPosition != -1){
            PayShareVo shareLastVo = mList.get(mLastCheckedPosition);
            if(shareLastVo != null){
                shareLastVo.setChecked(false);
                mList.set(mLastCheckedPosition, shareLastVo);
            }
        }

        getMvpView().showSelectedList(mList);
        mLastCheckedPosition = position;
    }
}
