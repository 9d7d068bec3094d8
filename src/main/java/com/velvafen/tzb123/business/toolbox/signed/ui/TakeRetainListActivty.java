/*
 * Lists TakeRetainRecordVo records filtered by a search text and a date, and opens a detail screen
 * for a chosen record. The date label starts at today; tapping it opens a calendar picker. The
 * search button sends the text and the dash-free date to the presenter's loadByTime, and results
 * come back through showList, which fills the adapter. Each row's button passes that record's
 * barcode, formatted time and image path to ShowTakeRetainActivity in a Bundle. The back icon
 * finishes the screen and changes its background while pressed.
 */
package com.velvafen.tzb123.business.toolbox.signed.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.signed.contract.TakeRetainListContract;
import com.velvafen.tzb123.business.toolbox.signed.model.TakeRetainRecordVo;
import com.velvafen.tzb123.business.toolbox.signed.presenter.TakeRetainListPresenter;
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

@CreatePresenter(value = TakeRetainListPresenter.class)
public class TakeRetainListActivty extends BaseActivity<TakeRetainListContract.IView, TakeRetainListPresenter> implements TakeRetainListContract.IView {
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.ss_date)
    TextView ssDate;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.searchEit)
    EditText searchEit;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    private BaseCommonRecyclerAdapter<TakeRetainRecordVo> mRecyclerAdapter;

    /**
     * onCreate reads ssDate and recyView right after super.onCreate, so the ButterKnife bindings
     * made here must be in place by then.
     */
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_take_retain_list);
        ButterKnife.bind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The yyyy-MM-dd form matters because btnSearchClicked strips the dashes to send yyyyMMdd
        // to the presenter.
        ssDate.setText(DateUtil.dateToString(new Date(),"yyyy-MM-dd"));
        initRecyclerView(recyView);
        // The adapter starts with null data, and rows appear only after showList supplies records.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<TakeRetainRecordVo>(this, R.layout.layout_take_retain_item, null) {
            @Override
            public void convert(ViewHolder holder, final TakeRetainRecordVo stockVo, Boolean bol) {

                holder.setText(R.id.waybill, Html.fromHtml("<font color=\"#666666\">快递单号：</font>"+stockVo.getSpBarcode()));
                // getSpTime is parsed with Long.valueOf, so a value that is not a decimal number
                // throws NumberFormatException while the row binds.
                holder.setText(R.id.time, Html.fromHtml("<font color=\"#666666\">上传时间：</font>"+DateUtil.timestampToStringYueRi(Long.valueOf(stockVo.getSpTime()))));
                // The lambda captures this row's stockVo, so each button opens the record it was
                // bound with.
                holder.setOnClickListener(R.id.btn, v -> {
                    Bundle bundle=new Bundle();
                    bundle.putString("wayBill",stockVo.getSpBarcode());
                    bundle.putString("time",DateUtil.timestampToStringYueRi(Long.valueOf(stockVo.getSpTime())));
                    bundle.putString("imgPath",stockVo.getSpPath());
                    navigatorTo(ShowTakeRetainActivity.class,bundle);
                });

            }
        };
        // The wrapper shows the empty-state message instead of the list while the adapter has no
        // records.
        recyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, recyView, "没有底单记录"));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showList(List<TakeRetainRecordVo> records) {
        // Each call replaces the shown rows with the new result rather than appending.
        mRecyclerAdapter.setData(records);
    }


    @OnClick(R.id.ss_date)
    public void onViewClicked() {
        // The picker's text replaces the label as given, and the search later removes only its
        // dashes.
        DatePickerDialogUtil.showCalendar(getSupportFragmentManager(), time -> ssDate.setText(time));
    }

    @OnClick(R.id.btnSearch)
    public void btnSearchClicked(){
        // A label in yyyy-MM-dd form becomes yyyyMMdd, so the presenter gets an eight-digit date
        // string.
        getMvpPresenter().loadByTime(searchEit.getText().toString(),ssDate.getText().toString().replace("-",""));
    }


    @OnClick(R.id.toobarback)
    public void toobarBack(View view){
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent motionEvent){
        // ACTION_DOWN sets the pressed colour and ACTION_UP restores transparency; returning false
        // leaves the event unconsumed, so the click listener still runs finish.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }
}
