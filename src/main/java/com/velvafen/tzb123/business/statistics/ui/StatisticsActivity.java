/*
 * Shows the monthly stock in/out statistics as a list and lets the user pick another month.
 * ButterKnife fills the view fields from the layout. onCreate then sets the month label to the
 * current month and attaches an adapter that renders each row's date, in, out and rest counts.
 * Picking a month through the label or the arrow updates the label and asks the presenter for that
 * month, and the presenter answers through showDataList or showErrorMsg. The touch handlers only
 * change colors and icons while a view is pressed.
 */
package com.velvafen.tzb123.business.statistics.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.statistics.contract.StatisticsContract;
import com.velvafen.tzb123.business.statistics.model.StatisticsVo;
import com.velvafen.tzb123.business.statistics.presenter.StatisticsPresenter;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.DatePickerDialogUtil;
import com.velvafen.tzb123.view.RclDividerItemDecoration;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@CreatePresenter(StatisticsPresenter.class)
public class StatisticsActivity extends BaseActivity<StatisticsContract.IView, StatisticsPresenter> implements StatisticsContract.IView {

    public ImageView toobarback;
    public TextView vsMonth;
    public ImageView imgDown;
    public RecyclerView mRecyView;
    public LinearLayout top;
    /**
     * Created in onCreate with no data; showDataList replaces its rows.
     */
    public BaseCommonRecyclerAdapter<StatisticsVo> mRecyclerAdapter;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_statistics);
        // ButterKnife.bind finds StatisticsActivity_ViewBinding and fills the view fields and
        // listeners; those fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Depends on the view fields already being bound by the time super.onCreate returns.
        vsMonth.setText(DateUtil.dateToString(new Date(), "yyyy-MM"));

        mRecyView.addItemDecoration(new RclDividerItemDecoration(this));
        initRecyclerView(mRecyView);

        mRecyclerAdapter = new BaseCommonRecyclerAdapter<StatisticsVo>(this, R.layout.layout_item_statistics, null) {

            @SuppressLint({"CheckResult", "SetTextI18n"})
            @Override
            public void convert(ViewHolder holder, StatisticsVo statisticsVo, Boolean isOpen) {

                // Expects ssDate in yyyyMMdd order with at least six characters and inserts two
                // dashes, so an eight-digit YYYYMMDD shows as YYYY-MM-DD. A shorter string throws
                // StringIndexOutOfBoundsException.
                holder.setText(R.id.name_date, statisticsVo.getSsDate().substring(0,4)+"-"+statisticsVo.getSsDate().substring(4,6)+"-"+statisticsVo.getSsDate().substring(6));

                // String.valueOf on a null Integer yields the text "null" rather than failing.
                holder.setText(R.id.name_input, String.valueOf(statisticsVo.getSsIn()));

                holder.setText(R.id.name_output, String.valueOf(statisticsVo.getSsOut()));

                holder.setText(R.id.name_stock, String.valueOf(statisticsVo.getSsRest()));
            }
        };
        // The list is given the wrapping adapter, so an empty-state message appears when there are
        // no rows.
        mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "\u6ca1\u6709\u7edf\u8ba1\u8bb0\u5f55\n\u5176\u4ed6\u6708\u4efd\u67e5\u8be2\u8bf7\u70b9\u51fb\u53f3\u4e0a\u89d2"));

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
    }


    @Override
    public void onResume() {
        super.onResume();
        Calendar calendar = Calendar.getInstance();
        // Fills the label only when it is empty, so a month picked earlier is not overwritten on
        // resume.
        if (vsMonth.getText().length() == 0) {
            vsMonth.setText(DateUtil.dateToString(calendar.getTime(), "yyyy-MM"));
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showDataList(List<StatisticsVo> dataList) {
        // The top header is hidden for null or empty data, and the adapter receives the same
        // reference, null included.
        if(dataList!=null&&dataList.size()>0){
            top.setVisibility(View.VISIBLE);
        }else{
            top.setVisibility(View.GONE);
        }
        mRecyclerAdapter.setData(dataList);
    }

    @Override
    public void showErrorMsg(String msg) {

        showErrorAlertDialog(msg);
    }

    public void toobarBack(View view) {
        onBackPressed();
    }

    /**
     * Returning false leaves the touch unconsumed, so the click listener still receives it; the
     * background changes only on press and release.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    public void vsMonthClick(View view) {
        // The picked month is shown as returned, then sent to the presenter with every dash
        // removed, so a yyyy-MM value arrives as yyyyMM.
        DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), monthStr -> {
            vsMonth.setText(monthStr);
            getMvpPresenter().findByMonth(monthStr.replace("-",""));
        });
    }

    public void imgDownClick(View view) {
        // Same flow as vsMonthClick, so tapping the arrow behaves like tapping the label.
        DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), monthStr -> {
            vsMonth.setText(monthStr);
            getMvpPresenter().findByMonth(monthStr.replace("-",""));
        });

    }

    /**
     * Gives the label and the arrow a pressed look together, whichever of the two is touched;
     * returning false keeps the click delivered.
     */
    public boolean vsMonthonTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            vsMonth.setTextColor(view.getResources().getColor(R.color.ccc));
            imgDown.setImageResource(R.drawable.bt_xjt_h);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            vsMonth.setTextColor(view.getResources().getColor(R.color.white));
            imgDown.setImageResource(R.drawable.bt_xjt);
        }
        return false;
    }


    /**
     * Mirrors vsMonthonTouch so both views change in step.
     */
    public boolean imgDownonTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            vsMonth.setTextColor(view.getResources().getColor(R.color.ccc));
            imgDown.setImageResource(R.drawable.bt_xjt_h);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            vsMonth.setTextColor(view.getResources().getColor(R.color.white));
            imgDown.setImageResource(R.drawable.bt_xjt);
        }
        return false;
    }
}
