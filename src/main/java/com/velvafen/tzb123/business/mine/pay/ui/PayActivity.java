/*
 * Shows a grid of recharge packages, lets the user pick one package and a payment method, and
 * starts the purchase through PayPresenter. On create it asks the presenter to load packages, and
 * showList hands the list to the presenter through initData before filling the adapter. Tapping a
 * package stores its id, shows its price and lets the presenter mark it checked. The confirm
 * button then passes the id, the method and a registered WeChat API object to addPay. For Alipay
 * the presenter returns an order string to showApplayResult, which runs PayTask on a worker thread
 * and posts the result to mHandler for the success or failure dialog.
 */
package com.velvafen.tzb123.business.mine.pay.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alipay.sdk.app.PayTask;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.mine.pay.contract.PayContract;
import com.velvafen.tzb123.business.mine.pay.model.PayResult;
import com.velvafen.tzb123.business.mine.pay.model.PayShareVo;
import com.velvafen.tzb123.business.mine.pay.presenter.PayPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Map;

@CreatePresenter(PayPresenter.class)
public class PayActivity extends BaseActivity<PayContract.IView, PayPresenter> implements PayContract.IView {


  @BindView(R.id.jine)
  TextView jine;
  /**
   * Adapter for package items, created in onCreate with no data and refilled by setData from
   * showList, showShareList and showSelectedList.
   */
  private BaseCommonRecyclerAdapter<PayShareVo> mRecyclerAdapter;
  @BindView(R.id.recyclr_view)
  RecyclerView mRecyView;//套餐信息
  @BindView(R.id.tv_the_save)
  TextView tvTheSave;
  @BindView(R.id.wechat)
  TextView wechat;
  @BindView(R.id.alipay)
  TextView alipay;
  @BindView(R.id.toobarback)
  ImageView toobarback;

  LoadingDialogFragment mLoadingDialogFragment;//loading 加载框
  /**
   * Id of the selected package; 0 means none has been tapped yet, which the confirm button
   * rejects.
   */
  private long id;
  /**
   * Payment method sent to addPay, "alipay" or "weixin", set by the two method buttons and
   * starting as "alipay".
   */
  private String type;
  /**
   * FragmentActivity's key for saved fragment state, removed on save and restore so fragments such
   * as the loading dialog are not rebuilt from old state.
   */
  private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
  /**
   * The what code of the Message that carries an Alipay result to mHandler.
   */
  private static final int SDK_PAY_FLAG = 1;

  @Override
  protected void initContentView() {
    setContentView(R.layout.activity_pay);
    ButterKnife.bind(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Strips the saved fragment state before super.onCreate can restore it, because
    // clearFragmentsTag returns true here.
    if (savedInstanceState != null && clearFragmentsTag()) {
      savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
    }
    super.onCreate(savedInstanceState);

    getMvpPresenter().loadData();
    type = "alipay";
    //初始化list
    LinearLayoutManager linearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    mRecyView.setLayoutManager(linearManager);
    GridLayoutManager gridManager = new GridLayoutManager(this, 4);
    // The four-column grid is the manager the list ends up with, since it replaces the linear one
    // set just above.
    mRecyView.setLayoutManager(gridManager);

    mRecyclerAdapter = new BaseCommonRecyclerAdapter<PayShareVo>(this, R.layout.layout_item_pay, null) {
      @Override
      public void convert(ViewHolder holder, PayShareVo payShareVo, Boolean bol) {
        TextView tv_num_and_money = holder.getView(R.id.tv_num_and_money);
        // Shows the quantity in bold followed by the unit, so a quantity of 100 renders as a bold
        // "100" and then "条".
        tv_num_and_money.setText(Html.fromHtml("<b >" + payShareVo.getPriceQuantity() + "</b>条"));
        // Enabled state follows the checked flag, which lets the item's background show the
        // selection.
        tv_num_and_money.setEnabled(payShareVo.isChecked());
        holder.setText(R.id.tv_remark, Html.fromHtml("<b >" + payShareVo.getPriceUp() + "</b>分/条"));
        // The newcomer tag shows only when getPriceNewcomer is exactly "1"; any other value, null
        // included, hides it.
        holder.setVisible(R.id.img_black_tag, "1".equals(payShareVo.getPriceNewcomer()) ? View.VISIBLE : View.GONE);
      }

      @Override
      public void onItemClick(PayShareVo data, int position) {
        super.onItemClick(data, position);
        // Remembers the chosen package and shows its price, so a price of 30 reads "￥", then a
        // bold "30", then "元".
        id = data.getId();
        jine.setText(Html.fromHtml("￥<b >" + data.getPricep() + "</b>元"));
        // Updating the checked flags is left to the presenter, keyed by adapter position.
        getMvpPresenter().itemChecked(position);


      }
    };
    // Wraps the adapter in the base class's empty-state adapter, here with an empty message.
    mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, ""));

    //默认支付方式
    checkAlipay(true);
    //微信支付
    wechat.setOnClickListener(view -> {
      // Each method button sets type and redraws both radio icons, so only one method looks
      // selected.
      type = "weixin";
      checkWechat(true);
      checkAlipay(false);
    });
    //支付宝支付
    alipay.setOnClickListener(view -> {
      type = "alipay";
      checkWechat(false);
      checkAlipay(true);
    });

    //确认购买
    tvTheSave.setOnClickListener(view -> {
      // An id still at 0 means no package has been tapped since the screen opened.
      if (id == 0) {
        showErrorMsg("请选择您要充值的套餐");
      } else if ("".equals(type)) {
        showErrorMsg("请选择支付方式");
      } else {
        //微信注册
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        getMvpPresenter().addPay(id, type, iwxapi);
      }
    });


  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The same removal as in onCreate, done after super has written the state so that the key is
    // present to remove.
    if (outState != null && clearFragmentsTag()) {
      outState.remove(BUNDLE_FRAGMENTS_KEY);
    }
  }


  //返回按钮
  @OnClick(R.id.toobarback)
  public void toobarBack(View view) {
    finish();
  }

  @OnTouch(R.id.toobarback)
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Sets the pressed background on ACTION_DOWN and the transparent one on ACTION_UP; returning
    // false leaves the event unconsumed, so the click still reaches toobarBack.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      //按下
      toobarback.setBackgroundResource(R.color.fanhuibg);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      //抬起
      toobarback.setBackgroundResource(R.color.transparent);
    }
    return false;
  }

  @Override
  public void showProgress() {
    // Any earlier dialog is dismissed before a fresh instance is created, so only one loading
    // dialog is tracked at a time.
    if (mLoadingDialogFragment != null) {
      mLoadingDialogFragment.dismissAllowingStateLoss();
    }
    mLoadingDialogFragment = LoadingDialogFragment.newInstance();
    if (!mLoadingDialogFragment.isAdded()) {
      mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
    } else {
      getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
    }
  }

  @Override
  public void dismissProgress() {
    // Dismisses only when a dialog is actually showing, so a call with no dialog, or a second
    // call, does nothing.
    if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
      mLoadingDialogFragment.dismiss();
    }
  }

  @Override
  public void showSelectedList(List<PayShareVo> datas) {
    mRecyclerAdapter.setData(datas);
  }


  //选择套餐
  @Override
  public void showShareList(List<PayShareVo> data) {

    mRecyclerAdapter.setData(data);
  }

  @Override
  public void showErrorMsg(String msg) {

    showErrorAlertDialog(msg);
  }


  //获取列表
  @Override
  public void showList(List<PayShareVo> data) {
    // The presenter receives the list before the adapter does, so its copy matches what is shown.
    getMvpPresenter().initData(data);
    mRecyclerAdapter.setData(data);

  }

  //阿里返回字符串请求
  @Override
  public void showApplayResult(String payresult) {
    // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread; true asks
    // the SDK to show its loading view, and the result map returns through mHandler.
    Runnable payRunnable = () -> {
      Map<String, String> result;
      PayTask payTask = new PayTask(PayActivity.this);
      result = payTask.payV2(payresult, true);

      Message msg = new Message();
      msg.what = SDK_PAY_FLAG;
      msg.obj = result;
      mHandler.sendMessage(msg);

    };

    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  //wechat 判断是否安装微信

  @Override
  public void showWeiXinInstalled(Boolean Installed) {
    showSuccessAlertDialog("未安装微信");
  }

  //支付宝微信

  @Override
  public void showAlipaySuccess() {
    showSuccessAlertDialog("充值成功");
  }


  @Override
  public void showAlipayFail() {

    showErrorAlertDialog("充值失败");
  }

  @Override
  public void showWxPaySuccess() {
    showSuccessAlertDialog("充值成功");
  }

  @Override
  public void showWxPayFail() {

    showErrorAlertDialog("充值失败");
  }


  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {

        case SDK_PAY_FLAG: {
          @SuppressWarnings("unchecked")

          PayResult payResult = new PayResult((Map<String, String>) msg.obj);

          /**
           * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
           */
          String resultInfo = payResult.getResult();

          // Only the status "9000" counts as success; any other status, null included, shows the
          // failure dialog.
          String resultStatus = payResult.getResultStatus();

          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            showSuccessAlertDialog("充值成功");

          } else {
            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
            showErrorAlertDialog("充值失败");
          }
          break;
        }

      }
    }
  };


  private void checkWechat(boolean checked) {
    // Bounds come from the minimum size because setCompoundDrawables draws nothing for a drawable
    // without bounds.
    Drawable left = ContextCompat.getDrawable(this, R.color.transparent);
    if (left != null) {
      left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
    }
    Drawable right;
    // A checked method gets icon_radio1 and an unchecked one gets icon_radio.
    if (checked) {
      right = ContextCompat.getDrawable(this, R.drawable.icon_radio1);
    } else {
      right = ContextCompat.getDrawable(this, R.drawable.icon_radio);
    }
    if (right != null) {
      right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());

    }
    wechat.setCompoundDrawables(left, null, right, null);
  }


  /**
   * Draws the same way as checkWechat but on the alipay view; the button listeners call both, so
   * one method shows checked.
   */
  private void checkAlipay(boolean checked) {
    Drawable left = ContextCompat.getDrawable(this, R.color.transparent);
    if (left != null) {
      left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
    }
    Drawable right;
    if (checked) {
      right = ContextCompat.getDrawable(this, R.drawable.icon_radio1);
    } else {
      right = ContextCompat.getDrawable(this, R.drawable.icon_radio);
    }
    if (right != null) {
      right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
    }

    alipay.setCompoundDrawables(left, null, right, null);
  }

  @Override
  public <T> AutoDisposeConverter<T> bindAutoDispose() {
    // Rx subscriptions that use this converter are disposed when the activity reaches ON_DESTROY.
    return AutoDispose.autoDisposable(
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    );
  }

  /**
   * Controls whether saved fragment state is dropped in onCreate and onSaveInstanceState; it
   * returns true here.
   */
  protected boolean clearFragmentsTag() {
    return true;
  }
}
