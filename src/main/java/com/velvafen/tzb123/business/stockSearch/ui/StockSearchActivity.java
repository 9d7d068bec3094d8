/*
 * Shows a stock search screen: the user picks a date, types or scans a code, and taps the query
 * button, which asks the presenter for matching stock records. The presenter calls back into the
 * view methods here to fill the list, show or hide progress, and report errors. Each row shows its
 * details and offers delete and remark actions. A delete asks for confirmation, then passes the
 * stock id and row position to the presenter, and the row is removed when deleteData comes back. A
 * remark collects text and sends it with the stock id.
 */
package com.velvafen.tzb123.business.stockSearch.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviria.app.library.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.stockSearch.contract.StockSearchContract;
import com.velvafen.tzb123.business.stockSearch.model.StockSearchVO;
import com.velvafen.tzb123.business.stockSearch.presenter.StockSearchPresenter;
import com.velvafen.tzb123.business.toolbox.ui.ScanNumberFragment;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.CommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.util.DatePickerDialogUtil;
import com.velvafen.tzb123.view.TToolbar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@CreatePresenter(StockSearchPresenter.class)
public class StockSearchActivity extends BaseActivity<StockSearchContract.IView, StockSearchPresenter> implements StockSearchContract.IView {
    @BindView(R.id.tool_bar)
    TToolbar mToolBar;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.ss_date)
    TextView ssDate;
    @BindView(R.id.tv_inquire)
    TextView tvInquire;
    @BindView(R.id.ss_code)
    EditText ssCode;


    private CommonRecyclerAdapter<StockSearchVO> mRecyclerAdapter;
    private LoadingDialogFragment mLoadingDialogFragment;

    @Override
    protected void initContentView() {
        // The layout must be set before ButterKnife.bind so the annotated view IDs can be found.
        setContentView(R.layout.activity_stock_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so binding must have happened by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);
        mToolBar.setOnLeftClickListener(this::finish);
        // Defaults the query date to today in the same dash-separated form that onInquireClick
        // strips.
        ssDate.setText(DateUtil.dateToString(new Date(), "yyyy-MM-dd"));
        initRecyclerView(mRecyView);
        // The adapter starts with no data; rows appear only once showDataList supplies a list.
        mRecyclerAdapter = new CommonRecyclerAdapter<StockSearchVO>(this, R.layout.layout_stock_search_list, null) {
            @Override
            public void convert(@NonNull ViewHolder holder, @NonNull StockSearchVO item) {
                // Shows a 1-based row number, so position 0 displays "1".
                holder.setText(R.id.index_value, (holder.getLayoutPosition() + 1) + "");
                holder.setText(R.id.sl_code, item.getStock_barcode());
                // Hyphens are removed from the number, so "A-12-3" shows as "A123".
                holder.setText(R.id.sl_no, "货号：" + item.getStock_number().replace("-", ""));
                String state = "";
                // Status "1" clears the out-time text; "2" fills it from the out timestamp. Any
                // other status leaves the state label empty and does not touch the out-time view.
                if (item.getStock_status().equals("1")) {
                    state = "未出库";
                    holder.setText(R.id.sl_out_time, "");
                } else if (item.getStock_status().equals("2")) {
                    state = "出库";
                    holder.setText(R.id.sl_out_time, DateUtil.timestampToString(Long.valueOf(item.getStock_outtime())));
                }
                holder.setText(R.id.sl_state, state);
                holder.setText(R.id.sl_in_time, DateUtil.timestampToString(Long.valueOf(item.getStock_intime())));
                holder.setOnClickListener(R.id.tv_del, v -> {
                    // The position is captured when the row is bound and passed to the presenter
                    // so deleteData can remove that row.
                    showDelConfirmDialog(() -> getMvpPresenter().delById(item.getStock_id(), holder.getLayoutPosition()));
                });
                holder.setOnClickListener(R.id.tv_remark, v -> {
                    // Only the stock id and the entered text are sent; editData confirms success
                    // but does not refresh the row.
                    showInputDialog("备注信息", "请输入备注信息", remark -> getMvpPresenter().editStock(item.getStock_id(),remark));
                });

            }
        };
        mRecyView.setAdapter(mRecyclerAdapter);
        findViewById(R.id.img_scan).setOnClickListener((v)->
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The scan fragment is added with a tag and no container.
            transaction.add(ScanNumberFragment.newInstance(false),"scan_waybill");
            // Allows the commit even after the activity state has been saved, instead of throwing.
            transaction.commitAllowingStateLoss();

        });
        Calendar calendar = Calendar.getInstance();
        mToolBar.setRightText(DateUtil.dateToString(calendar.getTime(),"yyyy-MM-dd"));

    }

    @Override
    public void showDataList(@Nullable List<StockSearchVO> sales) {
        mRecyclerAdapter.setData(sales);
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and overwrites the field, so dismissProgress reaches only
        // the most recent one.
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void dismissProgress() {
        // Guards against dismissProgress arriving before any showProgress.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @OnClick(R.id.img_down)
    public void onViewClicked() {
        DatePickerDialogUtil.showCalendar(getSupportFragmentManager(), s -> {
            ssDate.setText(s);
        });
    }

    @OnClick(R.id.tv_inquire)
    public void onInquireClick() {

        // Removes dashes so "yyyy-MM-dd" becomes "yyyyMMdd" before it is sent.
        String mDate = ssDate.getText().toString().replace("-","");
        // The code is sent as typed, possibly empty; 1 and 9999 are passed as the last two
        // arguments.
        getMvpPresenter().getStockSearchList(mDate,ssCode.getText().toString(),1,9999);
    }

    @Override
    public void deleteData(int position) {
        // The position comes from the delete request made in the row callback.
        mRecyclerAdapter.removeData(position);
    }

    @Override
    public void editData() {
        showSuccessAlertDialog("操作成功");
    }

    @Override
    public void showScanCode(String code) {
        ssCode.setText(code);
    }
}
