/*
 * Loads NoticeRecordVo lists by title with an isCache flag, opens a detail page through a Bundle,
 * and deletes records.
 */
package com.velvafen.tzb123.business.notice.contract;

import android.os.Bundle;

import com.velvafen.tzb123.business.notice.model.NoticeRecordVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface NoticeRecordContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showDataList(List<NoticeRecordVo> list);

        void showDetailPage(Bundle args);

        void showErrorMsg(String msg);

        /**
         * Receives the same position that was passed to delTemplate, so the view can drop that row
         * without searching its list.
         */
        void delSuccessMsg(int position);
    }

    interface IPresenter {
        void getData(String title, boolean isCache);

        void showTemplateDetail(Long id);

        void delTemplate(long taskId,int position);
    }
}
