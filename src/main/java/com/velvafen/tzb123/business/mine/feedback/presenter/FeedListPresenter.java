/*
 * Loads the user's feedback history page by page and keeps the gathered rows in memory for the
 * list screen. findList sets the page number, builds a new subscriber and registers it with
 * RxSubscribeManager, then asks FeedbackApiSubscribe for 30 rows of that page. The subscriber's
 * callbacks drive the view's progress, errors and list. A reply for page 1 clears the kept rows
 * first, so a refresh replaces them and a load-more appends. onCreate starts the first load once
 * the base presenter has the view.
 */
package com.velvafen.tzb123.business.mine.feedback.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.mine.feedback.contract.FeedListContract;
import com.velvafen.tzb123.business.mine.feedback.model.FeedListResponseVo;
import com.velvafen.tzb123.business.mine.feedback.model.FeedListVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.FeedbackApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

public class FeedListPresenter extends BaseMvpPresenter<FeedListContract.IView>
    implements FeedListContract.IPresenter {

  /**
   * Page to request; 1 means a fresh load. findList moves it and onSuccess reads it to decide
   * whether to clear.
   */
  public int mPageNum = 1;
  /**
   * Every row received since the last page-1 reply; this same list instance goes to the view each
   * time.
   */
  public List<FeedListVo> mDataList = new ArrayList<>();

  /**
   * A new subscriber per request: start and complete toggle the view's progress, and a fault shows
   * its message.
   */
  private OnSuccessAndFaultSub getListObserver() {
    return new OnSuccessAndFaultSub(
        new OnStartAndCompleteListener() {
          @Override
          public void onComplete() {
            getMvpView().dismissProgress();
          }

          @Override
          public void onStart() {
            getMvpView().showProgress();
          }
        },

        new OnSuccessAndFaultListener() {
          @Override
          public void onFault(int errorCode, String msg) {
            getMvpView().showErrorMsg(msg);
          }

          @Override
          public void onSuccess(String result) {
            System.out.println(result);
            FeedListResponseVo vo = GsonUtil.fromJson(result, FeedListResponseVo.class);
            // When parsing yields null, neither the rows nor the view change.
            if (vo != null) {
              List<FeedListVo> list = vo.getDataList();
              // Example: a load and then two load-mores request pages 1, 2 and 3; only page 1's
              // reply clears, so the rows of pages 2 and 3 follow it.
              if (mPageNum == 1) {
                mDataList.clear();;
              }

              // A reply with no data list still refreshes the view with the rows already kept.
              if (list != null) {
                mDataList.addAll(list);
              }

              getMvpView().showDataList(mDataList);
            }
          }
        });
  }

  @Override
  public void findList(boolean loadMore) {
    // loadMore moves to the next page before the request; any other call resets to page 1.
    if (loadMore) {
      mPageNum += 1;
    } else {
      mPageNum = 1;
    }
    OnSuccessAndFaultSub subscriber = getListObserver();
    RxSubscribeManager.getInstance().rxAdd(subscriber);
    FeedbackApiSubscribe.getFeedbackList(mPageNum, 30, subscriber);
  }

  @Override
  public void onCreate(Intent intent, BaseMvpView baseView) {
    // The base onCreate receives the view before the first page is requested.
    super.onCreate(intent, baseView);
    findList(false);
  }
}
