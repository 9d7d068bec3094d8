/*
 * Gives the view progress, a NoticeSmsReplyVo list and error text, while the presenter declares no
 * calls, so nothing in this contract starts a load.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.business.notice.model.NoticeSmsReplyVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface NoticeSmsReplyContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showDataList(List<NoticeSmsReplyVo> list);

        void showErrorMsg(String msg);
    }

    interface IPresenter {

    }
}
