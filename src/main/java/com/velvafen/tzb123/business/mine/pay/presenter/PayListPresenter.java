/*
 * Loads payment records page by page and keeps the accumulated list that the view shows. onCreate
 * requests page 1 straight away, with the date string as its filter. findPayList sets mPageNum,
 * builds a new observer that shows progress around the call, registers it with RxSubscribeManager
 * and asks PayApiSubscribe for the page. On success the observer clears mDataList for page 1,
 * appends the rows and hands the whole list to the view. On failure it rolls back a load-more
 * increment and shows the error, so mPageNum and mDataList are state shared between the request
 * side and the callbacks.
 */
package com.velvafen.tzb123.business.mine.pay.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.mine.pay.contract.PayListContract;
import com.velvafen.tzb123.business.mine.pay.model.PayListResponseVo;
import com.velvafen.tzb123.business.mine.pay.model.PayListVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.PayApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

public class PayListPresenter extends BaseMvpPresenter<PayListContract.IView> implements PayListContract.IPresenter {

    /**
     * The page is 1-based, and the callbacks read it when the response arrives, not when the
     * request was sent.
     */
    private int mPageNum = 1;
    /**
     * The same page size goes out with every request, first page and load-more alike.
     */
    private final static int PAGESIZE = 3000;
    private List<PayListVo> mDataList = new ArrayList<>();

    @Override
    public void onCreate(Intent intent, BaseMvpView v) {
        super.onCreate(intent, v);
        // Every '-' is removed from DateUtil.currMday()'s string before it is passed as timestr.
        String dateStr = DateUtil.currMday().replace("-","");
        findPayList(false,dateStr);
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
                // If parsing gives null, the method stops here and both the list and the view stay
                // as they were.
                PayListResponseVo data = GsonUtil.fromJson(result,PayListResponseVo.class);
                if (data == null) {
                    return;
                }
                List<PayListVo> list = data.getData();
                // Page 1 replaces the list and later pages add to it. For example, page 1 with 5
                // rows leaves 5 entries, and a load-more page 2 with 3 rows makes 8.
                if (mPageNum == 1) {
                    mDataList.clear();
                }
                // A null row list still refreshes the view with the current list, which is empty
                // if this was page 1.
                if (list != null) {
                    mDataList.addAll(list);
                }
                getMvpView().showList(mDataList);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Only a failed load-more steps back. A load-more from page 1 sets 2 and a fault
                // returns it to 1, while a failed page-1 request leaves it at 1.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void findPayList(boolean isLoadMore,String timestr) {
        // mPageNum changes before the request is sent. A load-more call moves to the next page
        // and steps back if that request then fails. A plain call resets to page 1, so its result
        // clears the list.
        if (isLoadMore) {
            this.mPageNum += 1;
        } else {
            this.mPageNum = 1;
        }
        OnSuccessAndFaultSub mobObserver = getListObserver();
        RxSubscribeManager.getInstance().rxAdd(mobObserver);
        PayApiSubscribe.getPayRecordList(this.mPageNum, PAGESIZE,timestr,mobObserver);
    }
}
