/*
 * Shows the user's past feedback entries in a RecyclerView and handles the toolbar back image. The
 * presenter named in @CreatePresenter loads data in its own onCreate and hands over its whole
 * accumulated list through showDataList, which replaces the adapter's data. Each row shows the
 * content cut to 40 characters, the reply block only when reply text is present, and the submit
 * time. The adapter is wrapped by the base class's empty-state adapter, which supplies a message
 * for when there are no rows.
 */
package com.velvafen.tzb123.business.mine.feedback.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.mine.feedback.contract.FeedListContract;
import com.velvafen.tzb123.business.mine.feedback.model.FeedListVo;
import com.velvafen.tzb123.business.mine.feedback.presenter.FeedListPresenter;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

@CreatePresenter(FeedListPresenter.class)
public class FeedListActivity extends BaseActivity<FeedListContract.IView, FeedListPresenter>
    implements FeedListContract.IView {

  /**
   * Set by the view binding; null again after unbind.
   */
  public RecyclerView mRecyView;
  public ImageView toobarback;

  public BaseCommonRecyclerAdapter<FeedListVo> mRecyclerAdapter;


  /**
   * ButterKnife.bind comes after setContentView so the layout's views exist when they are looked
   * up.
   */
  @Override public void initContentView() {
    setContentView(R.layout.activity_feed_list);
    ButterKnife.bind(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Relies on mRecyView being bound by the time super.onCreate returns.
    initRecyclerView(mRecyView);

    // The adapter starts with null data; rows arrive later through showDataList.
    mRecyclerAdapter = new BaseCommonRecyclerAdapter<FeedListVo>(this, R.layout.layout_item_feed, null) {
      @Override public void convert(ViewHolder holder, FeedListVo item, Boolean whetherSend) {

        FeedListVo vo = (FeedListVo) item;
        // Example: content of 55 characters shows its first 40 followed by "...", while content of
        // 40 or fewer shows in full.
        if(vo.getUfContent().length()>40){
          holder.setText(R.id.top_name, vo.getUfContent().substring(0,40)+"...");
        }else{
          holder.setText(R.id.top_name, vo.getUfContent());
        }
        // The reply label, text and icon appear for any reply value other than the exact empty
        // string and are hidden otherwise.
        if(!"".equals( vo.getUfReplyContent())){
          holder.setVisible(R.id.huifu,View.VISIBLE);
          holder.setVisible(R.id.back_content,View.VISIBLE);
          holder.setVisible(R.id.huifuImg,View.VISIBLE);
          holder.setText(R.id.back_content, vo.getUfReplyContent());
        }else {
          holder.setVisible(R.id.huifu,View.GONE);
          holder.setVisible(R.id.back_content,View.GONE);
          holder.setVisible(R.id.huifuImg,View.GONE);
        }

        // The submit time is turned into display text by DateUtil.timestampToString.
        holder.setText(R.id.submitTime, DateUtil.timestampToString(vo.getUfTime()));
      }
    };
    mRecyView.setAdapter(buildCommonEmptyAdapter(mRecyclerAdapter, mRecyView, "没有反馈记录"));

  }

  /**
   * Both progress callbacks are left empty, so loads on this screen show no indicator.
   */
  @Override public void showProgress() {

  }

  @Override public void dismissProgress() {

  }

  public void toobarBack(View v){
    onBackPressed();
  }
  /**
   * The presenter passes its full accumulated list each time, so this replaces the shown rows
   * rather than adding to them.
   */
  @Override public void showDataList(List<FeedListVo> dataList) {
    mRecyclerAdapter.setData(dataList);;
  }

  @Override public void showErrorMsg(String msg) {
    showErrorAlertDialog(msg);
  }

  /**
   * Disposal tied to this activity's ON_DESTROY event.
   */
  @Override
  public <T> AutoDisposeConverter<T> bindAutoDispose() {
    Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
    return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event));
  }

  /**
   * Touch listener of the back image: it is highlighted on press and cleared on release. Returning
   * false leaves the event unconsumed so the click handler still runs.
   */
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // 按下
      toobarback.setBackgroundResource(R.color.fanhuibg);
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      // 抬起
      toobarback.setBackgroundResource(R.color.transparent);
    }

    return false;
  }
}
