/*
 * Recharge screen: on creation it asks the presenter to load the recharge packages, shows them in
 * a four-column grid, and lets the user pick one package and either Alipay or WeChat as the
 * payment type. Tapping the save button checks that a package id and a type are set, builds a
 * WeChat API object and passes all three to the presenter's addPay. The presenter answers through
 * the PayContract.IView methods here. showApplayResult takes an order string, runs the Alipay
 * payment on a worker thread and posts the result map to mHandler, which handles it on the main
 * thread. The success callbacks of both channels store a true flag under "KEY_PALY" in the default
 * MMKV store.
 */
package com.velvafen.tzb123.business.pay.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.pay.contract.PayContract;
import com.velvafen.tzb123.business.pay.model.PayResult;
import com.velvafen.tzb123.business.pay.model.PayShareVo;
import com.velvafen.tzb123.business.pay.presenter.PayPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragmentBase;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Map;

/**
 * 充值页面
 */
@CreatePresenter(PayPresenter.class)
public class PayActivity extends BaseActivity<PayContract.IView, PayPresenter> implements PayContract.IView {
    /**
     * Shows the price of the last clicked package and is set in onItemClick.
     */
    public TextView        jine;
    public RecyclerView    mRecyView;
    public TextView        tvTheSave;
    public TextView        wechat;
    public TextView        alipay;
    public ImageView       toobarback;
    public ImageView       jilu;
    /**
     * Id of the chosen package; 0 means none is chosen yet, and the save button then refuses to
     * pay.
     */
    public long                           id;
    /**
     * Payment channel, "alipay" or "weixin"; it starts as "alipay" in onCreate and is switched by
     * the two channel views.
     */
    public String                         type;
    /**
     * Latest loading dialog created by showProgress; dismissProgress acts only on this reference.
     */
    public LoadingDialogFragmentBase      mLoadingDialogFragment;
    public BaseCommonRecyclerAdapter<PayShareVo> mRecyclerAdapter;
    /**
     * Key under which the support FragmentManager stores its fragment state in the saved-instance
     * Bundle; removing it stops fragments from being recreated out of saved state.
     */
    public static final String BUNDLE_FRAGMENTS_KEY =
            "android:support:fragments";

    @Override
    public void showAlipayFail() {
        showErrorAlertDialog("");
    }

    @Override
    public void showAlipaySuccess() {
        showSuccessAlertDialog("");
        // Records a completed payment as a true value under "KEY_PALY" in the default MMKV store;
        // showWxPaySuccess does the same.
        MMKV.defaultMMKV().encode("KEY_PALY", true);
    }

    @Override
    public void showApplayResult(String body) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it cannot run on the main thread;
        // the result map goes back through mHandler instead of touching views here.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayActivity.this);
            Map<String, String> result = alipay.payV2(body, true);
            Message msg = new Message();
            // 1 为支付宝支付结果
            msg.what = 1;
            msg.obj = result;
            // The handler was created on the main thread, so the result is handled there, in the
            // case 1 branch of handleMessage.
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showList(List<PayShareVo> payShareVos) {
        // The presenter gets the list before the adapter does, since itemChecked later picks an
        // entry by its adapter position.
        getMvpPresenter().initData(payShareVos);
        mRecyclerAdapter.setData(payShareVos);
    }

    @Override
    public void showProgress() {
        // A new dialog replaces the field on each call, so dismissProgress only reaches the most
        // recent one.
        mLoadingDialogFragment = LoadingDialogFragmentBase.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(mLoadingDialogFragment);
            transaction.commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Each link is checked for null, so a dismiss before any showProgress, or before the
        // dialog exists, does nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog()
                .isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public void showSelectedList(List<PayShareVo> checkList) {
        // Redraws the grid; convert reads isChecked on each item to enable or disable its amount
        // text.
        mRecyclerAdapter.setData(checkList);
    }

    @Override
    public void showShareList(List<PayShareVo> data) {
        mRecyclerAdapter.setData(data);
    }

    @Override
    public void showWeiXinInstalled(Boolean installed) {
        showSuccessAlertDialog("");
    }

    @Override
    public void showWxPaySuccess() {
        showSuccessAlertDialog("");
        MMKV.defaultMMKV().encode("KEY_PALY", true);
    }

    @Override
    public void showWxPayFail() {
        showErrorAlertDialog("");
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main thread's looper and handles results posted from the payment thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝支付结果
                case 1: {
                    // msg.obj holds the Map returned by payV2 in showApplayResult; only messages
                    // whose what is 1 carry it.
                    PayResult  payResult     = new PayResult((Map<String, String>) msg.obj);
                    String     resultInfo    = payResult.getResult();
                    String     resultStatus  = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 判断resultStatus 为9000则代表支付成功
                        showSuccessAlertDialog("");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        showSuccessAlertDialog("");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * Always true, so both onCreate and onSaveInstanceState drop the saved fragment state.
     */
    public boolean clearFragmentsTag() {
        return true;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.clearFragmentsTag()) {
            // Removed after super has written the Bundle, so the fragment state saved there is
            // discarded.
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    //页面销毁时解除订阅
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_pay);
        // Fills the public view fields through PayActivity_ViewBinding; onCreate uses them after
        // super.onCreate, so they must be bound by then.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must happen before super.onCreate, because that is where the fragment state in the
        // Bundle would be read.
        if (savedInstanceState != null && this.clearFragmentsTag()) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState);
        // Starts loading the packages; they reach the grid through showList.
        getMvpPresenter().loadData();
        type = "alipay";
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(linearLayout);
        // Replaces the linear manager set just above, so the packages show in four columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyView.setLayoutManager(layoutManager);
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<PayShareVo>(PayActivity.this, R
                .layout.layout_item_pay, null) {
            @Override
            public void convert(ViewHolder helper, PayShareVo item, Boolean check) {
                PayShareVo payShareVos = item;
                TextView   tvNumB      = (TextView) helper.getView(R.id.tv_num_and_money);
                tvNumB.setText(payShareVos.getPriceQuantity() + "");
                // A checked package gets its amount text enabled, which is how the selected state
                // appears.
                tvNumB.setEnabled(payShareVos.isChecked());
                helper.setText(R.id.tv_remark, payShareVos.getPriceUp() + "");
                // The tag shows only when getPriceNewcomer is the string "1"; any other value,
                // null included, hides it.
                helper.setVisible(R.id.img_black_tag, "1".equals(payShareVos.getPriceNewcomer()) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemClick(PayShareVo item, int position) {
                PayShareVo payShareVos = item;
                super.onItemClick(payShareVos, position);
                // Stored for the save button; jine shows getPricep of the same item.
                id = payShareVos.getId();
                jine.setText("" + payShareVos.getPricep() + "");
                // The presenter marks this position as the checked one.
                getMvpPresenter().itemChecked(position);
            }
        };
        mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, ""));
        //默认支付宝
        checkAlipay(true);
        // The two channel views act as a radio pair: each click sets type and shows the filled
        // radio icon on one view and the empty one on the other.
        wechat.setOnClickListener(view -> {
            type = "weixin";
            checkWechat(true);
            checkAlipay(false);
        });

        alipay.setOnClickListener(view -> {
            type = "alipay";
            checkWechat(false);
            checkAlipay(true);
        });

        tvTheSave.setOnClickListener(view -> {
            // Checks run in order: no package chosen first, then an empty type; each shows its own
            // error message and stops.
            if (id == 0) {
                this.showErrorMsg("\u8bf7\u9009\u62e9\u60a8\u8981\u5145\u503c\u7684\u5957\u9910");
            } else if("".equals(type)){
                this.showErrorMsg("\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
            }  else{
                // A fresh WeChat API object is built on each tap and handed to the presenter with
                // the package id and type.
                IWXAPI waitDialog= WXAPIFactory.createWXAPI(this, "", false);
                waitDialog.registerApp("", 0L);
                getMvpPresenter().addPay(id, type, waitDialog);
            }
        });
    }

    /**
     * 选择支付宝支付方式
     */
    private void checkAlipay(boolean b) {
        // setCompoundDrawables draws each drawable at its own bounds, so the bounds are set from
        // the minimum size before use.
        Drawable img_left = ContextCompat.getDrawable(PayActivity.this, R.color.transparent);
        img_left.setBounds(0, 0, img_left.getMinimumWidth(), img_left.getMinimumHeight());
        Drawable img_radio;
        // icon_radio1 marks the selected channel and icon_radio the other one; the drawable goes
        // on the right side of the alipay text.
        if (b) {
            img_radio = ContextCompat.getDrawable(PayActivity.this, R.drawable.icon_radio1);
        } else {
            img_radio = ContextCompat.getDrawable(PayActivity.this, R.drawable.icon_radio);
        }
        img_radio.setBounds(0, 0, img_radio.getMinimumWidth(), img_radio.getMinimumHeight());
        alipay.setCompoundDrawables(img_left, null, img_radio, null);
    }

    /**
     * 选择微信支付方式
     */
    private void checkWechat(boolean b) {
        // Same as checkAlipay, but for the wechat view.
        Drawable img_left = ContextCompat.getDrawable(PayActivity.this, R.color.transparent);
        img_left.setBounds(0, 0, img_left.getMinimumWidth(), img_left.getMinimumHeight());
        Drawable img_radio;
        if (b) {
            img_radio = ContextCompat.getDrawable(PayActivity.this, R.drawable.icon_radio1);
        } else {
            img_radio = ContextCompat.getDrawable(PayActivity.this, R.drawable.icon_radio);
        }
        img_radio.setBounds(0, 0, img_radio.getMinimumWidth(), img_radio.getMinimumHeight());
        wechat.setCompoundDrawables(img_left, null, img_radio, null);
    }
    //返回上一页
    public void toobarBack(View view) {
        onBackPressed();
    }

    //跳转充值记录
    public void toobarRightBack(View view) {
        // Opens PayListActivity, the payment record list.
        navigatorTo(PayListActivity.class);
    }

    //左右切换点击效果
    public boolean onTouch(View view, MotionEvent event) {
        // Highlights the back button while pressed and clears it on release; returning false
        // leaves the event unconsumed, so the click listener still runs toobarBack.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    //左右切换点击效果
    public boolean onRightTouch(View view, MotionEvent event) {
        // Same press highlight for the record icon jilu; toobarRightBack still runs as its click
        // handler.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            jilu.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            jilu.setBackgroundResource(R.color.transparent);
        }
        return false;
    }
}
