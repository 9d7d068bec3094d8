/*
 * Scans waybill barcodes, sends each new one to the presenter for stock output, and lists the
 * per-item results in a reversed recycler list. The base scan fragment delivers codes to
 * onCodeScanSuccess, which skips a repeat of the last code sent. The presenter answers through
 * onOutputSuccess or onOutputFail, which both replace the whole list, or through showError.
 * initView must run before any of these callbacks, because it binds the views and creates the
 * adapter they use.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.app.Activity;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseScanCodeFragment;
import com.velvafen.tzb123.business.toolbox.signed.contract.OutputStockContract;
import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4OutputVo;
import com.velvafen.tzb123.business.toolbox.signed.presenter.OutputStockPresenter;
import com.velvafen.tzb123.common.listadapter.CommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.view.TToolbar;

import java.util.List;

@CreatePresenter(OutputStockPresenter.class)
public class OutputStockFragment extends BaseScanCodeFragment<OutputStockContract.IView, OutputStockPresenter> implements OutputStockContract.IView {

    @BindView(R.id.tool_bar)
    TToolbar mTToolbar;
    @BindView(R.id.ry_list)
    RecyclerView mRyList;
    Unbinder unbind;


    private CommonRecyclerAdapter<ExpressInfo4OutputVo> mRecyclerAdapter;
    private String mLastInputtedBarcode;
    /**
     * Torch state for the toolbar's right button, which toggles it; it starts off, so the first
     * tap turns the light on.
     */
    private boolean mLightOn = false;

    public static OutputStockFragment newInstance() {
        return new OutputStockFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_output_stock;
    }

    @Override
    protected void initView(Activity activity, View view) {
        unbind = ButterKnife.bind(this, view);
        mTToolbar.setOnLeftClickListener(activity::finish);
        mTToolbar.setOnRightClickListener(() -> {
            if (mLightOn) {
                turnLightOff();
                mLightOn = false;
            } else {
                mLightOn = true;
                turnLightOn();
            }
        });

        // The adapter starts with a null data list, so rows appear only after a presenter callback
        // calls setData.
        mRecyclerAdapter = new CommonRecyclerAdapter<ExpressInfo4OutputVo>(activity, R.layout.layout_item_output_stock, null) {
            @Override
            public void convert(@NonNull ViewHolder holder, @NonNull ExpressInfo4OutputVo item) {
                TextView tvInputStatus = holder.getView(R.id.tv_input_status);
                // Only status 1 is drawn in green; any other value, such as 0 or 2, is drawn in
                // red.
                if (item.getInputStatus() == 1) {
                    tvInputStatus.setTextColor(Color.parseColor("#00ae00"));
                } else {
                    tvInputStatus.setTextColor(Color.parseColor("#ff0000"));
                }
                holder.setText(R.id.tv_waybill_number, item.getBarcode());
                holder.setText(R.id.tv_input_status, item.getInputStatusHint());
                holder.setText(R.id.tv_time, item.getTime());
            }
        };
        initRecyclerViewReverse(mRyList);
        mRyList.setAdapter(mRecyclerAdapter);

    }

    @Override
    protected void onScanError(String digits) {

    }

    @Override
    protected void onCodeScanSuccess(String barcode) {
        // Only the most recent code sent is compared, so the scans A, A, B, A send A, B, A, and
        // the second A is dropped.
        if (!barcode.equals(mLastInputtedBarcode)) {
            mLastInputtedBarcode = barcode;
            getMvpPresenter().outputStock(mLastInputtedBarcode);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown; a second unbind on the same
        // binding throws.
        unbind.unbind();
    }

    @Override
    public void onOutputSuccess(List<ExpressInfo4OutputVo> outputVOS) {
        // Success and failure both replace the list with whatever the presenter passes, so each
        // result shows the full set it returns.
        mRecyclerAdapter.setData(outputVOS);
    }


    @Override
    public void onOutputFail(List<ExpressInfo4OutputVo> outputVOS) {
        mRecyclerAdapter.setData(outputVOS);
    }

    @Override
    public void showError(String errorHint) {
        showErrorAlertDialog(errorHint);
        // Setting this to the empty string means a rescan of the code that just failed is sent
        // again instead of being skipped as a duplicate.
        mLastInputtedBarcode = "";
    }
}
