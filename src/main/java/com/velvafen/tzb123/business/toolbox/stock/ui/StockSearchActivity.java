/*
 * Lists stock search results with a one-based index and lets the user delete a record after
 * confirming. onCreate only builds the adapter; showDataList fills it and attaches it to the
 * RecyclerView wrapped in an empty-state adapter. Delete requests go to the presenter, deleteData
 * removes a row by index and editData shows a success message. showProgress and dismissProgress
 * bracket requests with a loading dialog.
 */
package com.velvafen.tzb123.business.toolbox.stock.ui;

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
import com.velvafen.tzb123.business.toolbox.stock.contract.StockSearchContract;
import com.velvafen.tzb123.business.toolbox.stock.model.StockSearchVo;
import com.velvafen.tzb123.business.toolbox.stock.presenter.StockSearchPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

@CreatePresenter(StockSearchPresenter.class)
public class StockSearchActivity extends BaseActivity<StockSearchContract.IView, StockSearchPresenter> implements StockSearchContract.IView {

    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.toobarback)
    ImageView toobarback;
    LoadingDialogFragment mLoadingDialogFragment;
    private BaseCommonRecyclerAdapter<StockSearchVo> mRecyclerAdapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_stock_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is not attached here, so the list stays empty until the first showDataList.
        initRecyclerView(mRecyView);
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<StockSearchVo>(this, R.layout.layout_stock_search_list, null) {
            @Override
            public void convert(ViewHolder holder, final StockSearchVo stockSearchVo, Boolean isScrolling) {
                // The index is one-based, so position 0 shows "1"; it is the layout position at
                // bind time and changes only when the row rebinds.
                holder.setText(R.id.index_value, (holder.getLayoutPosition() + 1)+"");
                holder.setText(R.id.sl_code, stockSearchVo.getStockBarcode());
                String state = "";
                final TextView textView = (TextView) holder.getView(R.id.sl_state);
                // Text is set in both branches, so a recycled row never keeps an old number; "货号"
                // is prefixed and hyphens are removed.
                if(!"".equals(stockSearchVo.getStockNumber())){
                    holder.setText(R.id.sl_no, "货号"+stockSearchVo.getStockNumber().replace("-",""));
                }else {
                    holder.setText(R.id.sl_no, "");
                }


                // Status "1" shows "未扫签收" with an empty out time, "2" shows "签收成功" and the parsed
                // out time, and any other status leaves the state text empty.
                if ("1".equals(stockSearchVo.getStockStatus())) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.h999));
                    holder.setText(R.id.sl_out_time, "");
                    state = "未扫签收";
                } else if ("2".equals(stockSearchVo.getStockStatus())) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.f7a4d));
                    // Long.parseLong throws NumberFormatException for a non-numeric out time; it
                    // is parsed only for status "2".
                    holder.setText(R.id.sl_out_time, DateUtil.timestampToStringYueRi(Long.parseLong(stockSearchVo.getStockOuttime())));
                    state = "签收成功";
                }
                holder.setText(R.id.sl_state, state);

                // The in time is parsed for every row, so every record needs a numeric
                // getStockIntime.
                holder.setText(R.id.sl_in_time, DateUtil.timestampToStringYueRi(Long.parseLong(stockSearchVo.getStockIntime())) + " 入库");
                // The confirm dialog comes first; the position handed to delById is read when the
                // user confirms.
                holder.setOnClickListener(R.id.tv_del, v -> showDelConfirmDialog(() -> getMvpPresenter().delById(stockSearchVo.getStockId(), holder.getLayoutPosition())));
            }
        };
    }


    /**
     * Each call sets the data and attaches a new empty-state wrapper in place of the previous
     * adapter, with "没有单号库存记录" as the empty text.
     */
    @Override
    public void showDataList(List<StockSearchVo> stockSearchVoList) {
        mRecyclerAdapter.setData(stockSearchVoList);
        mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "没有单号库存记录"));
    }

    @Override
    public void showErrorMsg(String error) {
        showErrorAlertDialog(error);
    }


    /**
     * Dismisses the earlier dialog, then ends by showing one from newInstance().
     */
    @Override
    public void showProgress() {
        // dismissAllowingStateLoss keeps this from failing when the activity state has already
        // been saved.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = new LoadingDialogFragment();
        if (mLoadingDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
            if (mLoadingDialogFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
            } else {
                mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
            }
        }
    }

    /**
     * Closes the dialog only if it exists and is showing, so a call made twice or before
     * showProgress does nothing.
     */
    @Override
    public void dismissProgress() {
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        finish();
    }


    /**
     * Returning false leaves the touch unconsumed, so the click still reaches toobarBack and the
     * activity finishes.
     */
    @OnTouch({R.id.toobarback})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //改变返回按钮背景颜色
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

            toobarback.setBackgroundResource(R.color.transparent);

        }
        return false;
    }


    /**
     * Removes the adapter row at index; delete clicks pass the row's layout position to delById.
     */
    @Override
    public void deleteData(int index) {
        mRecyclerAdapter.removeData(index);
    }

    @Override
    public void editData() {
        showSuccessAlertDialog("操作成功");
    }

    /**
     * Subscriptions converted with this are disposed at ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
