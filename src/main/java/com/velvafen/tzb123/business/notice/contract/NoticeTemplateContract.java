/*
 * Manages NoticeTemplateVo lists: the presenter loads, searches by title, sorts, opens details and
 * deletes, and the view gets the list, a detail Bundle, a sort signal or a delete result.
 */
package com.velvafen.tzb123.business.notice.contract;

import android.os.Bundle;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface NoticeTemplateContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showDataList(List<NoticeTemplateVo> list);

        void showDetailPage(Bundle args);

        void sortTemplate();

        /**
         * Returns the deleted NoticeTemplateVo with the BaseResponseVo, so the view knows which
         * row the response belongs to.
         */
        void deleteDataState(BaseResponseVo vo, NoticeTemplateVo data);

        void showErrorMsg(String msg);
    }

    interface IPresenter {
        void getList();

        void showTemplateDetail(NoticeTemplateVo args);

        void sortTemplate(String sort);

        void conditionsSearch(String title);

        void delTemplate(NoticeTemplateVo id);
    }
}
