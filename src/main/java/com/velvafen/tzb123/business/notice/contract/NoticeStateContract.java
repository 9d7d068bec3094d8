/*
 * Searches notices by keyword, two int filters and a mode flag, and gives the view a NoticeStateVo
 * list plus four totals.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.business.notice.model.NoticeStateVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface NoticeStateContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showDataList(List<NoticeStateVo> list);

        /**
         * All four counts arrive as strings, so any arithmetic on them needs parsing first.
         */
        void showToal(String total, String sendcount, String errorCount, String pedingCount);

        void showErrorMsg(String msg);
        void showNoticeBufa(String barcode);
    }

    interface IPresenter {
        void conditionsSearch(String keyWord, int searchNoticeType, int searchNoticeSendState, boolean isLodMode);
        /**
         * The barcode passed here is the same value that showNoticeBufa hands back to the view.
         */
        void noticeStatusBufa(String barcode);
    }
}
