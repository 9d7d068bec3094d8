/*
 * Pages through stock records for the view and lets it delete records or edit their remark.
 * getStockList resets or advances mPageNum and requests one page. The response clears mDataList on
 * page 1 and appends to it otherwise, and the view is sent the whole list with its stats. delById
 * removes a record from mDataList only after the server confirms. editStock leaves the list alone
 * and only tells the view. Each request gets its own observer, registered with RxSubscribeManager.
 */
package com.velvafen.tzb123.business.toolbox.stock.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.stock.contract.StockRecordContract;
import com.velvafen.tzb123.business.toolbox.stock.model.StockRecordResponseVo;
import com.velvafen.tzb123.business.toolbox.stock.model.StockRecordVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.StockApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

public class StockRecordPresenter extends BaseMvpPresenter<StockRecordContract.IView> implements StockRecordContract.IPresenter {

    /**
     * Holds the page last requested, starting at 1. getStockList moves it before each request, and
     * a failed load-more steps it back.
     */
    private int mPageNum = 1;
    /**
     * All records loaded so far, of both tabs. The index passed to delById counts only the rows of
     * the tab on screen, so a deleted record is found here by its id.
     */
    private List<StockRecordVo> mDataList = new ArrayList<>();

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    private OnSuccessAndFaultSub getStockListObserver() {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress(true);
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress(true);
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                System.out.println(result);
                StockRecordResponseVo response = GsonUtil.fromJson(result, StockRecordResponseVo.class);

                if (response != null) {
                    List<StockRecordVo> dataList = response.getDataList();
                    // mPageNum is read when the answer arrives, so it reflects the latest
                    // getStockList call. Page 1 replaces the list, and any later page is appended.
                    if (mPageNum == 1) {
                        mDataList.clear();
                    }

                    if (dataList != null) {
                        mDataList.addAll(dataList);
                    }
                    getMvpView().showDataList(mDataList, response.getDataStats());
                } else {
                    getMvpView().showDataList(null, null);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Undoes the load-more step. After pages 1 to 3 have loaded, a failed page 4
                // returns mPageNum to 3, so the next load-more asks for page 4 again. Page 1 is
                // never lowered.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    private OnSuccessAndFaultSub delStockListObserver(String id) {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress(true);
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress(true);
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The record is removed only after the server confirms.
                for (int i = 0; i < mDataList.size(); i++) {
                    // Only the first record with this id is removed. If none matches, the list
                    // stays the same but the view is still refreshed.
                    if (id.equals(mDataList.get(i).getStockId())) {
                        mDataList.remove(i);
                        break;
                    }
                }
                // This overload carries no stats, unlike the one used after a page load.
                getMvpView().showDataList(mDataList);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    private OnSuccessAndFaultSub editStockObserver() {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress(false);
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress(false);
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // mDataList is not changed here, so the new remark appears only as far as the view
                // applies it itself or reloads.
                getMvpView().editData();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void getStockList(String time, String keyword, boolean isLoadMore) {

        // For example, a fresh load sets page 1, and two load-mores then request pages 2 and 3,
        // each of up to 3000 records.
        if (isLoadMore) {
            mPageNum++;
        } else {
            mPageNum = 1;
        }


        OnSuccessAndFaultSub observer = getStockListObserver();
        RxSubscribeManager.getInstance().rxAdd(observer);
        StockApiSubscribe.getStockList(time, keyword, mPageNum, 3000, observer);

    }

    @Override
    public void delById(String id, int index) {
        // The observer keeps the id so the matching record can be found in mDataList once the
        // server answers.
        OnSuccessAndFaultSub observer = delStockListObserver(id);
        RxSubscribeManager.getInstance().rxAdd(observer);
        StockApiSubscribe.delStockList(id, observer);

    }

    @Override
    public void editStock(String id, String remark) {
        OnSuccessAndFaultSub observer = editStockObserver();
        RxSubscribeManager.getInstance().rxAdd(observer);
        StockApiSubscribe.editStock(id, remark, observer);

    }
}
