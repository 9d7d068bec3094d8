/*
 * Drives the call-minute package purchase screen. It keeps the view's package list and tracks
 * which single item is checked. It turns a chosen package into a payment: addPay asks the server
 * for an order, and the observer from getPayObserver shows progress, parses the reply and hands
 * the pay parameters to the Alipay or WeChat child presenter. Every request subscription goes into
 * one manager, which onStop empties with rxDisposeAll.
 */
package com.velvafen.tzb123.business.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvafen.tzb123.mvp.base.BaseMultipleMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.business.mine.pay.presenter.AlipayPresenter;
import com.velvafen.tzb123.business.mine.pay.presenter.WeiXinPayPresenter;
import com.velvafen.tzb123.business.pay.contract.CallFragmentContract;
import com.velvafen.tzb123.business.mine.pay.model.PayCallVo;
import com.velvafen.tzb123.business.mine.pay.model.PayOrderInfoVo;
import com.velvafen.tzb123.source.apiservice.PayApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

public class CallFragmentPresenter extends BaseMultipleMvpPresenter<CallFragmentContract.IView> implements CallFragmentContract.IPresenter {

    /**
     * Kept as fields so the pay observer can route an order to the matching payment channel.
     */
    private AlipayPresenter mAlipayPresenter;
    private WeiXinPayPresenter mWXPayPresenter;
    private RxSubscribeManager mRxSubscribeManager;

    /**
     * Mirror of the list the view shows; itemChecked indexes into it by adapter position.
     */
    private List<PayCallVo> mList = new ArrayList<>();
    private Activity mActivity;

    /**
     * Index of the item currently checked, or -1 before the first pick.
     */
    private int mLastCheckedPosition = -1;

    @Override
    protected void addPresenter(List<BaseMvpPresenter<? extends BaseMvpView>> list) {
        mAlipayPresenter = new AlipayPresenter();
        mWXPayPresenter = new WeiXinPayPresenter();
        list.add(mAlipayPresenter);
        list.add(mWXPayPresenter);
    }

    @Override
    public void onCreate(@NonNull Intent intent, @Nullable BaseMvpView view) {
        super.onCreate(intent, view);
        if (view != null) {
            mActivity = ((Fragment) (view)).getActivity();
        }
        mRxSubscribeManager = new RxSubscribeManager();
    }

    /**
     * A new observer is built per request, so each addPay call gets its own subscription to
     * register and dispose.
     */
    private OnSuccessAndFaultSub getPayObserver() {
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
                // A reply that fails to parse or has no data ends here silently; only an order
                // type of exactly "alipay" goes to Alipay, and any other value, null included,
                // goes to WeChat.
                PayOrderInfoVo infoVO = GsonUtil.fromJson(result, PayOrderInfoVo.class);
                if (infoVO != null) {
                    PayOrderInfoVo.DataBean dataBean = infoVO.getData();
                    if (dataBean != null) {
                        if ("alipay".equals(dataBean.getOrderPayType())) {
                            //支付宝支付
                            mAlipayPresenter.pay(dataBean.getOrderPayParam(), mActivity);
                        } else {
                            //微信支付
                            mWXPayPresenter.pay(dataBean.getOrderPayParam());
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

    @Override
    public void onStop() {
        super.onStop();
        // Disposes every subscription added in addPay.
        mRxSubscribeManager.rxDisposeAll();
    }

    @Override
    public void initList(List<PayCallVo> list) {
        // Appends to whatever is already held; it does not clear first.
        mList.addAll(list);
    }

    @Override
    public void addPay(long id, String type) {
        OnSuccessAndFaultSub payObserver = getPayObserver();
        // Registered before the request starts so onStop can dispose it while it is still in
        // flight.
        mRxSubscribeManager.rxAdd(payObserver);
        PayApiSubscribe.payOrder(id, type, payObserver);
    }

    @Override
    public void itemChecked(int position) {
        // Example: with nothing checked, tapping 2 checks item 2 and stores 2; tapping 5 then
        // checks 5, unchecks 2 and stores 5; tapping 5 again returns here without refreshing the
        // view.
        if (position == mLastCheckedPosition) {
            return;
        }
        PayCallVo bankVO = mList.get(position);
        if (bankVO != null) {
            bankVO.setChecked(true);
            mList.set(position, bankVO);
        }
        if (mLastCheckedPosition != -1) {
            bankVO = mList.get(mLastCheckedPosition);
            if (bankVO != null) {
                bankVO.setChecked(false);
                mList.set(mLastCheckedPosition, bankVO);
            }
        }
        // The whole list is pushed back so the adapter redraws both the newly checked and the
        // unchecked item.
        getMvpView().showSelectedList(mList);
        mLastCheckedPosition = position;
    }
}
