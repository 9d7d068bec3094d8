/*
 * Shows one month of notice statistics as a pull-to-refresh list, where each row gives a day with
 * its SMS and call totals. Tapping a row's SMS or call figure opens NoticeStateActivity. The month
 * label vsMonth is the shared state: it starts at the current month and is replaced by the date
 * picker. Its text, with the dashes removed, is what both a pull refresh and a picker choice send
 * to findNoticeStateStatistical. The contract callbacks showDataList, showErrorMsg and the
 * progress pair then update the list and the refresh indicator.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.os.Bundle;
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
import com.velvafen.tzb123.business.notice.contract.NoticeStateStatisticalContract;
import com.velvafen.tzb123.business.notice.model.NoticeStateStatisticalVo;
import com.velvafen.tzb123.business.notice.presenter.NoticeStateStatisticalPresenter;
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
 * 通知统计
 *
 */
@CreatePresenter(NoticeStateStatisticalPresenter.class)
public class NoticeStateStatisticalActivity extends BaseActivity< NoticeStateStatisticalContract.IView,  NoticeStateStatisticalPresenter> implements  NoticeStateStatisticalContract.IView {

    @BindView(R.id.recyclr_view)
    PullLoadMoreRecyclerView mRecyView;

    /**
     * Starts with null data; showDataList fills it with each query result.
     */
    private BaseCommonRecyclerAdapter< NoticeStateStatisticalVo> mRecyclerAdapter;

    @BindView(R.id.toobarback)
    ImageView toobarback;

    @BindView(R.id.vs_month)
    TextView vsMonth;

    @BindView(R.id.img_down)
    ImageView imgDown;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_notice_state_statistical);
        // Binding must follow setContentView because the lookup searches the window's views;
        // onCreate touches vsMonth straight after super.onCreate, so this has to have run by that
        // point.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label format is a four-digit year, a dash and a two-digit month; queries strip the
        // dash to get the yyyyMM form.
        vsMonth.setText(DateUtil.dateToString(new Date(),"yyyy-MM"));

      initRecyclerView(mRecyView.getRecyclerView());
      mRecyclerAdapter = new BaseCommonRecyclerAdapter< NoticeStateStatisticalVo>(this, R.layout.layout_item_notice_state_statistical, null) {
          @Override
          public void convert(ViewHolder holder,  NoticeStateStatisticalVo noticeStateStatisticalVo, Boolean first) {
              // The row date arrives as yyyyMMdd and is shown as yyyy-MM-dd; the same reformatted
              // text, or null if it could not be parsed, is what the SMS and call taps pass on.
              final String  s = timeTransformation(noticeStateStatisticalVo.getDate());
              holder.setText(R.id.time_text,s);
              holder.setText(R.id.sms_text,noticeStateStatisticalVo.getSmsTotal());
              holder.setText(R.id.call_text,noticeStateStatisticalVo.getCallTotal());
              //短信跳转
              holder.setOnClickListener(R.id.smsLayout,view -> {
                  Bundle bundle=new Bundle();
                  // NoticeStateActivity gets the channel under the key tongzhi (sms or call) and
                  // the day under the key time, in yyyy-MM-dd form.
                  bundle.putString("tongzhi","sms");
                  bundle.putString("time",s);
                  navigatorTo(NoticeStateActivity.class,bundle);
              });
              //电话跳转
              holder.setOnClickListener(R.id.callLayout,view -> {
                  Bundle bundle=new Bundle();
                  bundle.putString("tongzhi","call");
                  bundle.putString("time",s);
                  navigatorTo(NoticeStateActivity.class,bundle);
              });


          }
      };

      // The empty view's message points the user to the month picker in the top-right corner.
      mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "没有统计记录\n其他月份查询请点击右上角"));
      // Has-more is set to false and onLoadMore is left empty, so the list changes through a
      // refresh or a month choice rather than through paging.
      mRecyView.setHasMore(false);
      mRecyView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
          @Override
          public void onRefresh() {
              // Re-queries the month currently shown, passing its label without the dash.
              getMvpPresenter().findNoticeStateStatistical(vsMonth.getText().toString().replace("-",""));
          }

          @Override
          public void onLoadMore() {

          }
      });
    }
    /**
     * Creates fresh SimpleDateFormat instances on each call; a null or unparsable input makes
     * parse throw, the catch prints the stack trace, and null is returned instead of an exception.
     */
    private String timeTransformation(String time){
      SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
      SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
      String date=null;
      try{
          date= sdf1.format(sdf2.parse(time));
      }
      catch (Exception e){
          e.printStackTrace();
      }
      return date;
    }
    /**
     * 查看其他时间
     * **/
    @OnClick({R.id.img_down})
    public void imgDownClick(View view){

        // The picked text becomes the new label and, without dashes, the query month, which keeps
        // the label in step with what onRefresh will send later.
        DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(),vsDateInfo->{
            vsMonth.setText(vsDateInfo);
            getMvpPresenter().findNoticeStateStatistical(vsDateInfo.replace("-",""));
        });
    }
    @OnClick({R.id.vs_month})
    public void vsMonthClick(View view){

        // Same behaviour as imgDownClick, so tapping either the label or the arrow opens the
        // picker.
        DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(),vsDateInfo->{
            vsMonth.setText(vsDateInfo);
            getMvpPresenter().findNoticeStateStatistical(vsDateInfo.replace("-",""));
        });
    }
    @OnClick({R.id.toobarback})
    public void toobarBack(View view){
      finish();
    }
    @OnTouch({R.id.toobarback})
    public boolean onTouch(View view,MotionEvent motionEvent) {

        // Only DOWN and UP change the highlight; returning false leaves the event unconsumed, so
        // the click listener still fires.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }
    @OnTouch({R.id.img_down})
    public boolean imgDownonTouch(View view, MotionEvent motionEvent) {

        // Pressing the arrow highlights the label text and the arrow together, exactly as
        // vsMonthonTouch does, so the two react as one control.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ccc));
            imgDown.setImageResource(R.drawable.bt_xjt_h);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            imgDown.setImageResource(R.drawable.bt_xjt);
        }
        return false;
    }
    @OnTouch({R.id.vs_month})
    public boolean   vsMonthonTouch(View view, MotionEvent motionEvent) {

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
    public void showDataList(List< NoticeStateStatisticalVo> noticeStateStatisticalVoList) {
        // Replaces the whole list with the result rather than appending to it.
        mRecyclerAdapter.setData(noticeStateStatisticalVoList);
    }
    @Override
    public void showErrorMsg(String errorMsg) {
        // "".equals tolerates null, so a null message passes the first test and is stopped by the
        // second; only a non-empty message opens the dialog.
        if (!"".equals(errorMsg) && errorMsg != null) {
            showErrorAlertDialog(errorMsg);
        }
    }

    @Override
    public void showProgress() {
        mRecyView.setRefreshing(true);
    }

    @Override
    public void dismissProgress() {
        // Clears both the spinner and the view's own refresh flag.
        mRecyView.setRefreshing(false);
        mRecyView.setIsRefresh(false);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
