/*
 * Shows a three-column grid of the retained photos for a chosen day and opens a full-screen viewer
 * for the tapped photo. The presenter loads today's records in its own onCreate. Each reply
 * reaches showList, which stores the list and feeds the adapter. Picking a date in the calendar
 * dialog shows it as yyyy-MM-dd and asks the presenter to reload with the dashes removed. Tapping
 * a thumbnail passes that record and the current list to ShowImageActivity in a Bundle.
 */
package com.velvafen.tzb123.business.takeretainlist.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.takeretainlist.contract.TakeRetainListContract;
import com.velvafen.tzb123.business.takeretainlist.model.TakeRetainRecordVo;
import com.velvafen.tzb123.business.takeretainlist.presenter.TakeRetainListPresenter;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.DatePickerDialogUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@CreatePresenter(TakeRetainListPresenter.class)
public class TakeRetainListActivty extends BaseActivity<TakeRetainListContract.IView, TakeRetainListPresenter>
        implements TakeRetainListContract.IView {
    public ImageView toobarback;
    public TextView ssDate;
    public RecyclerView recyView;
    public ImageView imgDown;

    /**
     * Built in onCreate with no data. showList fills it later.
     */
    public BaseCommonRecyclerAdapter<TakeRetainRecordVo> mRecyclerAdapter;
    /**
     * Holds the last list given to showList, so a tap hands the viewer the same records the grid
     * shows. Each load replaces the reference rather than copying the list.
     */
    public List<TakeRetainRecordVo> takeRetainRecordVoList = new ArrayList<>();

    // subscriptions are disposed when the activity reaches ON_DESTROY
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // TakeRetainListPresenter.onStop calls this through its view reference.
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        Lifecycle lifecycle = getLifecycle();
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, event));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_take_retain_list);
        // Binding must come after setContentView so that the layout's views exist when
        // TakeRetainListActivty_ViewBinding looks them up.
        ButterKnife.bind(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The date text starts at today, the same day the presenter loads first.
        ssDate.setText(DateUtil.dateToString(new Date(),"yyyy-MM-dd"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyView.setLayoutManager(linearLayoutManager);
        // The grid manager replaces the linear one set just above, so records appear three to a
        // row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(TakeRetainListActivty.this,3);
        recyView.setLayoutManager(mLayoutManager);
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<TakeRetainRecordVo>
                (TakeRetainListActivty.this, R.layout.layout_take_retain_item, null) {
            @Override
            public void convert(ViewHolder holder, TakeRetainRecordVo takeRetainRecordVo, Boolean isChoice) {
                ImageView imgView = holder.getView(R.id.img);
                // Thumbnails load the record's path with the "!sss" suffix appended.
                Glide.with(imgView.getContext())
                        .load(takeRetainRecordVo.getSpPath()+"!sss")
                        .into(imgView);
            }

            @Override
            public void onItemClick(TakeRetainRecordVo takeRetainRecordVo, int pos) {
                // The viewer uses the list to swipe and uses the record's spId to find where to
                // start.
                super.onItemClick(takeRetainRecordVo,pos);
                Bundle bundle=new Bundle();
                bundle.putSerializable("obj", takeRetainRecordVo);
                // The cast needs a Serializable list. Gson fills List fields with an ArrayList,
                // and the field also starts as one.
                bundle.putSerializable("list", (Serializable) takeRetainRecordVoList);
                navigatorTo(ShowImageActivity.class,bundle);
            }
        };
        // The adapter goes through buildEmptyAdapterNoImage together with the message shown when
        // no records come back.
        recyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, recyView, "没有查询到留存记录"));
    }

    public void toobarBack(View view) {
        onBackPressed();
    }

    /**
     * Tints the back button while a finger is down and clears the tint on release. Returning false
     * leaves the tap to the click listener.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()== MotionEvent.ACTION_DOWN){
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }else if(event.getAction()==MotionEvent.ACTION_UP){
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    /**
     * Progress is not shown here. The presenter's start and complete hooks end in these empty
     * methods.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    /**
     * Load errors are not displayed, so the grid keeps its previous contents.
     */
    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showList(List<TakeRetainRecordVo> list) {
        // On status "0" the presenter passes null, so both this field and the adapter receive
        // null.
        takeRetainRecordVoList=list;
        mRecyclerAdapter.setData(list);
    }

    /**
     * The date text, the down arrow and the date icon all share this as their click target.
     */
    public void onViewClicked() {
        // The picked yyyy-MM-dd string is shown as it is. It goes to the presenter with the dashes
        // removed, in the same yyyyMMdd form as the first load.
        DatePickerDialogUtil.showCalendar(getSupportFragmentManager(), (result -> {
            ssDate.setText(result);
            getMvpPresenter().loadByTime(result.replace("-",""));
        }));
    }
}
