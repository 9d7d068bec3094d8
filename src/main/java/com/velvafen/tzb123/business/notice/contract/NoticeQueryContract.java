/*
 * Searches notices by keyword, a date given as a string and an isWeChat flag; results return to
 * the view as a NoticeQueryVo list, a Bundle for a detail page, or an error message.
 */
package com.velvafen.tzb123.business.notice.contract;

import android.os.Bundle;

import com.velvafen.tzb123.business.notice.model.NoticeQueryVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface NoticeQueryContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showDataList(List<NoticeQueryVo> list);

        void showDetailPage(Bundle args);

        void showErrorMsg(String msg);
    }

    interface IPresenter {
        void conditionsSearch(String keyWord, String dateString, boolean isWeChat);
    }
}
