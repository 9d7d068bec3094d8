/*
 * Loads a month's pay records page by page and keeps the accumulated list for the view.
 * findPayList sets mPageNum, registers a fresh observer with RxSubscribeManager and requests 30
 * records for that page. The observer's onSuccess clears mDataList only when mPageNum is 1 and
 * then appends, so mDataList holds every page loaded so far. onCreate starts with page 1 for the
 * current date string with dashes removed.
 */
package com.velvafen.tzb123.business.pay.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.pay.contract.PayListContract;
import com.velvafen.tzb123.business.pay.model.PayListResponseVo;
import com.velvafen.tzb123.business.pay.model.PayListVo;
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

public class PayListPresenter extends BaseMvpPresenter<PayListContract.IView>
        implements PayListContract.IPresenter {


    /**
     * Shared by findPayList and the response observer; the observer reads it when the response
     * arrives, so it reflects the most recent findPayList call.
     */
    public int mPageNum = 1;

    /**
     * Rows from all loaded pages; the same list instance is passed to showList after every page.
     */
    public List<PayListVo> mDataList = new ArrayList<>();


    /**
     * 监听器 当加载数据的网络请求结束后会调用监听器
     * 请求成功就解析数据，第一页时先清空列表，再往mDataList里面添加数据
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
                        PayListResponseVo responseVo = GsonUtil.fromJson(result,PayListResponseVo.class);
                        if (responseVo != null) {
                            List<PayListVo> list = responseVo.getData();
                            // Example: findPayList(false, m) sets page 1, so the list is cleared
                            // and refilled; a later findPayList(true, m) sets page 2, and its rows
                            // are appended after page 1's.
                            if(mPageNum == 1)
                                mDataList.clear();
                            mDataList.addAll(list);
                            getMvpView().showList(mDataList);
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        getMvpView().showErrorMsg(errorMsg);
                    }
                });
    }

    @Override
    public void findPayList(boolean isMore, String month) {
        // isMore true moves to the next page; false restarts at page 1, so a refresh or a new
        // month replaces the list instead of extending it.
        if (isMore)
            mPageNum++;
        else
            mPageNum = 1;

        OnSuccessAndFaultSub mListObserver = getListObserver();
        RxSubscribeManager.getInstance().rxAdd(mListObserver);
        PayApiSubscribe.getPayRecordList(mPageNum, 30, month, mListObserver);
    }

    /**
     * 创建时获取当前日期的支付记录
     */
    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
        // The dash-free form of DateUtil.currMday() is passed as the month argument for the first
        // load.
        findPayList(false, DateUtil.currMday().replace("-", ""));
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

}
