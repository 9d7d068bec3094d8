/*
 * Shows one month of notice records in a pull-to-refresh list and lets the user pick another
 * month, open a record or delete one. The text in vsMonth is the shared state: every load strips
 * its hyphen and passes the result to the presenter's getData, with true only for load-more. The
 * presenter answers through showDataList, showDetailPage, delSuccessMsg, showErrorMsg and the two
 * progress callbacks. The activity reloads the shown month on each resume and after each delete.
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
import com.velvafen.tzb123.business.notice.contract.NoticeRecordContract;
import com.velvafen.tzb123.business.notice.model.NoticeRecordVo;
import com.velvafen.tzb123.business.notice.presenter.NoticeRecordPresenter;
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

/**
 * The annotation names the presenter class; implementing the contract's view interface is what
 * lets the presenter call back into this activity.
 */
@CreatePresenter(NoticeRecordPresenter.class)
public class NoticeRecordActivity extends BaseActivity<NoticeRecordContract.IView, NoticeRecordPresenter>
    implements  NoticeRecordContract.IView {

  @BindView(R.id.recy_view)
  PullLoadMoreRecyclerView mRecyView; //列表
  @BindView(R.id.toobarback)
  ImageView toobarback; //返回
  @BindView(R.id.vs_month)
  TextView vsMonth; //时间日期
  @BindView(R.id.img_down)
  ImageView imgDown; //下三角

  /**
   * Built with a null list in onCreate and filled only when the presenter calls showDataList.
   */
  private BaseCommonRecyclerAdapter<NoticeRecordVo> mRecyclerAdapter;
  @Override
  protected void initContentView() {
    setContentView(R.layout.activity_notice_record);
    ButterKnife.bind(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRecyclerView(mRecyView.getRecyclerView());
    mRecyclerAdapter =
        new BaseCommonRecyclerAdapter<NoticeRecordVo>(this, R.layout.layout_item_notice_record, null) {

          // Binds one record row: tapping the row opens the detail page, then the send time,
          // status, content, number count, billing text and channel icons are filled in.
          @Override
          public void convert(ViewHolder holder, final NoticeRecordVo noticeRecordVo, Boolean bol) {
            holder.getView(R.id.row_click).setOnClickListener(view ->
                getMvpPresenter().showTemplateDetail(noticeRecordVo.getId()));

            SimpleDateFormat startime_sfm = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat startime_nyr = new SimpleDateFormat("yyyy-MM-dd");
            // noticeTime is read as seconds: appending "000" multiplies it by 1000 into the
            // milliseconds Date expects, so "12" becomes 12000; a time that is not all digits
            // makes the Long constructor throw NumberFormatException.
            long lt = new Long(noticeRecordVo.getNoticeTime() + "000");
            Date date = new Date(lt);
            holder.setText(R.id.notice_time_sfm,startime_sfm.format(date)); //发送时间时分秒
            holder.setText(R.id.notice_time_nyr,startime_nyr.format(date)); //日期
            // Codes "0", "1" and "-1" get coloured labels through Html.fromHtml, "-2" gets plain
            // text, and any other value sets no status text here.
            if ("0".equals(noticeRecordVo.getNoticeStatus())) {
              holder.setText(R.id.notice_status, Html.fromHtml(String.format("<font color='#4747fe'>%1$s</font>", "待审核")));
            }else if ("1".equals(noticeRecordVo.getNoticeStatus())) {
              holder.setText(R.id.notice_status,Html.fromHtml(String.format("<font color='#26a851'>%1$s</font>","审核通过")));
            }else if ("-1".equals(noticeRecordVo.getNoticeStatus())) {
              holder.setText(R.id.notice_status,Html.fromHtml(String.format("<font color='#ff0000'>%1$s</font>","未通过")));
            }else if ("-2".equals(noticeRecordVo.getNoticeStatus())) {
              holder.setText(R.id.notice_status,"取消发送");
            }
            holder.setText(R.id.notice_content, "【" + noticeRecordVo.getNoticeCompany() + "】" + noticeRecordVo.getNoticeContent());  //通知内容
            holder.setText(R.id.notice_number, Html.fromHtml("共<b >" + noticeRecordVo.getNoticeNumber() + "</b>个号码"));  //号码
            holder.setVisible(R.id.notice_call,View.VISIBLE);
            if ("1".equals(noticeRecordVo.getNoticeCall()) && "1".equals(noticeRecordVo.getNoticeSms())) {
              // With both calls and SMS on, noticeCost is a combined count split evenly between
              // the two lines: "6" shows 3 and 3, and integer division turns "7" into 3 and 3; a
              // non-numeric cost makes parseInt throw NumberFormatException.
              int cost = Integer.parseInt(noticeRecordVo.getNoticeCost()) / 2;
              holder.setText(R.id.notice_call, Html.fromHtml("短信计费<b >" + cost + "</b>条云呼计费<b >" + cost + "</b>条"));  //费用
            }else{
              // With one channel the cost string is shown unparsed, labelled as call billing when
              // noticeCall is "1" and as SMS billing otherwise.
              holder.setText( R.id.notice_call, Html.fromHtml((
                  "1".equals(noticeRecordVo.getNoticeCall()) ? "云呼计费<b >" : "短信计费<b >") +
                  noticeRecordVo.getNoticeCost() + "</b>条"));  //费用
            }
            holder.setVisible(R.id.callImg,"1".equals(noticeRecordVo.getNoticeCall()) ? View.VISIBLE : View.GONE);
            holder.setVisible(R.id.smsImg,"1".equals(noticeRecordVo.getNoticeSms()) ? View.VISIBLE : View.GONE);


            holder.setOnClickListener(R.id.tv_del, view -> {
              showDelConfirmDialog(() -> {
                // The delete runs only after the user confirms. The row position is passed on, but
                // delSuccessMsg ignores it and reloads the whole month.
                getMvpPresenter().delTemplate(noticeRecordVo.getId(), holder.getLayoutPosition());
              });
            });
          }

          // A tap on the item also opens the detail page, on top of the default handling in super.
          @Override
          public void onItemClick(NoticeRecordVo data, int position) {
            super.onItemClick(data, position);
            getMvpPresenter().showTemplateDetail(data.getId());
          }
        };
    // The adapter is wrapped so the list shows a text-only placeholder when there are no records.
    mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView,"没有通知记录"));
    mRecyView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
      @Override
      public void onRefresh() {
        // The month text, kept in yyyy-MM form, is sent as yyyyMM; the flag is false for a refresh
        // and true for load-more.
        getMvpPresenter().getData(vsMonth.getText().toString().replace("-", ""),false);
      }

      @Override
      public void onLoadMore() {
        getMvpPresenter().getData(vsMonth.getText().toString().replace("-", ""),true);
      }
    });
    // This is set after the listeners are attached. onResume runs after onCreate and reads this
    // text for the first load, so the list starts on the current month.
    vsMonth.setText(DateUtil.dateToString(new Date(),"yyyy-MM"));

  }
  @OnClick(R.id.img_down)
  public void imgDownClick(View view){
    // The picked text replaces the month label and is loaded at once, with its hyphens stripped
    // the same way every other reload strips them.
    DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), it -> {
      vsMonth.setText(it);
      getMvpPresenter().getData(it.replace("-", ""),false);
    });
  }
    /**
     * This is the same picker flow as imgDownClick, so tapping either the label or the arrow
     * changes the month.
     */
    @OnClick(R.id.vs_month)
    public void vsMonthClick(View view){
      DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), it -> {
        vsMonth.setText(it);
        getMvpPresenter().getData(it.replace("-", ""),false);
      });
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view){
      finish();
    }
  @OnTouch(R.id.toobarback)
  public boolean onTouch(View view, MotionEvent event){
    // The button looks pressed on down and is cleared on up. Returning false leaves the event
    // unconsumed, so the click listener still runs and finishes the activity.
    if (event.getAction() == MotionEvent.ACTION_DOWN){
      toobarback.setBackgroundResource(R.color.fanhuibg);
    }else if (event.getAction() == MotionEvent.ACTION_UP){
      toobarback.setBackgroundResource(R.color.transparent);
    }
    return false;
  }
    @OnTouch({R.id.img_down})
    public boolean imgDownonTouch(View view,MotionEvent event){
        // Down dims the label and swaps to the pressed arrow, and up restores both. The handling
        // matches vsMonthonTouch, so label and arrow always look pressed together, and false keeps
        // the click.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
          vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ccc));
          imgDown.setImageResource(R.drawable.bt_xjt_h);

        }else if (event.getAction() == MotionEvent.ACTION_UP){
          vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
          imgDown.setImageResource(R.drawable.bt_xjt);
        }
        return false;
    }
     @OnTouch(R.id.vs_month)
     public boolean vsMonthonTouch(View view,MotionEvent event){
         if (event.getAction() == MotionEvent.ACTION_DOWN){
           vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ccc));
           imgDown.setImageResource(R.drawable.bt_xjt_h);

         }else if (event.getAction() == MotionEvent.ACTION_UP){
           vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
           imgDown.setImageResource(R.drawable.bt_xjt);
         }
         return false;
    }

  @Override
  public void showDataList(List<NoticeRecordVo> dataList) {
    mRecyclerAdapter.setData(dataList);
  }

  @Override
  public void showDetailPage(Bundle bundle) {
    navigatorTo(NoticeRecordDetailsActivity.class, bundle);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads the shown month on every resume, including the first one after onCreate.
    getMvpPresenter().getData(vsMonth.getText().toString().replace("-", ""),false);
  }

  @Override
  public void delSuccessMsg(int layoutPosition) {
    getMvpPresenter().getData(vsMonth.getText().toString().replace("-", ""),false);
  }

  @Override
  public void showErrorMsg(String msg) {
    showErrorAlertDialog(msg);
  }

  @Override
  public void showProgress() {
    // setRefreshing is skipped during load-more, so the pull-refresh indicator only appears for
    // refreshes; dismissProgress ends either kind of load.
    if(!mRecyView.isLoadMore()) {
      mRecyView.setRefreshing(true);
    }
  }

  @Override
  public void dismissProgress() {
    mRecyView.setPullLoadMoreCompleted();
  }

  @Override
  public <T> AutoDisposeConverter<T> bindAutoDispose() {
    // Rx streams converted with this are disposed when the activity reaches ON_DESTROY.
    return AutoDispose.autoDisposable(
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
  }
}
