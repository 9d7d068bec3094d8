/*
 * Has a single refresh call on the presenter side; the view receives one NoticeWeChatVo, progress
 * show and dismiss, or an error message.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.business.notice.model.NoticeWeChatVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface NoticeWeChatContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showData(NoticeWeChatVo data);

        void showErrorMsg(String msg);
    }

    interface IPresenter {
        void refresh();
    }
}
