/*
 * Loads one NoticeRecordVo by a long id into the view. sendNoticeAgain exists on both sides, as a
 * presenter call and as a view callback of the same name, with showSendSuccess reporting the
 * result separately.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.business.notice.model.NoticeRecordVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface NoticeRecordDetailsContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showDataList(NoticeRecordVo mData);

        void sendNoticeAgain();

        void showErrorMsg(String msg);

        void showSendSuccess();

    }

    interface IPresenter {
        void showTemplateDetail(long id);

        void sendNoticeAgain();
    }
}
