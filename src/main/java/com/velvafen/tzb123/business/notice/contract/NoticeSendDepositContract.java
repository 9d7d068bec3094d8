/*
 * Lists PrestoreGroupNoticeRelation entries: the presenter loads, filters by title, sorts and
 * deletes them, and the view receives the list, the deleted entry, an error or a sort signal.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;

import java.util.List;

public interface NoticeSendDepositContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showDataList(List<PrestoreGroupNoticeRelation> showDataListr);

        void deleteDataState(PrestoreGroupNoticeRelation data);

        void showErrorMsg(String msg);

        void sortNoticePrestore();
    }

    interface IPresenter {
        void loadData();

        void delete(PrestoreGroupNoticeRelation t);

        /**
         * The sort order arrives as a string, while the view's sortNoticePrestore takes no
         * arguments and carries only the fact that a sort happened.
         */
        void sortNoticePrestore(String sortSort);

        void conditionsSearch(String title);
    }
}
