/*
 * Lets the user enter feedback text and an optional phone number and submit them, with toolbar
 * images to go back or open the feedback history list. The submit click checks the text and calls
 * the presenter's add. The presenter answers through showSuccess, which toasts the server message
 * and closes the screen, or through showErrorMsg, which opens an error dialog. The view binding
 * fills in the view fields during initContentView.
 */
package com.velvafen.tzb123.business.mine.feedback.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.mine.feedback.contract.FeedbackContract;
import com.velvafen.tzb123.business.mine.feedback.presenter.FeedbackPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(FeedbackPresenter.class)
public class FeedbackActivity extends BaseActivity<FeedbackContract.IView, FeedbackPresenter>
    implements FeedbackContract.IView {

  public EditText backContent;
  public EditText backPhone;
  public ImageView toobarBack;
  public ImageView jiLu;

  /**
   * The current loading dialog; showProgress replaces it on each call.
   */
  public LoadingDialogFragment mLoadingDialogFragment;

  @Override public void initContentView() {
    setContentView(R.layout.activity_feed_back);
    ButterKnife.bind(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView submit = findViewById(R.id.tv_the_save);
    // Whitespace-only content is rejected: "  " trims to length 0 and gives the error dialog.
    // Valid content is sent untrimmed, and the phone may be empty.
    submit.setOnClickListener(v -> {
      if (backContent.getText().toString().trim().length() != 0) {
        getMvpPresenter().add(backContent.getText().toString(), backPhone.getText().toString());
      } else {
        showErrorMsg("请输入反馈意见");
      }
    });
  }

  /**
   * Any earlier dialog is dismissed first, then a new instance is shown under the tag "dialog"
   * unless it is already added.
   */
  @Override public void showProgress() {
    if (mLoadingDialogFragment != null) {
      mLoadingDialogFragment.dismissAllowingStateLoss();
    }
    mLoadingDialogFragment = LoadingDialogFragment.newInstance();
    if (mLoadingDialogFragment.isAdded()) {
      FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
      mFragTransaction.remove(mLoadingDialogFragment);
      mFragTransaction.commit();
    } else {
      mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
    }
  }

  /**
   * Dismisses only when a dialog exists and is showing; the field keeps its reference afterwards.
   */
  @Override public void dismissProgress() {
    if (mLoadingDialogFragment != null) {
      if (mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog()
          .isShowing()) {
        mLoadingDialogFragment.dismiss();
      }
    }
  }

  /**
   * The tag is not used here: every success toasts the message and closes the screen.
   */
  @Override public void showSuccess(int tag, String msg) {
    BaseToast.getToast().showMessage(this, msg);
    finish();
  }

  @Override public void showErrorMsg(String msg) {
    showErrorAlertDialog(msg);
  }

    @Override
  public <T> AutoDisposeConverter<T> bindAutoDispose() {
    Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
    return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event));
  }

  /**
   * Touch listener of the back image: highlighted on press, cleared on release; returning false
   * lets the click handler still run.
   */
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // 按下
      toobarBack.setBackgroundResource(R.color.fanhuibg);
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      // 抬起
      toobarBack.setBackgroundResource(R.color.transparent);
    }

    return false;
  }

  public void toobarBack(View v){
    onBackPressed();
  }

  /**
   * Click on the record image opens the feedback history list.
   */
  public void toobarRightBack(View v){
    navigatorTo(FeedListActivity.class);
  }

  /**
   * Same press and release highlight as onTouch, for the record image.
   */
  public boolean onRightTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // 按下
      jiLu.setBackgroundResource(R.color.fanhuibg);
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      // 抬起
      jiLu.setBackgroundResource(R.color.transparent);
    }

    return false;
  }
}
