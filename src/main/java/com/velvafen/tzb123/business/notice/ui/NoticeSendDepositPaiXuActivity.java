/*
 * Shows PrestoreGroupNoticeRelation entries in a vertical RecyclerView whose rows can be dragged
 * through an ItemTouchHelper. The activity is the view side of NoticeSendDepositContract, and its
 * NoticeSendDepositPresenter is declared by the class annotation. The presenter pushes rows
 * through showDataList and loading state through showProgress and dismissProgress. When
 * sortNoticePrestore is called, the activity starts SaveDataToDbService. Back and complete both
 * just close the screen, and streams bound through bindAutoDispose end at ON_DESTROY.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.notice.contract.NoticeSendDepositContract;
import com.velvafen.tzb123.business.notice.presenter.NoticeSendDepositPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.itemtouch.INoticeSendDepositCallback;
import com.velvafen.tzb123.common.itemtouch.NoticeSendDepositAdapter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

@CreatePresenter(NoticeSendDepositPresenter.class)
public class NoticeSendDepositPaiXuActivity
    extends BaseActivity<NoticeSendDepositContract.IView, NoticeSendDepositPresenter>
    implements NoticeSendDepositContract.IView {

  @BindView(R.id.recy_view)
  RecyclerView mRecyView;
  @BindView(R.id.toobarback)
  ImageView toobarback;
  @BindView(R.id.viewtitle)
  TextView viewtitle;
  /**
   * The helper is built from the callback that wraps moveAdapter, so drag gestures on the list are
   * passed to that adapter.
   */
  private ItemTouchHelper itemTouchHelper;
  private NoticeSendDepositAdapter moveAdapter;
  /**
   * Holds the most recent loading dialog so that dismissProgress, or the next showProgress, can
   * close it.
   */
  LoadingDialogFragment mLoadingDialogFragment;
  private Vibrator vibrator;

  private boolean isSyn = false;

  /**
   * ButterKnife.bind must follow setContentView, because the annotated views are looked up in the
   * inflated layout and stay null until then.
   */
  @Override protected void initContentView() {
    setContentView(R.layout.activity_notice_send_deposit_paixu);
    ButterKnife.bind(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    mRecyView.setLayoutManager(linearLayoutManager);
    // The callback receives both the adapter and this activity, so the drag logic can reorder the
    // adapter's rows and report back to the screen.
    moveAdapter = new NoticeSendDepositAdapter(this);
    //实例化ItemTouchHelper.Callback的实现类，实现RecyclerView拖动和滑动
    final INoticeSendDepositCallback callback =
        new INoticeSendDepositCallback(moveAdapter, this);
    mRecyView.setAdapter(moveAdapter);
    itemTouchHelper = new ItemTouchHelper(callback);
    itemTouchHelper.attachToRecyclerView(mRecyView);
    moveAdapter.setOnItemClickListener(new NoticeSendDepositAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, NoticeSendDepositAdapter.ViewName viewName,
          int position) {

      }

      @Override public void onItemLongClick(View view) {
        // A long press gives 70 ms of vibration as feedback. It then attaches the helper to the
        // same RecyclerView, and ItemTouchHelper leaves itself unchanged when that view is already
        // attached.
        vibrator.vibrate(70L);

        itemTouchHelper.attachToRecyclerView(mRecyView);
      }
    });
  }

  @OnClick(R.id.toobarback) public void toobarBack(View view) {
    finish();
  }

  /**
   * Shows a pressed background on ACTION_DOWN and clears it on ACTION_UP. Returning false leaves
   * the event unconsumed, so the debounced click listener still fires toobarBack.
   */
  @OnTouch(R.id.toobarback) public boolean onTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      toobarback.setBackgroundResource(R.color.fanhuibg);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      toobarback.setBackgroundResource(R.color.transparent);
    }

    return false;
  }

  /**
   * Closes the screen the same way as the back button and does not save anything itself.
   */
  @OnClick(R.id.complete) public void completeClick(View view) {
    finish();
  }

  @Override protected void onRestart() {
    super.onRestart();
    // Clears isSyn each time the activity comes back from the stopped state.
    isSyn = false;
  }

  @Override public void deleteDataState(PrestoreGroupNoticeRelation data) {

  }

  /**
   * Starts SaveDataToDbService with the integer 2 under the key LOAD_BASE_DATA. What that value
   * selects is decided inside the service.
   */
  @Override public void sortNoticePrestore() {
    Intent intent = new Intent(NoticeSendDepositPaiXuActivity.this, SaveDataToDbService.class);
    intent.putExtra("LOAD_BASE_DATA", 2);
    startService(intent);
  }

  @Override public void showErrorMsg(String msg) {
    showErrorAlertDialog(msg);
  }

  @Override public void showDataList(List<PrestoreGroupNoticeRelation> list) {
    // A null or empty list replaces the list with a placeholder adapter that shows the
    // no-group-records text. A non-empty list is loaded into moveAdapter, which is then set on the
    // RecyclerView again.
    if (list != null && list.size() > 0) {
      moveAdapter.setData(list);
      mRecyView.setAdapter(moveAdapter);
    } else {
      mRecyView.setAdapter(buildNoticeQueryAdapterNoImage(moveAdapter, mRecyView, "没有分组记录"));
    }
  }

  @Override public void showProgress() {
    // A dialog still held is dismissed with state loss allowed before a new one replaces it, so
    // only one loading dialog is tracked at a time.
    if (mLoadingDialogFragment != null) {
      mLoadingDialogFragment.dismissAllowingStateLoss();
    }
    mLoadingDialogFragment = LoadingDialogFragment.newInstance();
    if (mLoadingDialogFragment.isAdded()) {
      getSupportFragmentManager().beginTransaction()
          .remove(mLoadingDialogFragment)
          .commitAllowingStateLoss();
    } else {
      mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
    }
  }

  @Override public void dismissProgress() {
    // Dismisses only when a dialog exists and is showing, so calling this before showProgress, or
    // calling it twice, does nothing.
    if (mLoadingDialogFragment != null
        && mLoadingDialogFragment.getDialog() != null
        && mLoadingDialogFragment.getDialog().isShowing()) {
      mLoadingDialogFragment.dismiss();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override public <T> AutoDisposeConverter<T> bindAutoDispose() {
    // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
    return AutoDispose.autoDisposable(
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
  }
}
