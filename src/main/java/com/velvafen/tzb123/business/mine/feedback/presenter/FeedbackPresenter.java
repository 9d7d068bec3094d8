/*
 * Sends one feedback entry to the server and reports the outcome to the submit screen. add builds
 * a subscriber tagged 1, registers it with RxSubscribeManager and passes it to
 * FeedbackApiSubscribe.addFeedback. On success the reply's "msg" field goes to showSuccess
 * together with that tag; on a fault the error text goes to showErrorMsg. The start and complete
 * callbacks are empty, so no progress indicator is driven from here.
 */
package com.velvafen.tzb123.business.mine.feedback.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.mine.feedback.contract.FeedbackContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.FeedbackApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackPresenter extends BaseMvpPresenter<FeedbackContract.IView>
    implements FeedbackContract.IPresenter {

  /**
   * The tag passes through unchanged to showSuccess, so the view can tell which request succeeded;
   * add uses 1.
   */
  private OnSuccessAndFaultSub getNoticeTemplateListObserver(int tag) {
    return new OnSuccessAndFaultSub(
        new OnStartAndCompleteListener() {
          @Override
          public void onComplete() {

          }

          @Override
          public void onStart() {

          }
        },

        new OnSuccessAndFaultListener() {

          @Override
          public void onFault(int errorCode, String msg) {
            getMvpView().showErrorMsg(msg);
          }

          @Override
          public void onSuccess(String result) {

            // If the reply is not JSON or has no "msg" field, the exception is printed and the
            // view gets neither success nor error.
            try {
              JSONObject object = new JSONObject(result);
              getMvpView().showSuccess(tag, object.getString("msg"));
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        });
  }

  @Override
  public void add(String feedbackContent, String feedbackMobile) {
    OnSuccessAndFaultSub subscriber =
        getNoticeTemplateListObserver(1);
    RxSubscribeManager.getInstance().rxAdd(subscriber);
    FeedbackApiSubscribe.addFeedback(feedbackContent, feedbackMobile, subscriber);
  }

  @Override
  public void onCreate(Intent intent, BaseMvpView baseView) {
    super.onCreate(intent, baseView);
  }

  @Override
  public void onStop() {
    super.onStop();
    mView.bindAutoDispose();
  }
}
