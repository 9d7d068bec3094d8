/*
 * Lists SMS replies to notices for one month in a pull-to-refresh, load-more list and lets the
 * user pick the month. The text in vsMonth, in yyyy-MM form, is the only query state. Each request
 * strips the dash and passes yyyyMM to findNoticeSmsReply, with false for a refresh or month
 * change and true for load more. The presenter answers through showDataList and the progress
 * callbacks, which drive the list's refresh indicator. Tapping a phone number dials it, and
 * tapping a row shows the notice that the reply answers.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.notice.contract.NoticeSmsReplyContract;
import com.velvafen.tzb123.business.notice.model.NoticeSmsReplyVo;
import com.velvafen.tzb123.business.notice.presenter.NoticeSmsReplyPresenter;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.DatePickerDialogUtil;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@CreatePresenter(NoticeSmsReplyPresenter.class)
public class NoticeSmsReplyActivity
    extends BaseActivity<NoticeSmsReplyContract.IView, NoticeSmsReplyPresenter>
    implements NoticeSmsReplyContract.IView {

  @BindView(R.id.img_down)
  ImageView imgDown;
  @BindView(R.id.toobarback)
  ImageView toobarback;
  @BindView(R.id.vs_month)
  TextView vsMonth;
  @BindView(R.id.recy_view)
  PullLoadMoreRecyclerView mRecyView;
  /**
   * Created in onCreate with no data and filled later by showDataList.
   */
  private BaseCommonRecyclerAdapter<NoticeSmsReplyVo> mRecyclerAdapter;

  @Override
  protected void initContentView() {
    setContentView(R.layout.activity_notice_sms_reply);
    ButterKnife.bind(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Starts on the current month, so the first refresh queries that month.
    vsMonth.setText(DateUtil.dateToString(new Date(), "yyyy-MM"));

    initRecyclerView(mRecyView.getRecyclerView());

    mRecyclerAdapter =
        new BaseCommonRecyclerAdapter<NoticeSmsReplyVo>(NoticeSmsReplyActivity.this,
            R.layout.layout_item_notice_sms_reply, null) {
          @Override
          public void convert(ViewHolder holder, NoticeSmsReplyVo noticeSmsReplyVo, Boolean bol) {
            // Shows a 1-based row number from the layout position, so the first row shows 1.
            holder.setText(R.id.index_value, "" + (holder.getLayoutPosition() + 1));
            holder.setText(R.id.sr_phone, noticeSmsReplyVo.getPhone());
            // Only the value "1" counts as read, shown in grey. Any other value, including null,
            // is shown as unread in red.
            if ("1".equals(noticeSmsReplyVo.getRead())) {
              holder.setText(R.id.sr_read, Html.fromHtml(String.format("<font color='#aaaaaa'>%1$s</font>", "已读")));
            } else {
              holder.setText(R.id.sr_read, Html.fromHtml(String.format("<font color='#ff7373'>%1$s</font>", "未读")));
            }
            holder.setText(R.id.sr_content, noticeSmsReplyVo.getContent());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // the time is stored in seconds; appending "000" converts it to milliseconds
            long time = new Long(noticeSmsReplyVo.getTime() + "000");
            holder.setText(R.id.sr_time, simpleDateFormat.format(new Date(time)));
            // The listener is set again on every bind, so a recycled holder always dials the
            // number it currently shows. The number is read back from the TextView's own text.
            holder.getView(R.id.sr_phone).setOnClickListener(view -> {
              TextView phone = (TextView) view;
              NoticeSmsReplyActivity.this.callPhone(phone.getText().toString());
            });
          }

          @Override
          public void onItemClick(NoticeSmsReplyVo data, int position) {
            super.onItemClick(data, position);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Uses the original notice's send time, company and content rather than the reply's
            // fields, with the same seconds-to-milliseconds conversion as the row time.
            long time = new Long(data.getSendTime() + "000");
            String content = "  通知时间：" + simpleDateFormat.format(new Date(time)) + "\n" +
                "  通知内容：【" + data.getSendCompany() + "】" + data.getSendContent();
            NoticeSmsReplyActivity.this.showHintDialog("通知详情", content);
          }
        };

    // The adapter is wrapped by a placeholder that shows the no-reply-records text when the list
    // has no rows.
    mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "没有回复记录"));

    mRecyView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
      @Override
      public void onRefresh() {
        // Both callbacks read the month from vsMonth, so they always query the month that is
        // currently shown. For example, 2023-07 becomes 202307.
        getMvpPresenter().findNoticeSmsReply(vsMonth.getText().toString().replace("-", ""), false);
      }

      @Override
      public void onLoadMore() {
        getMvpPresenter().findNoticeSmsReply(vsMonth.getText().toString().replace("-", ""), true);
      }
    });
  }

  @OnClick(R.id.img_down)
  public void imgDownClick(View view) {
    // The picked value is written to vsMonth before the query, so later refresh and load-more
    // requests use the same month.
    DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), date -> {
      vsMonth.setText(date);
      getMvpPresenter().findNoticeSmsReply(date.replace("-", ""), false);
    });
  }

  @OnClick(R.id.vs_month)
  public void vsMonthClick(View view) {
    // Does the same as imgDownClick, so tapping either the arrow or the month text opens the
    // picker.
    DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), date -> {
      vsMonth.setText(date);
      getMvpPresenter().findNoticeSmsReply(date.replace("-", ""), false);
    });
  }

  @OnClick(R.id.toobarback)
  public void toobarBack(View view) {
    finish();
  }

  @OnTouch(R.id.toobarback)
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      toobarback.setBackgroundResource(R.color.fanhuibg);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      toobarback.setBackgroundResource(R.color.transparent);
    }
    return false;
  }

  @OnTouch(R.id.img_down)
  public boolean imgDownonTouch(View view, MotionEvent motionEvent) {
    // Pressing the arrow gives both the arrow and the month text their pressed look together.
    // Returning false lets the click handler run afterwards.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ccc));
      imgDown.setImageResource(R.drawable.bt_xjt_h);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
      imgDown.setImageResource(R.drawable.bt_xjt);
    }
    return false;
  }

  @OnTouch(R.id.vs_month)
  public boolean vsMonthonTouch(View view, MotionEvent motionEvent) {
    // Mirrors imgDownonTouch, so both controls show the same pressed state.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ccc));
      imgDown.setImageResource(R.drawable.bt_xjt_h);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
      imgDown.setImageResource(R.drawable.bt_xjt);
    }
    return false;
  }

  @Override
  public void showDataList(List<NoticeSmsReplyVo> list) {
    mRecyclerAdapter.setData(list);
  }

  @Override
  public void showErrorMsg(String msg) {
    showErrorAlertDialog(msg);
  }

  @Override
  public void showProgress() {
    // During load more, the pull-to-refresh spinner is not turned on.
    if (!mRecyView.isLoadMore()) {
      mRecyView.setRefreshing(true);
    }
  }

  @Override
  public void dismissProgress() {
    // A single call ends both the refresh state and the load-more state.
    mRecyView.setPullLoadMoreCompleted();
  }

  @Override
  public <T> AutoDisposeConverter<T> bindAutoDispose() {
    // Streams converted with this stop when the activity reaches ON_DESTROY.
    return AutoDispose.autoDisposable(
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
  }
}
