/*
 * Shows the per-recipient results of one day's SMS or group-call notices, split into all, success,
 * failure and unknown tabs. onCreate reads the date and the sms-or-call mode from the intent
 * extras, labels the tabs, asks the presenter for that day's records and installs an adapter that
 * renders each record. The presenter answers through showDataList, which sorts the records into
 * four lists, updates the counts and selects a tab; tapping a tab only swaps which list the
 * adapter shows. Picking a new date, or a successful re-send reported through showNoticeBufa, runs
 * the query again for the chosen date.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.notice.contract.NoticeStateContract;
import com.velvafen.tzb123.business.notice.model.NoticeStateVo;
import com.velvafen.tzb123.business.notice.presenter.NoticeStatePresenter;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * NoticeStatePresenter is reached through getMvpPresenter, and this activity answers it as
 * NoticeStateContract.IView.
 */
@CreatePresenter(NoticeStatePresenter.class)
public class NoticeStateActivity extends BaseActivity<NoticeStateContract.IView, NoticeStatePresenter> implements NoticeStateContract.IView {

    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.viewtitle)
    TextView viewtitle;
    @BindView(R.id.timeIco)
    ImageView timeIco;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.all_title)
    TextView allTitle;
    @BindView(R.id.all_text)
    TextView allText;
    @BindView(R.id.all_line)
    View allLine;
    @BindView(R.id.success_title)
    TextView successTitle;
    @BindView(R.id.success_text)
    TextView successText;
    @BindView(R.id.success_line)
    View successLine;
    @BindView(R.id.error_title)
    TextView errorTitle;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_line)
    View errorLine;
    @BindView(R.id.weizhi_title)
    TextView weizhiTitle;
    @BindView(R.id.weizhi_text)
    TextView weizhiText;
    @BindView(R.id.weizhi_line)
    View weizhiLine;
    @BindView(R.id.recyclr_view)
    RecyclerView mRecyView;

    private BaseCommonRecyclerAdapter<NoticeStateVo> mRecyclerAdapter;
    /**
     * Rebuilt on each showDataList call. allList holds only records whose status is 2, 3 or 4 for
     * the current mode, so its size equals the sum of the other three lists.
     */
    List<NoticeStateVo> allList = new ArrayList<>();
    List<NoticeStateVo> successList = new ArrayList<>();
    List<NoticeStateVo> errorList = new ArrayList<>();
    List<NoticeStateVo> weizhiList = new ArrayList<>();
    /**
     * Set from the tongzhi extra. "sms" sorts records by SMS status; any other value sorts by call
     * status and gives the tabs group-call titles.
     */
    String smsOrCall = "sms";
    /**
     * This is the tab showDataList selects after each load. Nothing in this class changes it from
     * "all", so every reload returns to the all tab.
     */
    String type = "all";
    /**
     * Tracks the tab on display: 0 all, 1 success, 2 failure, 3 unknown.
     */
    int stateType = 0;
    boolean bl;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_notice_state);
        // Binding must come after setContentView, because the annotated views are found in the
        // inflated layout.
        ButterKnife.bind(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // When the extra is absent, today's date formatted as yyyy-MM-dd is used.
        String time = getIntent().getExtras().getString("time",
                DateUtil.dateToString(new Date(),
                        "yyyy-MM-dd"));
        smsOrCall = getIntent().getExtras().getString("tongzhi",
                "sms");
        // Only the exact string "sms" gets SMS titles; anything else gets group-call titles.
        if(smsOrCall.equals("sms")){
            successTitle.setText("短信成功");
            errorTitle.setText("短信失败");
            weizhiTitle.setText("短信未知");
        }else {
            successTitle.setText("群呼成功");
            errorTitle.setText("群呼失败");
            weizhiTitle.setText("群呼未知");
        }
        this.viewtitle.setText(time);
        this.time.setText(time);
        // Stripping the hyphens turns the date into an eight-digit yyyyMMdd string. Every call in
        // this class passes 0, 0 and false for the other arguments.
        getMvpPresenter().conditionsSearch(time.replace("-",""),0,0,false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(linearLayoutManager);
        // The adapter starts with null data; rows appear only after showDataList or a tab tap
        // calls setData.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<NoticeStateVo>(this, R.layout.layout_item_notice_state, null) {
            @Override
            public void convert(ViewHolder viewHolder, NoticeStateVo noticeStateVo, Boolean aBoolean) {

                viewHolder.setText(R.id.send_phone,noticeStateVo.getSendPhone());

                // Tapping the number asks for confirmation before callPhone dials it.
                viewHolder.setOnClickListener(R.id.send_phone, view ->{
                    showOneTextIncludeCancelBtnDialog("dialog", "拨打" +  noticeStateVo.getSendPhone() + "?", () ->{
                        callPhone(noticeStateVo.getSendPhone());
                    });
                } );
                String sendP1 =  noticeStateVo.getSendP1().replace("-","");

                viewHolder.setText(R.id.send_p2,noticeStateVo.getSendP2());
                viewHolder.setText(R.id.send_p1,sendP1);
                viewHolder.setText(R.id.send_company,"【"+noticeStateVo.getSendCompany()+"】"+noticeStateVo.getSendContent());

                TextView tvMess = viewHolder.getView(R.id.send_sms_status);
                // This is reset on every bind because row holders are reused; without it, a row
                // that once showed status 3 would stay enabled for a different record.
                tvMess.setEnabled(false);
                TextView tvCall = viewHolder.getView(R.id.send_call_status);

                // SMS status codes: 0 hides the label, 1 is pending, 2 sent, 3 failed, 4
                // succeeded. Any other value leaves the label's text and color as they were from
                // an earlier bind.
                String sms = noticeStateVo.getSendSmsStatus();
                if("0".equals(sms)){
                    tvMess.setVisibility(View.GONE);
                }else if ("1".equals(sms)){
                    tvMess.setVisibility(View.VISIBLE);
                    tvMess.setText("短信通知待发");

                } else if ("2".equals(sms)){
                    tvMess.setVisibility(View.VISIBLE);
                    tvMess.setText("短信通知已发");
                    tvMess.setTextColor(getResources().getColor(R.color.weizhiColor));

                } else if ("3".equals(sms)){
                    tvMess.setVisibility(View.VISIBLE);
                    tvMess.setText("短信发送失败");
                    tvMess.setTextColor(getResources().getColor(R.color.failColor));
                    tvMess.setEnabled(true);
                } else if ("4".equals(sms)){
                    tvMess.setVisibility(View.VISIBLE);
                    tvMess.setText("短信发送成功");
                    tvMess.setTextColor(getResources().getColor(R.color.successColor));

                }

                // Only an enabled label (a failed SMS) takes the tap that re-sends it.
                tvMess.setOnClickListener(view -> showBufaConfirmDialog(() ->
                        getMvpPresenter().noticeStatusBufa(String.valueOf(noticeStateVo.getId())), "确定补发该短信？"));

                // Call status uses the same 0 to 4 codes as SMS, but a failed call label gets no
                // re-send action.
                String call = noticeStateVo.getSendCallStatus();

                if ("0".equals(call)){
                    tvCall.setVisibility(View.GONE);
                }else if ("1".equals(call)){
                    tvCall.setVisibility(View.VISIBLE);
                    tvCall.setText("电话通知待呼");
                } else if ("2".equals(call)){
                    tvCall.setVisibility(View.VISIBLE);
                    tvCall.setText("电话通知已呼");
                    tvCall.setTextColor(getResources().getColor(R.color.weizhiColor));
                } else if ("3".equals(call)){
                    tvCall.setVisibility(View.VISIBLE);
                    tvCall.setText("电话通知失败");
                    tvCall.setTextColor(getResources().getColor(R.color.failColor));
                } else if ("4".equals(call)){
                    tvCall.setVisibility(View.VISIBLE);
                    tvCall.setText("电话通知成功");
                    tvCall.setTextColor(getResources().getColor(R.color.successColor));
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // sendTime holds seconds, and appending three zeros turns it into milliseconds for
                // Date; for example, 12 becomes 12000.
                String sendTimeStr = noticeStateVo.getSendTime()+"000";
                Long sendTime = new Long(sendTimeStr);
                viewHolder.setText(R.id.send_time,simpleDateFormat.format(new Date(sendTime)));
            }

            @Override
            public void onItemClick(NoticeStateVo data, int position) {
                super.onItemClick(data, position);

            }
        };
        // The adapter and the text for an empty list go to buildEmptyAdapterNoImage, and the
        // RecyclerView shows what that call returns.
        mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter,mRecyView,"没有记录！"));
    }


    /**
     * Each tab case recolors the four titles, shows only its own underline and points the adapter
     * at the list showDataList already filled, without a new query.
     */
    @OnClick({R.id.allLayout, R.id.successLayout, R.id.toobarback,R.id.errorLayout,R.id.weizhiLayout,R.id.timeIco})
    public void onViewClickedChooseWay(View view) {
        switch (view.getId()) {
            case R.id.allLayout :
                allTitle.setTextColor(getResources().getColor(R.color.allColor));
                successTitle.setTextColor(getResources().getColor(R.color.morenColor));
                errorTitle.setTextColor(getResources().getColor(R.color.morenColor));
                weizhiTitle.setTextColor(getResources().getColor(R.color.morenColor));
                allLine.setVisibility(View.VISIBLE);
                successLine.setVisibility(View.INVISIBLE);
                errorLine.setVisibility(View.INVISIBLE);
                weizhiLine.setVisibility(View.INVISIBLE);
                mRecyclerAdapter.setData(allList);
                stateType = 0 ;
                break;
            case R.id.weizhiLayout :
                allTitle.setTextColor(getResources().getColor(R.color.morenColor));
                successTitle.setTextColor(getResources().getColor(R.color.morenColor));
                errorTitle.setTextColor(getResources().getColor(R.color.morenColor));
                weizhiTitle.setTextColor(getResources().getColor(R.color.weizhiColor));
                allLine.setVisibility(View.INVISIBLE);
                successLine.setVisibility(View.INVISIBLE);
                errorLine.setVisibility(View.INVISIBLE);
                weizhiLine.setVisibility(View.VISIBLE);

                mRecyclerAdapter.setData(weizhiList);
                stateType = 3 ;
                break;
            case R.id.errorLayout :
                allTitle.setTextColor(getResources().getColor(R.color.morenColor));
                successTitle.setTextColor(getResources().getColor(R.color.morenColor));
                errorTitle.setTextColor(getResources().getColor(R.color.failColor));
                weizhiTitle.setTextColor(getResources().getColor(R.color.morenColor));
                allLine.setVisibility(View.INVISIBLE);
                successLine.setVisibility(View.INVISIBLE);
                errorLine.setVisibility(View.VISIBLE);
                weizhiLine.setVisibility(View.INVISIBLE);
                mRecyclerAdapter.setData(errorList);
                stateType = 2 ;
                break;
            case R.id.successLayout :
                allTitle.setTextColor(getResources().getColor(R.color.morenColor));
                successTitle.setTextColor(getResources().getColor(R.color.successColor));
                errorTitle.setTextColor(getResources().getColor(R.color.morenColor));
                weizhiTitle.setTextColor(getResources().getColor(R.color.morenColor));
                allLine.setVisibility(View.INVISIBLE);
                successLine.setVisibility(View.VISIBLE);
                errorLine.setVisibility(View.INVISIBLE);
                weizhiLine.setVisibility(View.INVISIBLE);
                mRecyclerAdapter.setData(successList);
                stateType = 1 ;
                break;
            case R.id.toobarback: {
                finish();
                break;
            }
            case R.id.timeIco: {
                Calendar selectedDate = Calendar.getInstance();
                // The picker shows only year, month and day, and allows last year and this year.
                // On confirm, the chosen date updates both labels and reloads the data. The time
                // label gets yyyy-MM-dd, which showNoticeBufa reads back later.
                TimePickerView pvCustomTime = new TimePickerView.Builder(this, (date, v) -> { //选中事件回调
                    time.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
                    viewtitle.setText(DateUtil.dateToString(date, "yyyy年MM月dd日"));
                    getMvpPresenter().conditionsSearch(DateUtil.dateToString(date, "yyyy-MM-dd").replace("-",""),0,0,false);
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(18)
                        .setTitleText("请选择")
                        .setTitleColor(0xff009999)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.morenColor))
                        .setCancelColor(ContextCompat.getColor(this, R.color.h999))
                        .setRange(selectedDate.get(Calendar.YEAR) - 1, selectedDate.get(Calendar.YEAR))
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();
                pvCustomTime.show();
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showNoticeBufa(String msg) {
        // After a re-send succeeds, the day shown in the time label is queried again, so the
        // counts and statuses refresh.
        showSuccessAlertDialog(msg);
        getMvpPresenter().conditionsSearch(time.getText().toString().replace("-",""),0,0,false);
    }

    @Override
    public void showToal(String all, String success, String failure, String unknown) {

    }

    @Override
    public void showDataList(List<NoticeStateVo> datas) {
        // All four lists are cleared first, so a null or empty result leaves every tab at 0.
        allList.clear();
        successList.clear();
        errorList.clear();
        weizhiList.clear();
        if(datas != null && datas.size()>0){
            for (int i=0;i<datas.size();i++){
                NoticeStateVo item = datas.get(i);
                String sms = item.getSendSmsStatus();
                String call = item.getSendCallStatus();
                // Example in sms mode: records with statuses 2, 4 and 1 give one entry in
                // weizhiList and one in successList. The pending record is skipped, so the all
                // count is 2.
                if(smsOrCall.equals("sms")){
                    switch (sms){
                        case "2":
                            weizhiList.add(item);
                            allList.add(item);
                            break;
                        case "3":
                            errorList.add(item);
                            allList.add(item);
                            break;
                        case "4":
                            successList.add(item);
                            allList.add(item);
                            break;
                    }
                }else {
                    switch (call){
                        case "2":
                            weizhiList.add(item);
                            allList.add(item);
                            break;
                        case "3":
                            errorList.add(item);
                            allList.add(item);
                            break;
                        case "4":
                            successList.add(item);
                            allList.add(item);
                            break;
                    }

                }

            }


        }
        if(allList != null){
            allText.setText(allList.size()+"");
            successText.setText(successList.size()+"");
            errorText.setText(errorList.size()+"");
            weizhiText.setText(weizhiList.size()+"");
        }
        // Only these four values of type select a tab; any other value leaves the colors and the
        // adapter's data unchanged.
        switch (type){
            case "all":
                allTitle.setTextColor(getResources().getColor(R.color.allColor));
                successTitle.setTextColor(getResources().getColor(R.color.morenColor));
                errorTitle.setTextColor(getResources().getColor(R.color.morenColor));
                weizhiTitle.setTextColor(getResources().getColor(R.color.morenColor));
                allLine.setVisibility(View.VISIBLE);
                successLine.setVisibility(View.INVISIBLE);
                errorLine.setVisibility(View.INVISIBLE);
                weizhiLine.setVisibility(View.INVISIBLE);
                mRecyclerAdapter.setData(allList);
                stateType = 0 ;
                break;
            case "weizhi":
                allTitle.setTextColor(getResources().getColor(R.color.morenColor));
                successTitle.setTextColor(getResources().getColor(R.color.morenColor));
                errorTitle.setTextColor(getResources().getColor(R.color.morenColor));
                weizhiTitle.setTextColor(getResources().getColor(R.color.weizhiColor));
                allLine.setVisibility(View.INVISIBLE);
                successLine.setVisibility(View.INVISIBLE);
                errorLine.setVisibility(View.INVISIBLE);
                weizhiLine.setVisibility(View.VISIBLE);
                mRecyclerAdapter.setData(weizhiList);
                stateType = 3 ;
                break;
            case "error":
                allTitle.setTextColor(getResources().getColor(R.color.morenColor));
                successTitle.setTextColor(getResources().getColor(R.color.morenColor));
                errorTitle.setTextColor(getResources().getColor(R.color.failColor));
                weizhiTitle.setTextColor(getResources().getColor(R.color.morenColor));
                allLine.setVisibility(View.INVISIBLE);
                successLine.setVisibility(View.INVISIBLE);
                errorLine.setVisibility(View.VISIBLE);
                weizhiLine.setVisibility(View.INVISIBLE);
                mRecyclerAdapter.setData(errorList);
                stateType = 2 ;
                break;
            case "success":
                allTitle.setTextColor(getResources().getColor(R.color.morenColor));
                successTitle.setTextColor(getResources().getColor(R.color.successColor));
                errorTitle.setTextColor(getResources().getColor(R.color.morenColor));
                weizhiTitle.setTextColor(getResources().getColor(R.color.morenColor));
                allLine.setVisibility(View.INVISIBLE);
                successLine.setVisibility(View.VISIBLE);
                errorLine.setVisibility(View.INVISIBLE);
                weizhiLine.setVisibility(View.INVISIBLE);
                mRecyclerAdapter.setData(successList);
                stateType = 1 ;
                break;
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {

        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }
}
