/*
 * Loads one month's bill list from the user API and pushes the outcome to the bill view. onCreate
 * requests the current month at once, and later months arrive through findBill from the activity's
 * picker. Each request gets a fresh subscriber that shows and dismisses progress around the call,
 * parses the JSON into BillResponseVo and calls showDataList, or passes the fault message to
 * showErrorMsg.
 */
package com.velvafen.tzb123.business.mine.bill.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.mine.bill.contract.BillContract;
import com.velvafen.tzb123.business.mine.bill.model.BillResponseVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.Date;

public class BillPresenter extends BaseMvpPresenter< BillContract.IView> implements BillContract.IPresenter{
    @Override
    public void onCreate(Intent intent, BaseMvpView iView ) {
        super.onCreate(intent ,  iView);
        // Turns today's yyyy-MM text into the six-digit yyyyMM form that findBill sends, the same
        // key the activity builds from the picker.
        String beginMonth = DateUtil.dateToString(new Date(), "yyyy-MM");
        String replace = beginMonth.replace("-", "");
        findBill(replace);
    }

    private OnSuccessAndFaultSub getListObserver() {
        OnSuccessAndFaultSub subscriber = new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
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
                // If Gson returns null the view is left unchanged; a parsed response without
                // data_list still passes a null list to showDataList.
                BillResponseVo notificationVoList = GsonUtil.fromJson(result, BillResponseVo.class);
                if (notificationVoList != null) {
                    getMvpView().showDataList(notificationVoList.getDataList());
                }
            }
            @Override
            public void onFault(int errorType, String messager) {
                getMvpView().showErrorMsg(messager);
            }
        });
        return subscriber;
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }
    @Override
    public void findBill(String month) {
        // A new subscriber per call, so each month request carries its own start, complete and
        // result callbacks.
        OnSuccessAndFaultSub subscriber = getListObserver();
        RxSubscribeManager.getInstance().rxAdd(subscriber);
        UserApiSubscribe.getUserBill(month,subscriber);
    }
}
