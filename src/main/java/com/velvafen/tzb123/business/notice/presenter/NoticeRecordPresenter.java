/*
 * Presents a paged list of sent notice records, along with deleting single records and opening a
 * record's detail page. getData moves the page counter and then requests that page with a page
 * size of 1000. A shared observer factory either merges the result into mDataList or, for deletes,
 * only reports the removed index. Page 1 replaces the accumulated list and later pages append to
 * it. A failed list load rolls the counter back, so the next load-more asks for the same page
 * again.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.velvafen.tzb123.business.notice.contract.NoticeRecordContract;
import com.velvafen.tzb123.business.notice.model.NoticeRecordResponseVo;
import com.velvafen.tzb123.business.notice.model.NoticeRecordVo;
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

public class NoticeRecordPresenter extends BaseMvpPresenter<NoticeRecordContract.IView> implements NoticeRecordContract.IPresenter {
    /**
     * The page to request; it starts at 1 and is reset to 1 on every refresh.
     */
    private int mPageNum = 1;
    /**
     * Rows accumulated across pages; the same list instance is passed to the view on every
     * successful load.
     */
    private List<NoticeRecordVo> mDataList = new ArrayList<>();

    @Override
    public void onCreate(Intent launchIntent, BaseMvpView view) {
        super.onCreate(launchIntent, view);
    }

    /**
     * With state true this builds a list-load observer that shows progress. With state false it
     * builds a delete observer that skips progress and only reports indext to the view on success.
     */
    private OnSuccessAndFaultSub getNoticeRecordListObserver(final boolean state, final int indext) {

        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                if (state) {
                    getMvpView().showProgress();
                }

            }

            @Override
            public void onComplete() {
                if (state) {
                    getMvpView().dismissProgress();
                }
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                if (state) {
                    NoticeRecordResponseVo responseVo = GsonUtil.fromJson(result, NoticeRecordResponseVo.class);
                    if (responseVo != null) {
                        List<NoticeRecordVo> dataList = responseVo.getDataList();
                        // mPageNum is read when the response arrives, so a page 1 response clears
                        // the old rows here while responses for later pages keep them.
                        if (mPageNum == 1) {
                            mDataList.clear();
                        }
                        if (dataList != null) {
                            mDataList.addAll(dataList);
                        }
                        getMvpView().showDataList(mDataList);
                    }
                } else {
                    getMvpView().delSuccessMsg(indext);
                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // For example, on page 2 a load-more moves the counter to 3, and if that request
                // fails it returns to 2. A failed refresh stays at 1, and delete failures leave
                // the counter untouched.
                if (state && mPageNum > 1) {
                    mPageNum--;
                }
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.bindAutoDispose();
    }

    /**
     * 删除短信记录
     *
     * @param noticeId 短信id
     */
    @Override
    public void delTemplate(long noticeId, int index) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeRecordListObserver(false, index);
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        NoticeApiSubscribe.delNotice(noticeId, onSuccessAndFaultSub);
    }

    /**
     * 获取数据
     *
     * @param searchTime 搜索的时间
     * @param loadMore   true 加载更多  false 刷新
     */
    @Override
    public void getData(String searchTime, boolean loadMore) {
        if (loadMore) {
            // The counter moves before the request is sent and steps back if the request fails.
            mPageNum++;
        } else {
            mPageNum = 1;
        }
        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeRecordListObserver(true, 0);
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        NoticeApiSubscribe.getNoticeList(searchTime, mPageNum, 1000, onSuccessAndFaultSub);
    }

    @Override
    public void showTemplateDetail(Long detailId) {
        Bundle bundle = new Bundle();
        // The id is passed as a string under the key "id"; detailId must not be null, or toString
        // throws.
        bundle.putString("id", detailId.toString());
        getMvpView().showDetailPage(bundle);
    }
}
