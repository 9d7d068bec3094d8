/*
 * Shows a stock list split by status into two tabs with per-tab counts, and lets the user copy a
 * barcode or delete a record. onCreate reads a stored string from MMKV, shows it as the title,
 * asks the presenter for the list with hyphens stripped, and builds a pull-to-refresh list. The
 * presenter calls showProgress and dismissProgress around requests and hands results to
 * showDataList. Each result set is split into ckStockRecordVoList and outStockRecordVoList, and
 * isCkTab picks which of the two the adapter shows. Tab clicks flip isCkTab and reload from the
 * presenter rather than reusing the lists already held.
 */
package com.velvafen.tzb123.business.toolbox.stock.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.stock.contract.StockRecordContract;
import com.velvafen.tzb123.business.toolbox.stock.model.StockRecordVo;
import com.velvafen.tzb123.business.toolbox.stock.presenter.StockRecordPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@CreatePresenter(StockRecordPresenter.class)
public class StockRecordActivity extends BaseActivity<StockRecordContract.IView, StockRecordPresenter> implements StockRecordContract.IView {

    @BindView(R.id.recy_view)
    PullLoadMoreRecyclerView mRecyView;
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.out)
    TextView out;
    @BindView(R.id.kc)
    TextView kc;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.viewtitle)
    TextView viewtitle;
    /**
     * Replaced with a fresh instance on each non-load-more showProgress; dismissProgress only
     * closes the instance currently held here.
     */
    LoadingDialogFragment mLoadingDialogFragment;
    private BaseCommonRecyclerAdapter<StockRecordVo> mRecyclerAdapter;
    /**
     * Read from MMKV under "KEY_KUCUN_TIME"; tab clicks reuse it, with hyphens removed, as the
     * first argument to getStockList.
     */
    private String time;

    /**
     * Records whose status is "1", refilled on every showDataList; when the stock tab is active
     * the adapter is handed this list object itself.
     */
    List<StockRecordVo> ckStockRecordVoList = new ArrayList<>();
    /**
     * Records with any status other than "1", refilled the same way and shown when the out tab is
     * active.
     */
    List<StockRecordVo> outStockRecordVoList = new ArrayList<>();
    private boolean isCkTab = true; //当前是否为库存tab（否则为出库tab）

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_stock);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // decodeString falls back to "" when the key is missing, and that empty value is still
        // sent to the presenter below.
        time = MMKV.defaultMMKV().decodeString("KEY_KUCUN_TIME", "");
        viewtitle.setText(time);


        // Hyphens are stripped before sending, so a title "12-34" is requested as "1234"; false
        // marks a first load rather than a page append.
        getMvpPresenter().getStockList(time.replace("-",""), "",false);
        initRecyclerView(mRecyView.getRecyclerView());
        mRecyclerAdapter=new BaseCommonRecyclerAdapter<StockRecordVo>(this, R.layout.layout_stock_list,null) {
            @Override
            public void convert(ViewHolder holder, final StockRecordVo stockRecordVo, Boolean isScrolling) {
                // Only the label sits inside the grey font tag; the barcode itself keeps the
                // view's own color.
                holder.setText(R.id.sl_code, Html.fromHtml("<font color=\"#666666\">快递单号"+"："+"</font>"+stockRecordVo.getStockBarcode()));
                final TextView textView = (TextView) holder.getView(R.id.sl_state);
                final TextView sl_code = (TextView) holder.getView(R.id.sl_code);
                String state = "";
                // The number text is set only when a number is present, and the row is hidden
                // otherwise, so a recycled row never shows a stale number; hyphens in the number
                // are dropped.
                if(!"".equals(stockRecordVo.getStockNumber())){
                    holder.setText(R.id.sl_no, Html.fromHtml("<font color=\"#666666\">货号"+"："+"</font>"+stockRecordVo.getStockNumber().replace("-","")));
                }
                holder.setVisible(R.id.sl_no,("".equals(stockRecordVo.getStockNumber()) ? View.GONE : View.VISIBLE));

                if(!"".equals(stockRecordVo.getStockPhone())){
                    holder.setText(R.id.sl_phone, Html.fromHtml("<font color=\"#666666\">号码"+"："+"</font>"+stockRecordVo.getStockPhone()));

                }
                holder.setVisible(R.id.sl_phone,("".equals(stockRecordVo.getStockPhone()) ? View.GONE : View.VISIBLE));

                // Status "1" gets the h999 color, clears and hides the out-time row and shows
                // "待签收"; status "2" shows the out-time row and "已签收"; any other status leaves the
                // state text empty.
                if ("1".equals(stockRecordVo.getStockStatus())) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.h999));
                    holder.setText(R.id.sl_out_time, "");
                    holder.setVisible(R.id.sl_out_time,View.GONE);
                    state = "待签收";
                } else if ("2".equals(stockRecordVo.getStockStatus())) {
                    holder.setVisible(R.id.sl_out_time,View.VISIBLE);
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.f7a4d));
                    // getStockOuttime must be a numeric string, since Long.valueOf throws
                    // NumberFormatException otherwise; it is parsed only for status "2".
                    holder.setText(R.id.sl_out_time, Html.fromHtml("<font color=\"#666666\">出库时间"+"："+"</font>"+DateUtil.timestampToStringYueRi(Long.valueOf(stockRecordVo.getStockOuttime()))));
                    state = "已签收";
                }
                holder.setText(R.id.sl_state, state);
                // The in time is parsed for every status, so every record needs a numeric
                // getStockIntime.
                holder.setText(R.id.sl_in_time, Html.fromHtml("<font color=\"#666666\">入库时间"+"："+"</font>" +DateUtil.timestampToStringYueRi(Long.valueOf(stockRecordVo.getStockIntime()))));
                // Delete goes through a confirm dialog first; the presenter receives the record id
                // and the row's layout position, read at the moment the user confirms.
                holder.setOnClickListener(R.id.tv_del, v -> showDelConfirmDialog(() -> getMvpPresenter().delById(stockRecordVo.getStockId(), holder.getLayoutPosition())));
                holder.setOnClickListener(R.id.sl_code, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the barcode value is copied, without the "快递单号：" label shown in
                        // sl_code.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(null, stockRecordVo.getStockBarcode());
                        clipboard.setPrimaryClip(clipData);


                        if (clipboard.hasPrimaryClip()){
                            clipData = clipboard.getPrimaryClip();
                            ClipData.Item item = clipData.getItemAt(0);
                            item.getText();

                        }
                        showErrorAlertDialog("快递单号复制成功，可在页面粘贴查询");
                    }
                });
            }
        };
        // The adapter is wrapped once by buildCommonEmptyAdapter, with "没有记录" as the empty-list
        // text.
        mRecyView.setAdapter(buildCommonEmptyAdapter(mRecyclerAdapter, mRecyView, "没有记录"));
        mRecyView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                // Refresh and load-more both read the title text rather than time and differ only
                // in the isLoadMore flag, which also picks the progress indicator in showProgress.
                getMvpPresenter().getStockList(viewtitle.getText().toString().replace("-",""), "",false);
            }

            @Override
            public void onLoadMore() {
                getMvpPresenter().getStockList(viewtitle.getText().toString().replace("-",""), "",true);
            }
        });
        Calendar.getInstance();
    }

    /**
     * Both lists are cleared first, so data from an earlier call never mixes in. Each item needs a
     * non-null status, since equals is called on getStockStatus(). For statuses "1","2","1", ck
     * gets two items and out gets one.
     */
    @Override
    public void showDataList(List<StockRecordVo> stockRecordVoList) {
        ckStockRecordVoList.clear();
        outStockRecordVoList.clear();
        if(stockRecordVoList != null && stockRecordVoList.size() > 0){
            line.setVisibility(View.GONE);
            for (int i = 0; i < stockRecordVoList.size(); i++) {
                if(stockRecordVoList.get(i).getStockStatus().equals("1")){
                    ckStockRecordVoList.add(stockRecordVoList.get(i));
                }else{
                    outStockRecordVoList.add(stockRecordVoList.get(i));
                }
            }
            // Only the active tab's list goes to the adapter; the other list is kept, and a tab
            // click reloads from the presenter anyway.
            if(isCkTab){
                mRecyclerAdapter.setData(ckStockRecordVoList);
            }else{
                mRecyclerAdapter.setData(outStockRecordVoList);
            }

        }else {
            // With a null or empty result both lists were just cleared, so the adapter ends up
            // holding an empty list.
            mRecyclerAdapter.setData(ckStockRecordVoList);
            mRecyclerAdapter.setData(outStockRecordVoList);

        }
        // line is made visible after every delivery, whatever the result.
        line.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMsg(String error) {
        showErrorAlertDialog(error);
    }


    /**
     * When isLoadMore is true, the list's own refresh indicator is used, skipped if the list is
     * already in its load-more state; when false, any previous loading dialog is replaced by a new
     * one shown under tag "dialog".
     */
    @Override
    public void showProgress(final boolean isLoadMore) {
        if (isLoadMore){
            if (!mRecyView.isLoadMore()){
                mRecyView.setRefreshing(true);
            }
        }else {
            if (mLoadingDialogFragment != null) {
                // dismissAllowingStateLoss lets this run even after the activity state has been
                // saved.
                mLoadingDialogFragment.dismissAllowingStateLoss();
            }
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
            if (mLoadingDialogFragment.isAdded()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(mLoadingDialogFragment)
                        .commitAllowingStateLoss();
            } else {
                mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
            }
        }
    }

    /**
     * Mirrors showProgress: load-more ends the pull indicator; otherwise the dialog is closed only
     * if its Dialog exists and is showing, so a repeated call does nothing.
     */
    @Override
    public void dismissProgress(final boolean isLoadMore) {
        if (isLoadMore){
            mRecyView.setPullLoadMoreCompleted();
        }else {
            if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
                mLoadingDialogFragment.dismiss();
            }
        }
    }



    @Override
    public void editData() {
        showSuccessAlertDialog("操作成功");
    }

    /**
     * Splits the list the same way as the one-argument showDataList, then writes the out and stock
     * counts from stat into the two tab labels, so stat must not be null.
     */
    @Override
    public void showDataList(List<StockRecordVo> stockRecordVoList, StockRecordVo stat) {
        ckStockRecordVoList.clear();
        outStockRecordVoList.clear();
        if(stockRecordVoList != null && stockRecordVoList.size() > 0){
            line.setVisibility(View.GONE);
            for (int i = 0; i < stockRecordVoList.size(); i++) {
                if(stockRecordVoList.get(i).getStockStatus().equals("1")){
                    ckStockRecordVoList.add(stockRecordVoList.get(i));
                }else{
                    outStockRecordVoList.add(stockRecordVoList.get(i));
                }
            }
            if(isCkTab){
                mRecyclerAdapter.setData(ckStockRecordVoList);
            }else{
                mRecyclerAdapter.setData(outStockRecordVoList);
            }

        }else {
            mRecyclerAdapter.setData(ckStockRecordVoList);
            mRecyclerAdapter.setData(outStockRecordVoList);

        }
        line.setVisibility(View.VISIBLE);

        // Counts are bolded; a getSsOut() of 5 shows 出库 with a bold 5 followed by 件.
        out.setText(Html.fromHtml(" "+"出库"+"<b >"+stat.getSsOut()+"</b>"+"件 "));
        kc.setText(Html.fromHtml(" "+"库存"+"<b >"+stat.getSsRest()+"</b>"+"件"));


    }

    /**
     * Tab clicks swap the highlight backgrounds, set isCkTab and reload with the stored time; the
     * new data reaches showDataList, which then picks the list for the chosen tab.
     */
    @OnClick({R.id.out, R.id.kc, R.id.toobarback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.out:
                out.setBackgroundResource(R.drawable.bg_ck_dibu_down);
                kc.setBackgroundResource(R.color.white);
                isCkTab = false;
                getMvpPresenter().getStockList(time.replace("-",""), "",false);
                break;
            case R.id.kc:
                out.setBackgroundResource(R.color.white);
                kc.setBackgroundResource(R.drawable.bg_dibu_down);
                isCkTab = true;
                getMvpPresenter().getStockList(time.replace("-",""), "",false);
                break;
            case R.id.toobarback:
                finish();
                break;
        }
    }


  /**
   * Returning false leaves the touch unconsumed, so the back button's click handler still runs and
   * finishes the activity.
   */
  @OnTouch({R.id.toobarback})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //改变返回按钮背景颜色
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }

        return false;


    }

    /**
     * Streams converted with this are disposed when the activity reaches ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
