/*
 * Loads notice status search results from NoticeApiSubscribe page by page and keeps them
 * accumulated in mDataList. conditionsSearch sets mPageNum, resetting it to 1 for a new search or
 * incrementing it for load-more, then builds a fresh subscriber and starts the request. On success
 * the subscriber clears the list when the page is 1 or appends to it otherwise, and passes the
 * whole list to the view. On failure it undoes a load-more increment.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.notice.contract.NoticeQueryContract;
import com.velvafen.tzb123.business.notice.model.NoticeQueryResponseVo;
import com.velvafen.tzb123.business.notice.model.NoticeQueryVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.NoticeApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

public class NoticeQueryPresenter extends BaseMvpPresenter<NoticeQueryContract.IView>
        implements NoticeQueryContract.IPresenter {

    /**
     * 当前展示的页码
     */
    private int mPageNum = 1;
    /**
     * 当前页面的数据列表
     */
    private List<NoticeQueryVo> mDataList = new ArrayList<>();



    //初始化事件
    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
    }
    /**
     * A new subscriber is built for each request. It reads mPageNum when the response arrives, not
     * when the request was sent.
     */
    private OnSuccessAndFaultSub getNoticeQueryListObserver() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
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
            public void onSuccess(String jsonMsg) {
                //解析下返回参数
                System.out.println(jsonMsg);
                // If parsing yields null, neither the list nor the view changes.
                NoticeQueryResponseVo responseVO = GsonUtil.fromJson(jsonMsg, NoticeQueryResponseVo.class);
                if (responseVO != null) {
                    List<NoticeQueryVo> pageBeans = responseVO.getDataList();
                    //如果当前是第一页数据清除原有集合 不是第一页，集合中加入
                    if (mPageNum == 1) {
                        // Page 1 replaces the old results; later pages append to them.
                        mDataList.clear();
                    }
                    // A missing list on a later page leaves the accumulated results unchanged, but
                    // they are still passed to the view.
                    if (pageBeans != null) {
                        mDataList.addAll(pageBeans);
                    }
                    // The same list instance is passed every time.
                    getMvpView().showDataList(mDataList);

                }

            }


            @Override
            public void onFault(int errorType, String errorMsg) {
                // Rolls back a failed load-more, e.g. page 2 becomes 3 on load-more, the request
                // fails, and it returns to 2, so the next load-more asks for 3 again; page 1 is
                // never lowered.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                getMvpView().showErrorMsg(errorMsg);
            }
        });
        return onSuccessAndFaultSub;
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void conditionsSearch(String phoneNum, String status, boolean loadMore) {


        // Load-more advances the page, e.g. 1 becomes 2, while any other search starts over at 1.
        if (loadMore) {
            mPageNum++;
        } else {
            mPageNum = 1;
        }
        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeQueryListObserver();
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        // Sends the filters together with the page number that was just set.
        NoticeApiSubscribe.searchNoticeStatus(phoneNum, status, mPageNum, 3000, onSuccessAndFaultSub);
    }
}
