/*
 * Loads a paged list of SMS replies for one month and keeps every page gathered so far in one list
 * that the view redraws. onCreate asks for the current month, formatted "yyyyMM", as a fresh first
 * page. findNoticeSmsReply sets the page number, builds a callback with
 * getNoticeSmsReplyListObserver, adds it to RxSubscribeManager and passes it to
 * NoticeApiSubscribe. The callback reads mPageNum and mDataList, which the request side also
 * changes, so a reply is handled against the page number of the latest request.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.notice.contract.NoticeSmsReplyContract;
import com.velvafen.tzb123.business.notice.model.NoticeSmsReplyResponseVo;
import com.velvafen.tzb123.business.notice.model.NoticeSmsReplyVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.NoticeApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

public class NoticeSmsReplyPresenter extends BaseMvpPresenter<NoticeSmsReplyContract.IView> implements NoticeSmsReplyContract.IPresenter{

    /**
     * 1-based page of the latest request. Load-more raises it before the call, and a failed
     * load-more lowers it again so that a retry asks for the same page.
     */
    private int mPageNum = 1;

    /**
     * Rows from all pages loaded since the last first-page request; the same list object goes to
     * the view on every reply.
     */
    private List<NoticeSmsReplyVo> mDataList = new ArrayList<>();

    @Override
    public void onCreate(Intent bundle, BaseMvpView mvpView) {
        super.onCreate(bundle,mvpView);

        findNoticeSmsReply(DateUtil.getCurrDate("yyyyMM"),false);
    }

    private OnSuccessAndFaultSub getNoticeSmsReplyListObserver() {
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

                NoticeSmsReplyResponseVo responseVo = GsonUtil.fromJson(result,NoticeSmsReplyResponseVo.class);

                if (responseVo != null){
                    List<NoticeSmsReplyVo> dataList = responseVo.getDataList();

                    // A first-page reply replaces the earlier rows and later pages append to them.
                    // For example, page 1 with 5 rows and then page 2 with 3 rows gives the view 8
                    // rows.
                    if (mPageNum == 1) {
                        mDataList.clear();
                    }

                    // A reply without a data list still redraws the view with the rows already
                    // held, which is an empty list after a first-page request.
                    if (dataList != null) {
                        mDataList.addAll(dataList);
                    }
                    getMvpView().showDataList(mDataList);
                }
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                // The counter is only stepped back above page 1, so it never drops below 1. For
                // example, a failed request for page 3 leaves it at 2.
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

    /**
     * When isLoadmore is true the next page is requested; when it is false the count restarts at
     * page 1, so the reply clears the old rows.
     */
    public void findNoticeSmsReply(String time,boolean isLoadmore) {
        if (isLoadmore){
            mPageNum++;
        }else {
            mPageNum = 1;
        }

        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeSmsReplyListObserver();

        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        //TODO 分页 page_size 写成固定3000
        NoticeApiSubscribe.getSmsReplyList(time, mPageNum, 3000, onSuccessAndFaultSub);
    }
}
