package com.velvafen.tzb123.business.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.talviria.app.library.mvp.BaseMultipleMvpPresenter;
import com.talviria.app.library.mvp.BaseMvpPresenter;
import com.talviria.app.library.mvp.BaseMvpView;
import com.talviria.app.library.util.GsonUtil;
import com.velvafen.tzb123.business.pay.contract.SmsFragmentContract;
import com.velvafen.tzb123.business.pay.model.PayOrderInfoVO;
import com.velvafen.tzb123.business.pay.model.PaySmsVO;
import com.velvafen.tzb123.source.apiservice.PayAPISubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the SMS-package pay screen. It holds the package list and the checked position,
 * creates the order, and passes its parameters to the Alipay or WeChat child.
 */
public class SmsFragmentPresenter extends BaseMultipleMvpPresenter<SmsFragmentContract.IView> implements SmsFragmentContract.IPresenter {

    private AlipayPresenter mAlipayPresenter;
    private WXPayPresenter mWXPayPresenter;
    private List<PaySmsVO> mList = new ArrayList<>();
    private RxSubscribeManager mRxSubscribeManager;
    private Activity mActivity;
    private int mLastCheckedPosition = -1;

    @Override
    protected void addPresenter(List<BaseMvpPresenter<? extends BaseMvpView>> list) {
        // The children are kept in fields for the pay observer and are also added to the list the
        // base class passes in.
        mAlipayPresenter = new AlipayPresenter();
        mWXPayPresenter = new WXPayPresenter();
        list.add(mAlipayPresenter);
        list.add(mWXPayPresenter);
    }

    @Override
    public void onCreate(@NonNull Intent intent, @Nullable BaseMvpView view) {
        super.onCreate(intent, view);
        if (view != null) {
            // The view must be a Fragment or this cast throws. mActivity, which Alipay needs,
            // stays null without a view.
            mActivity = ((Fragment) (view)).getActivity();
        }
        mRxSubscribeManager = new RxSubscribeManager();
    }

    /**
     * Each order request gets its own observer. The progress dialog is shown on start and closed
     * on complete.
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
                PayOrderInfoVO infoVO = GsonUtil.fromJson(result, PayOrderInfoVO.class);
                if (infoVO != null) {
                    PayOrderInfoVO.DataBean dataBean = infoVO.getData();
                    if (dataBean != null) {
                        // Only the exact string "alipay" selects Alipay. Everything else, null
                        // included, goes to WeChat. A missing body or data starts nothing.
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
        // Disposes every registered request so callbacks stop once the view is stopped.
        mRxSubscribeManager.rxDisposeAll();
    }

    @Override
    public void initData(List<PaySmsVO> list) {
        // Appends to what is already held. Calling again duplicates the items and shifts
        // positions.
        mList.addAll(list);
    }

    @Override
    public void addPay(long id, String type) {
        OnSuccessAndFaultSub payObserver = getPayObserver();
        // Registered before the request starts so onStop can dispose it.
        mRxSubscribeManager.rxAdd(payObserver);
        PayAPISubscribe.payOrder(id, type, payObserver);
    }

    @Override
    public void itemChecked(int position) {
        // Re-selecting the checked item does nothing.
        if (position == mLastCheckedPosition) {
            return;
        }
        // position must index into mList, or get throws.
        PaySmsVO bankVO = mList.get(position);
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
        getMvpView().showSelectedList(mList);
        // Updated only after the redraw. -1 means no earlier selection to uncheck.
        mLastCheckedPosition = position;
    }
}
