/*
 * Shows a month's stock in, out and remaining figures as a list, and lets the user search a
 * waybill number over a chosen period. The month label vsMonth drives loading: onResume and both
 * month pickers strip its dash and pass yyyyMM to the presenter's findByMonth, and the presenter
 * answers through showDataList, which fills the adapter and shows or hides the header row. The
 * period label ssDate is set from a picker and turned into a day count or a yyyyMM value when
 * searching. Tapping a row stores its formatted date in MMKV under KEY_KUCUN_TIME, then opens
 * StockRecordActivity.
 */
package com.velvafen.tzb123.business.toolbox.stock.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.stock.contract.StatisticsContract;
import com.velvafen.tzb123.business.toolbox.stock.model.StatisticsVo;
import com.velvafen.tzb123.business.toolbox.stock.presenter.StatisticsPresenter;
import com.velvafen.tzb123.business.toolbox.ui.ExpressQueryActivity;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.util.tool.DensityUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.DatePickerDialogUtil;
import com.velvafen.tzb123.util.PickerDialogUtil;
import com.velvafen.tzb123.view.RclDividerItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@CreatePresenter(StatisticsPresenter.class)
public class StatisticsActivity extends BaseActivity<StatisticsContract.IView, StatisticsPresenter>
        implements StatisticsContract.IView {


    @BindView(R.id.vs_month)
    TextView vsMonth;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    /**
     * Created in onCreate with no data; showDataList replaces its contents on each load.
     */
    private BaseCommonRecyclerAdapter<StatisticsVo> mRecyclerAdapter;
    @BindView(R.id.top)
    LinearLayout top;

    @BindView(R.id.ss_date)
    TextView ssDate;
    @BindView(R.id.searchEit)
    EditText searchEit;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.img_down)
    ImageView imgDown;

    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.toobarback)
    ImageView toobarback;

    /**
     * Preset period labels offered first in the ss_date picker; searchClicked compares against
     * these exact strings, so editing one changes which day count it maps to.
     */
    public final static String SAN_TIAN = "近三天";
    public final static String SAN_YIZHOU = "近一周";
    public final static String SAN_ERZHOU = "近二周";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_statistics);
        // Must run after setContentView so the id lookups find the inflated views; it fills every
        // @BindView field and attaches the @OnClick and @OnTouch handlers.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ssDate.setText(DateUtil.dateToString(new Date(), SAN_TIAN));
        // The month label starts at the current month in yyyy-MM form, which onResume then loads.
        vsMonth.setText(DateUtil.dateToString(new Date(), "yyyy-MM"));

        mRecyView.addItemDecoration(new RclDividerItemDecoration(this));
        initRecyclerView(mRecyView);
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<StatisticsVo>(this, R.layout.layout_item_statistics, null) {
            @Override
            public void convert(ViewHolder h, StatisticsVo entry, Boolean isScrolling) {

                // ssDate is read as an eight-digit yyyyMMdd string and split at 4 and 6, e.g.
                // 12345678 becomes 1234-56-78; a value shorter than six characters makes substring
                // throw.
                String sort = entry.getSsDate().substring(0, 4) + "-" + entry.getSsDate().substring(4, 6) + "-" + entry.getSsDate().substring(6);

                TextView nameStockStTV = (TextView)h.getView(R.id.name_stock);
                // The row and its date cell do the same thing: save this row's date under
                // KEY_KUCUN_TIME in the default MMKV instance, then open the record screen.
                h.getView(R.id.row_click).setOnClickListener(v -> {
                    MMKV.defaultMMKV().encode("KEY_KUCUN_TIME", sort);
                    navigatorTo(StockRecordActivity.class);
                });
                h.getView(R.id.name_date).setOnClickListener(v -> {
                    MMKV.defaultMMKV().encode("KEY_KUCUN_TIME", sort);
                    navigatorTo(StockRecordActivity.class);
                });

                // setCompoundDrawables draws with the bounds already set on the drawable, so they
                // are fixed here to a 15dp square converted to pixels.
                Drawable drawable = ResourcesCompat.getDrawable(StatisticsActivity.this.getResources(), R.drawable.ic_right_enter, null);
                drawable.setBounds(0, 0, DensityUtil.dip2px(StatisticsActivity.this, 15.0F),
                        DensityUtil.dip2px(StatisticsActivity.this, 15.0F));
                nameStockStTV.setCompoundDrawables(null, null, drawable, null);

                h.setText(R.id.name_date, sort);
                h.setText(R.id.name_input, String.valueOf(entry.getSsIn()));
                h.setText(R.id.name_output, String.valueOf(entry.getSsOut()));
                h.setText(R.id.name_stock, String.valueOf(entry.getSsRest()));
            }
        };
        // The wrapper shows the given hint text whenever the list has no rows.
        mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "没有统计记录\n其他月份查询请点击右上角"));



        // Each tap asks for the camera permission; if it is refused a dialog offers the app's
        // system settings page, otherwise the express query screen opens.
        findViewById(R.id.scan).setOnClickListener(v -> {
            //检查相机权限是否可以使用
            new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (!granted) {
                    showZDYDialog("提示", "相机未授权，扫描功能不能使用！", () -> {
                                //去跳转系统设置页面去进行权限申请
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }, () -> {
                            },
                            "去设置", "取消");//无权限
                } else {//有权限
                    navigatorTo(ExpressQueryActivity.class);
                }
            });
        });
    }

    @OnClick(R.id.btnSearch)
    public void searchClicked() {
        // An empty search box shows an error instead of navigating.
        if (!TextUtils.isEmpty(searchEit.getText())) {
            String ssDataStr = ssDate.getText().toString();
            String time;
            // The three presets become day counts 3, 7 and 14; any other label is a yyyy-MM month
            // from the picker and loses its dash, giving yyyyMM.
            if (SAN_TIAN.equals(ssDataStr)) {
                time = "3";
            } else if (SAN_YIZHOU.equals(ssDataStr)) {
                time = "7";
            } else if (SAN_ERZHOU.equals(ssDataStr)) {
                time = "14";
            } else {
                time = ssDataStr.replace("-", "");
            }

            // The search screen receives the period under "time" and the typed number under
            // "waybill".
            Bundle bundle = new Bundle();
            bundle.putString("time", time);
            bundle.putString("waybill", searchEit.getText().toString());
            navigatorTo(StockSearchActivity.class, bundle);
        } else {
            showErrorAlertDialog("请输入单号");
        }
    }

    @OnClick(R.id.ss_date)
    public void onViewClicked() {

        // Picker order is the three presets followed by the months.
        List<String> list = new ArrayList<>();
        list.add(SAN_TIAN);
        list.add(SAN_YIZHOU);
        list.add(SAN_ERZHOU);

        //获得所有月份，到当前月底
        String startDateStr = "" + (DateUtil.getToYear() - 1) + "-" + DateUtil.getToMonth();
        // Months run from the same month one year back up to currMday; if parsing fails the picker
        // still opens with only the three presets.
        String endDateStr = DateUtil.currMday();
        try {
            List<String> allNy = DateUtil.getAllNy(startDateStr, endDateStr);
            list.addAll(allNy);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The current label's index preselects the matching entry; the chosen text becomes the new
        // label.
        PickerDialogUtil.showPicker(list, DateUtil.getListIndex(list, ssDate.getText().toString()), getSupportFragmentManager(), date -> {
            ssDate.setText(date);
        });
    }

    @Override
    public void showScanCode(String result) {
        // A scanned code only fills the search box; searching still waits for the button.
        searchEit.setText(result);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the record or search
        // screens.
        getMvpPresenter().findByMonth(vsMonth.getText().toString().replace("-", ""));
    }

    @OnClick(R.id.img_down)
    public void imgDownClick(View v) {
        // The arrow and the month text open the same picker and reload the chosen month, so both
        // handlers must stay in step.
        DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), date -> {
            vsMonth.setText(date);
            getMvpPresenter().findByMonth(date.replace("-", ""));
        });
    }

    @OnClick(R.id.vs_month)
    public void vsMonthClick(View v) {
        DatePickerDialogUtil.showDatePicker(getSupportFragmentManager(), date -> {
            vsMonth.setText(date);
            getMvpPresenter().findByMonth(date.replace("-", ""));
        });
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View v) {
        this.finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        // Press shows a highlight background and release clears it; returning false leaves the
        // event to the view, so its click listener still fires and finishes the activity.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }

        return false;
    }

    @OnTouch(R.id.img_down)
    public boolean imgDownonTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // This pressed look is shared with the vsMonth touch handler, since both views open
            // the same picker.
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

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vsMonth.setTextColor(ContextCompat.getColor(v.getContext(), R.color.ccc));
            imgDown.setImageResource(R.drawable.bt_xjt_h);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            vsMonth.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
            imgDown.setImageResource(R.drawable.bt_xjt);
        }

        return false;
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions bound with this converter are disposed when the activity reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(StatisticsActivity.this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showDataList(List<StatisticsVo> data) {


        // The header row is shown only for a non-empty list; a null or empty result hides it and
        // is still passed to the adapter.
        if(data != null && data.size() > 0){
            top.setVisibility(View.VISIBLE);
        }else {
            top.setVisibility(View.GONE);
        }

        mRecyclerAdapter.setData(data);
    }
}
