/*
 * Backs the SMS package screen with the same flow as the call package screen. It holds the
 * PaySmsVo list, checks the tapped item while unchecking the previous one, and starts payment for
 * a chosen package id and pay type. The order reply is parsed in the observer from getPayObserver,
 * and its pay parameter goes to the Alipay or WeChat child presenter; the same observer toggles
 * the view's progress indicator and reports faults. onCreate must run before addPay, since it
 * creates the subscription manager that addPay and onStop use.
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
import com.velvafen.tzb123.business.pay.contract.SmsFragmentContract;
import com.velvafen.tzb123.business.mine.pay.model.PayOrderInfoVo;
import com.velvafen.tzb123.business.mine.pay.model.PaySmsVo;
import com.velvafen.tzb123.source.apiservice.PayApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

public class SmsFragmentPresenter extends BaseMultipleMvpPresenter<SmsFragmentContract.IView> implements SmsFragmentContract.IPresenter {

    /**
     * Set in addPresenter; the pay observer dereferences them when an order reply succeeds.
     */
    private AlipayPresenter mAlipayPresenter;
    private WeiXinPayPresenter mWXPayPresenter;
    /**
     * Local copy filled by initData; positions passed to itemChecked must be valid indices in it.
     */
    private List<PaySmsVo> mList = new ArrayList<>();
    private RxSubscribeManager mRxSubscribeManager;
    private Activity mActivity;
    /**
     * -1 means no package has been picked yet.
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
            // Needs the view to be a Fragment; the activity obtained here is what Alipay pays
            // against.
            mActivity = ((Fragment) (view)).getActivity();
        }
        mRxSubscribeManager = new RxSubscribeManager();
    }

    private OnSuccessAndFaultSub getPayObserver() {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                // Runs when the request starts; onComplete below hides the same indicator.
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Example: data with orderPayType "alipay" goes to Alipay with mActivity; "weixin"
                // or a missing type goes to WeChat; a reply that fails to parse or has no data
                // does nothing.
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
                // Shows the server's message; the error code is not used.
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        mRxSubscribeManager.rxDisposeAll();
    }

    @Override
    public void initData(List<PaySmsVo> list) {
        // Adds to the existing items without clearing them.
        mList.addAll(list);
    }

    @Override
    public void addPay(long id, String type) {
        OnSuccessAndFaultSub payObserver = getPayObserver();
        // Tracked before payOrder so stopping the screen can dispose it.
        mRxSubscribeManager.rxAdd(payObserver);
        PayApiSubscribe.payOrder(id, type, payObserver);
    }

    @Override
    public void itemChecked(int position) {
        // Tapping the already checked item again is a no-op, so the view is not refreshed.
        if (position == mLastCheckedPosition) {
            return;
        }
        PaySmsVo bankVO = mList.get(position);
        if (bankVO != null) {
            bankVO.setChecked(true);
            mList.set(position, bankVO);
        }
        // Skipped on the first pick, when no earlier item exists to uncheck.
        if (mLastCheckedPosition != -1) {
            bankVO = mList.get(mLastCheckedPosition);
            if (bankVO != null) {
                bankVO.setChecked(false);
                mList.set(mLastCheckedPosition, bankVO);
            }
        }
        getMvpView().showSelectedList(mList);
        // Stored only after the view update, so the next tap compares against this position.
        mLastCheckedPosition = position;
    }
}
