/*
 * Shows the bill list for one month and lets the user pick another month. onCreate puts the
 * current yyyy-MM in the month label and builds the list adapter, while the presenter fetches that
 * month's data. Tapping the label or the arrow opens a date picker whose choice updates the label
 * and calls findBill with the dash removed. Results come back through showDataList, which replaces
 * the adapter data, and errors through showErrorMsg as a dialog.
 */
package com.velvafen.tzb123.business.mine.bill.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.mine.bill.contract.BillContract;
import com.velvafen.tzb123.business.mine.bill.model.BillVo;
import com.velvafen.tzb123.business.mine.bill.presenter.BillPresenter;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.DatePickerDialogUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Date;
import java.util.List;

/**
 * 本月账单
 */
@CreatePresenter(BillPresenter.class)
public class BillActivity extends BaseActivity<BillContract.IView, BillPresenter> implements BillContract.IView {
    /**
     * Text the server sends for a zero amount; an amount equal to it is shown as a plain 0 with no
     * sign.
     */
    public static String ZERO="0";
    @BindView(R.id.toobarback)
    ImageView toobarback;


    @BindView(R.id.vs_month)
    TextView vsMonth;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;

    private BaseCommonRecyclerAdapter<BillVo> mRecyclerAdapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vsMonth.setText(DateUtil.dateToString(new Date(), "yyyy-MM"));
        initRecyclerView(mRecyView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Starts with a null list, so rows appear only once showDataList calls setData. Each row
        // shows the date from timeTransformation plus signed amounts: pay and give get a plus,
        // cost a minus, and balance is shown as sent.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<BillVo>(this, R.layout.layout_item_bill_list, null) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, BillVo billVo, Boolean select) {
                TextView sms_cz = holder.getView(R.id.sms_cz);
                TextView sms_xh = holder.getView(R.id.sms_xh);
                TextView sms_zs = holder.getView(R.id.sms_zs);
                TextView sms_sy = holder.getView(R.id.sms_sy);
                holder.setText(R.id.tb_time_texts,timeTransformation(billVo.getDate()));
                // Rows whose id is 0 get only their date written; the four amount views are not
                // touched for them.
                if (billVo != null && 0!=billVo.getId()){
                    //充值
                    if (ZERO.equals(billVo.getUbPay())) { sms_cz.setText("0"); } else { sms_cz.setVisibility(View.VISIBLE);sms_cz.setText("+" + billVo.getUbPay()); }
                    //消耗
                    if (ZERO.equals(billVo.getUbCost())) { sms_xh.setText("0"); } else { sms_xh.setVisibility(View.VISIBLE);sms_xh.setText("-" + billVo.getUbCost()); }
                    //赠送
                    if (ZERO.equals(billVo.getUbGive())) { sms_zs.setText("0"); } else { sms_zs.setVisibility(View.VISIBLE); sms_zs.setText("+" + billVo.getUbGive()); }
                    //余额
                    sms_sy.setText(billVo.getUbBalance());
                }
            }
        };
        // Wraps the adapter so an empty list shows a hint telling the user to pick another month
        // from the top right.
        mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "没有账单记录\n其他月份查询请点击右上角"));
    }



    /**
     * Turns an eight-character yyyyMMdd string into yyyy-MM-dd, for example the digits 12345678
     * become 1234-56-78. Characters past the eighth are dropped; null or shorter input throws
     * inside the try, so the method returns null.
     */
    public String timeTransformation(String time){
        String substring = null;
        try {
            substring = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return substring;
    }

    @OnClick(R.id.img_down)
    public void imgDownClick(View view) {
        // The picker hands back a yyyy-MM string; it is shown in the label as is and sent to
        // findBill with the dash stripped.
        DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), (date) -> {
            vsMonth.setText(date);
            getMvpPresenter().findBill(date.replace("-", ""));
        });
    }

    @OnClick(R.id.vs_month)
    public void vsMonthClick(View view) {
        // Same flow as imgDownClick, so the label and the arrow both open the picker.
        DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), (date) -> {
            vsMonth.setText(date);
            getMvpPresenter().findBill(date.replace("-", ""));
        });
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        // Highlights the back button while pressed; returning false leaves the event unconsumed so
        // the click listener still runs and calls finish.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        finish();
    }


    @OnTouch(R.id.img_down)
    public boolean imgDowNonTouch(View v, MotionEvent event) {
        // Pressing the arrow greys the month label and swaps in the pressed arrow icon; release
        // restores white text and the normal icon, matching vsMonthonTouch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vsMonth.setTextColor(ContextCompat.getColor(v.getContext(), R.color.ccc));
            imgDown.setImageResource(R.drawable.bt_xjt_h);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            vsMonth.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
            imgDown.setImageResource(R.drawable.bt_xjt);
        }
        return false;
    }

    @OnTouch(R.id.vs_month)
    public boolean vsMonthonTouch(View v, MotionEvent event) {
        // Mirrors imgDowNonTouch so the label and arrow look pressed together whichever one is
        // touched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vsMonth.setTextColor(ContextCompat.getColor(v.getContext(), R.color.ccc));
            imgDown.setImageResource(R.drawable.bt_xjt_h);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            vsMonth.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
            imgDown.setImageResource(R.drawable.bt_xjt);
        }
        return false;
    }

    /**
     * Called by the presenter on success; the list can be null when the response had no data_list.
     */
    @Override
    public void showDataList(List<BillVo> dataList) {
        mRecyclerAdapter.setData(dataList);
    }

    /**
     * Left empty, so the presenter's start and complete callbacks have no visible effect on this
     * screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showErrorAlertDialog(errorMsg);
    }

    /**
     * Ties a stream to this activity's lifecycle so it is disposed at ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
