/*
 * Pairs a view that receives a notice template as content plus title, a group title, and success
 * or error text with a presenter whose only call, save, takes a single name.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface AddDepositContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showNoticeTemplate(String content, String title);

        void showGroupTitle(String groupTitle);

        void onSuccess(String msg);

        void onError(String msg);
    }

    interface IPresenter {
        void save(String name);
    }
}
