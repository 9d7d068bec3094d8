/*
 * Declares the view and presenter roles for submitting one feedback entry with a contact number;
 * the view gets the server message on success or an error text otherwise.
 */
package com.velvafen.tzb123.business.mine.feedback.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface FeedbackContract {

  interface IView extends BaseMvpView {

    void showProgress();

    void dismissProgress();

    void showSuccess(int tag, String msg);

    void showErrorMsg(String msg);
  }

  interface IPresenter {

    void add(String feedbackContent, String feedbackMobile);
  }
}
