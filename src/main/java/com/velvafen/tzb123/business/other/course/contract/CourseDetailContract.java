/*
 * Declares the loading and error callbacks that course pages implement. The presenter interface is
 * empty, so the pages drive themselves.
 */
package com.velvafen.tzb123.business.other.course.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * Contract shared by the course (tutorial) pages.
 */
public interface CourseDetailContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showErrorMsg(String errorMsg);
    }

    interface IPresenter {

    }
}
