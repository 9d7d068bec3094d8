/*
 * Drives the tracking lookup. It listens on two LiveDataBus channels, one for a scanned code and
 * one for a chosen company, and passes each value to the view. On inquire it calls the lookup API,
 * shows progress while the request runs, and then shows either the parsed tracking entries or the
 * error message. Observers are registered in onCreate and removed in onDestroy using the same
 * stored instances.
 */
package com.velvafen.tzb123.business.toolbox.presenter;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.velvafen.tzb123.business.toolbox.contract.ExpressInquireContract;
import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4InquireVo;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.SettingApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.List;

public class ExpressInquirePresenter extends BaseMvpPresenter<ExpressInquireContract.IView>
        implements ExpressInquireContract.IPresenter {
    /**
     * Kept so onDestroy can remove exactly the observer instance that onCreate registered; a fresh
     * lambda would not match it.
     */
    private Observer<String> mScanCodeObserver;
    private Observer<String> mExpressCompanyObserver;

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
        // Each registration here needs a matching removal in onDestroy, which is why the lambdas
        // are stored in fields as they are created.
        LiveDataBus.get().with("scan_code", String.class)
                .observeForevers(mScanCodeObserver = s -> getMvpView()
                        .showScanCode(s));

        // Receives the titles posted by ExpressCompanyPresenter.onSelected.
        LiveDataBus.get().with("express_company", String.class)
                .observeForevers(mExpressCompanyObserver = s -> getMvpView().showExpressCompany(s));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveDataBus.get().with("scan_code", String.class)
                .removeObservers(mScanCodeObserver);

        LiveDataBus.get().with("express_company", String.class)
                .removeObservers(mExpressCompanyObserver);
    }

    @Override
    public void inquire(String mExpressCode, String mExpressCompany) {

        // The start and complete callbacks bracket the request with showProgress and hideProgress.
        OnSuccessAndFaultSub subscriber = new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().hideProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Parses the raw JSON; a null result or a missing dataList ends the callback
                // without updating the view. The inner list is passed on without a null check.
                final ExpressInfo4InquireVo expressInfo4InquireVo = GsonUtil.fromJson(result, ExpressInfo4InquireVo.class);
                if (expressInfo4InquireVo == null || expressInfo4InquireVo.getDataList() == null) {
                    return;
                }
                final List<ExpressInfo4InquireVo.DataListBean.ListBean> list = expressInfo4InquireVo.getDataList().getList();
                getMvpView().showExpressInfo(list);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Only the message reaches the view; errorCode is not used.
                getMvpView().showErrorMsg(errorMsg);
            }
        });
        // The subscriber is added to RxSubscribeManager before the request is made, in the same
        // way both loads in ExpressCompanyPresenter register their subscriptions.
        RxSubscribeManager.getInstance().rxAdd(subscriber);
        // Argument order flips here: the API takes the company first and then the code, while
        // inquire takes the code first.
        SettingApiSubscribe.searchWuliu(mExpressCompany, mExpressCode, subscriber);
    }
}
