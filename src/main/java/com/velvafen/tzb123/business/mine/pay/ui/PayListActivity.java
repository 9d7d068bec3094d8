/*
 * Lists the user's recharge orders for one month, with pull-to-refresh and load-more handled by
 * PayListPresenter. The month text in vsMonth drives every query: each refresh, load-more or month
 * pick reads it, strips the dash and passes it to findPayList, with true only for load-more.
 * Results come back through showList. showProgress and dismissProgress drive the list's refresh
 * indicator.
 */
package com.velvafen.tzb123.business.mine.pay.ui;

import android.graphics.Color;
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
import com.velvafen.tzb123.business.mine.pay.contract.PayListContract;
import com.velvafen.tzb123.business.mine.pay.model.PayListVo;
import com.velvafen.tzb123.business.mine.pay.presenter.PayListPresenter;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.DatePickerDialogUtil;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Date;
import java.util.List;

@CreatePresenter(PayListPresenter.class)
public class PayListActivity extends BaseActivity<PayListContract.IView, PayListPresenter> implements PayListContract.IView {

  @BindView(R.id.recy_view)
  PullLoadMoreRecyclerView mRecyView;
  @BindView(R.id.vs_month)
  TextView vsMonth;
  @BindView(R.id.img_down)
  ImageView imgDown;
  @BindView(R.id.toobarback)
  ImageView toobarback;

  private BaseCommonRecyclerAdapter<PayListVo> mRecyclerAdapter;

  @Override
  protected void initContentView() {
    setContentView(R.layout.activity_pay_list);
    ButterKnife.bind(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Sets up the inner RecyclerView through the base class before the adapter is attached.
    initRecyclerView(mRecyView.getRecyclerView());
    //默认当前月份
    vsMonth.setText(DateUtil.dateToString(new Date(), "yyyy-MM"));
    mRecyclerAdapter = new BaseCommonRecyclerAdapter<PayListVo>(this, R.layout.layout_item_pay_list, null) {
      @Override
      public void convert(ViewHolder holder, PayListVo payListVo, Boolean bol) {

        // The status view is fetched directly so the unpaid branch can also change its color.
        TextView tv_status = holder.getView(R.id.status);
        holder.setText(R.id.order, "订单号 " + payListVo.getId());
        // Any status other than "0", null included, is shown as paid; only "0" shows as unpaid in
        // grey.
        if (!("0".equals(payListVo.getOrderPayStatus()))) {
          //  0未支付 1已支付
          holder.setText(R.id.status, "支付成功");
        } else {
          tv_status.setTextColor(Color.parseColor("#999999"));//自定义颜色
          holder.setText(R.id.status, "未支付");
        }


        holder.setText(R.id.price_name, payListVo.getOrderQuantity() + "次");
        holder.setText(R.id.money, "总价" + payListVo.getOrderPrice() + "元");
        // Only "alipay" maps to the Alipay label; every other value shows the WeChat label.
        if ("alipay".equals(payListVo.getOrderPayType())) {
          holder.setText(R.id.type, "支付宝支付");
        } else {
          holder.setText(R.id.type, "微信支付");
        }
        holder.setText(R.id.date, DateUtil.timestampToString(payListVo.getOrderTime()));
      }
    };

    // Wraps the adapter with an empty-state view that shows the no-records message when the list
    // is empty.
    mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "没有充值记录"));

    //刷新状态
    mRecyView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
      @Override
      public void onRefresh() {
        // The boolean tells the presenter whether the call is a refresh (false) or a load-more
        // (true).
        getMvpPresenter().findPayList(false, vsMonth.getText().toString().replace("-", ""));
      }

      @Override
      public void onLoadMore() {
        getMvpPresenter().findPayList(true, vsMonth.getText().toString().replace("-", ""));
      }
    });
  }


  @OnClick(R.id.img_down)
  public void imgDownClick(View view) {
    // The picked month is written to the label first and then read back for the query, so the list
    // always matches the label.
    DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), month -> {
      vsMonth.setText(month);
      getMvpPresenter().findPayList(false, vsMonth.getText().toString().replace("-", ""));
    });
  }

  @OnClick(R.id.vs_month)
  public void vsMonthClick(View view) {
    // Same flow as imgDownClick, so tapping the month text or the arrow opens the same picker.
    DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), month -> {
      vsMonth.setText(month);
      getMvpPresenter().findPayList(false, vsMonth.getText().toString().replace("-", ""));
    });
  }


  //返回按钮
  @OnClick(R.id.toobarback)
  public void toobarBack(View view) {
    finish();
  }

  @OnTouch(R.id.toobarback)
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      //按下

      toobarback.setBackgroundResource(R.color.fanhuibg);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      //抬起
      toobarback.setBackgroundResource(R.color.transparent);
    }
    return false;
  }

  @OnTouch(R.id.img_down)
  public boolean imgDownonTouch(View view, MotionEvent motionEvent) {
    // Pressing dims the month text and swaps the arrow icon, the same feedback as vsMonthonTouch;
    // returning false lets the click still fire.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      //按下

      vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ccc));
      imgDown.setImageResource(R.drawable.bt_xjt_h);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      //抬起
      vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
      imgDown.setImageResource(R.drawable.bt_xjt);
    }
    return false;
  }

  @OnTouch(R.id.vs_month)
  public boolean vsMonthonTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      //按下

      vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ccc));
      imgDown.setImageResource(R.drawable.bt_xjt_h);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      //抬起
      vsMonth.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
      imgDown.setImageResource(R.drawable.bt_xjt);
    }
    return false;
  }


  /**
   * 加载列表
   *
   * @param data
   */
  @Override
  public void showList(List<PayListVo> data) {
    mRecyclerAdapter.setData(data);

  }

  @Override
  public void showErrorMsg(String msg) {
    showErrorAlertDialog(msg);
  }

  @Override
  public void showProgress() {
    // Skips the pull spinner while a load-more is running, so only refreshes show it.
    if (!mRecyView.isLoadMore()) {
      mRecyView.setRefreshing(true);
    }
  }

  @Override
  public void dismissProgress() {
    // One call ends both the refresh state and the load-more state.
    mRecyView.setPullLoadMoreCompleted();
  }


  @Override
  public <T> AutoDisposeConverter<T> bindAutoDispose() {
    // Rx subscriptions that use this converter are disposed when the activity reaches ON_DESTROY.
    return AutoDispose.autoDisposable(
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    );
  }


}
