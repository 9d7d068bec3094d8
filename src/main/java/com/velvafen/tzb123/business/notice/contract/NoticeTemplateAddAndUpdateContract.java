/*
 * Both presenter calls, add and update, take a whole NoticeTemplateVo; the view answers with a
 * courier name, an error, or returnsList carrying an int request type.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.business.notice.model.NoticeTemplateVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface NoticeTemplateAddAndUpdateContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();
        void updateCourierName(String name);

        void returnsList(int noticeRequestType);

        void showErrorMsg(String msg);
    }

    interface IPresenter {
        void updateProgress(NoticeTemplateVo vo);

        void addProgress(NoticeTemplateVo vo);
    }
}
