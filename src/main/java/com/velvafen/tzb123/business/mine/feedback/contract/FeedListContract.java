/*
 * Declares the view and presenter roles for the feedback history list: the presenter fetches pages
 * on request and pushes the merged rows, progress state and errors back to the view.
 */
package com.velvafen.tzb123.business.mine.feedback.contract;

import com.velvafen.tzb123.business.mine.feedback.model.FeedListVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface FeedListContract {

  interface IView extends BaseMvpView {

    void showProgress();

    void dismissProgress();

    void showDataList(List<FeedListVo> dataList);

    void showErrorMsg(String msg);
  }

  interface IPresenter {

    void findList(boolean loadMore);
  }
}
