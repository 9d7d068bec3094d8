/*
 * Lets the user look up notice records by a search text and a chosen day, and shows each record
 * with its phone, codes, content, SMS and call status and send time. Typing at least four
 * characters, tapping search, pulling to refresh or scrolling to the end all send the date (dashes
 * removed) and the text to the presenter's conditionsSearch. The presenter answers through
 * showDataList, showProgress, dismissProgress and showErrorMsg. mRecyclerAdapter is shared by the
 * text watcher and those callbacks, so it must exist before any query result arrives.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bigkoo.pickerview.TimePickerView;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.notice.contract.NoticeQueryContract;
import com.velvafen.tzb123.business.notice.model.NoticeQueryVo;
import com.velvafen.tzb123.business.notice.presenter.NoticeQueryPresenter;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.wrapper.TextWatcherWrapper;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@CreatePresenter(NoticeQueryPresenter.class)
public class NoticeQuerySeniorActivity extends BaseActivity<NoticeQueryContract.IView, NoticeQueryPresenter> implements NoticeQueryContract.IView {

    @BindView(R.id.recy_view)
    PullLoadMoreRecyclerView mRecyView;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.search_time)
    TextView searchTime;

    @BindView(R.id.toobarback)
    ImageView toobarback;

    /**
     * Built in initRecyView; its data is replaced whole by the text watcher and by showDataList,
     * and null clears the list.
     */
    private BaseCommonRecyclerAdapter<NoticeQueryVo> mRecyclerAdapter;

    @Override
    protected void initContentView() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_notice_query_senior);
        ButterKnife.bind(this);
        searchContent.requestFocus();

        // Today's date is the default, so a search can run without opening the picker.
        String currTime = DateUtil.getCurrDate("yyyy-MM-dd");
        searchTime.setText(currTime);

        searchContent.addTextChangedListener(new TextWatcherWrapper(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // An empty box clears the list instead of querying.
                if (!TextUtils.isEmpty(s)){
                    // Only a text of four or more characters queries: "1234" searches, "123" does
                    // nothing. showMore is false, so each keystroke starts a new result set.
                    if (s.length() >= 4){
                        getMvpPresenter().conditionsSearch(searchTime.getText().toString().replace("-",""), searchContent.getText().toString(), false);
                    }
                }else {
                    mRecyclerAdapter.setData(null);
                }
            }
        });
    }

    @OnClick(R.id.search_time)
    public void onViewClicked() {
        // The calendar only bounds the picker's years, from last year to this year; the type flags
        // show year, month and day but no time, matching the "yyyy-MM-dd" text written back.
        Calendar calendar = Calendar.getInstance();
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, (date, v) -> {
            //选中事件回调
            searchTime.setText( DateUtil.dateToString(date, "yyyy-MM-dd"));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleText("请选择")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))//取消按钮文字颜色
                .setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR))
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // Choosing a date only updates the label; no search runs until the next trigger.
        pvTime.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields used below must already be bound when super.onCreate returns.
        super.onCreate(savedInstanceState);

        // Pull-to-refresh starts enabled only when the search box holds text; search turns it on
        // later.
        if (TextUtils.isEmpty(searchContent.getText().toString())){
            mRecyView.setPullRefreshEnable(false);
        }else {
            mRecyView.setPullRefreshEnable(true);
        }

        initRecyclerView(mRecyView.getRecyclerView());
        // The adapter must exist before the setAdapter call below wraps it in the empty-state
        // adapter.
        initRecyView();

        findViewById(R.id.search).setOnClickListener(v -> {
            // Hiding the keyboard first keeps the results visible; the query starts fresh rather
            // than loading more.
            hideKeyboard();
            search(false);
        });

        mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "请输入手机号后四位、货号和选择时间查询记录"));
        mRecyView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                search(false);
            }

            @Override
            public void onLoadMore() {
                search(true);
            }
        });

    }
    @Override
    public void showDetailPage(Bundle data) {
    }

    private void initRecyView(){
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<NoticeQueryVo>(NoticeQuerySeniorActivity.this, R.layout.layout_item_notice_query, null) {
            @Override
            public void convert(ViewHolder holder, NoticeQueryVo noticeQueryVo, Boolean position) {
                // Tapping a row opens a dialog for that record's phone; selection "0" places a
                // call, and any other value copies the number to the clipboard.
                holder.getView(R.id.row_click).setOnClickListener(v -> {
                    SelectNoticeQueryDialogFragment selectDialog = SelectNoticeQueryDialogFragment.newInstance();
                    selectDialog.setPhone(noticeQueryVo.getSendPhone());
                    selectDialog.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
                    selectDialog.setSelectListener(selection -> {
                        if ("0".equals(selection)){
                            //拨打电话
                            callPhone(noticeQueryVo.getSendPhone());
                        }else {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", noticeQueryVo.getSendPhone());
                            clipboard.setPrimaryClip(clip);
                            BaseToast.getToast().showMessage(NoticeQuerySeniorActivity.this,"号码复制成功");
                        }
                    });
                });
               
                holder.setText(R.id.send_phone, noticeQueryVo.getSendPhone());
                // Dashes are stripped from the first code before display; the second code is shown
                // as given.
                String p1 = noticeQueryVo.getSendP1().replace("-","");
                holder.setText(R.id.send_p2, noticeQueryVo.getSendP2());
                holder.setText(R.id.send_p1, p1);
                holder.setText(R.id.send_company, "【" + noticeQueryVo.getSendCompany() + "】" +noticeQueryVo.getSendContent());

                TextView sendSmsStatus = (TextView) holder.getView(R.id.send_sms_status);
                TextView sendCallStatus = (TextView) holder.getView(R.id.send_call_status);
                String smsStatus = noticeQueryVo.getSendSmsStatus();
                // SMS codes map as follows: "0" hides the label, and "1" to "4" show pending,
                // sent, failed or succeeded. Codes "2" to "4" also set a color. Any other code
                // leaves the recycled view unchanged.
                if ("0".equals(smsStatus)){
                    sendSmsStatus.setVisibility(View.GONE);
                }else if ("1".equals(smsStatus)){
                    sendSmsStatus.setVisibility(View.VISIBLE);
                    sendSmsStatus.setText("短信通知待发");
                }else if ("2".equals(smsStatus)){
                    sendSmsStatus.setVisibility(View.VISIBLE);
                    sendSmsStatus.setText("短信通知已发");
                    sendSmsStatus.setTextColor(getResources().getColor(R.color.weizhiColor));
                }else if ("3".equals(smsStatus)){
                    sendSmsStatus.setVisibility(View.VISIBLE);
                    sendSmsStatus.setText("短信发送失败");
                    sendSmsStatus.setTextColor(getResources().getColor(R.color.failColor));
                    sendSmsStatus.setEnabled(true);
                }else if ("4".equals(smsStatus)){
                    sendSmsStatus.setVisibility(View.VISIBLE);
                    sendSmsStatus.setText("短信发送成功");
                    sendSmsStatus.setTextColor(getResources().getColor(R.color.successColor));
                }

                // Call status follows the same codes and colors as the SMS status.
                String callStatus = noticeQueryVo.getSendCallStatus();
                if ("0".equals(callStatus)){
                    sendCallStatus.setVisibility(View.GONE);
                } else if ("1".equals(callStatus)){
                    sendCallStatus.setVisibility(View.VISIBLE);
                    sendCallStatus.setText("电话通知待呼");
                }else if ("2".equals(callStatus)){
                    sendCallStatus.setVisibility(View.VISIBLE);
                    sendCallStatus.setText("电话通知已呼");
                    sendCallStatus.setTextColor(getResources().getColor(R.color.weizhiColor));
                }else if ("3".equals(callStatus)){
                    sendCallStatus.setVisibility(View.VISIBLE);
                    sendCallStatus.setText("电话通知失败");
                    sendCallStatus.setTextColor(getResources().getColor(R.color.failColor));
                }else if ("4".equals(callStatus)){
                    sendCallStatus.setVisibility(View.VISIBLE);
                    sendCallStatus.setText("电话通知成功");
                    sendCallStatus.setTextColor(getResources().getColor(R.color.successColor));
                }

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // sendTime is taken as seconds and turned into milliseconds by appending three
                // zeros. For example, "12" becomes 12000 ms, which is twelve seconds after the
                // epoch.
                Long fulltime = new Long(noticeQueryVo.getSendTime()+"000");
                String send_time = sdf.format(new Date(fulltime));
                holder.setText(R.id.send_time, send_time);
            }

            @Override
            public void onItemClick(NoticeQueryVo data, int position) {
                super.onItemClick(data, position);
            }
        };
    }

    /**
     * A missing date shows an error and sends nothing. Otherwise pull-to-refresh is enabled, and
     * the date is sent with dashes removed together with the current text. showMore tells the
     * presenter whether to append.
     */
    private void search(boolean showMore){
        if (TextUtils.isEmpty(searchTime.getText().toString())){
            showErrorMsg("请选择日期");
        }

        if (!TextUtils.isEmpty(searchTime.getText().toString())){
            //查询操作
            mRecyView.setPullRefreshEnable(true);
            String time = searchTime.getText().toString().replace("-","");
            getMvpPresenter().conditionsSearch(time, searchContent.getText().toString(), showMore);
        }
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view){
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        // The back icon is highlighted while pressed and cleared on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        // Returning false lets the click listener still run, so toobarBack finishes the screen.
        return false;
    }

    @Override
    public void showDataList(List<NoticeQueryVo> result) {
        // An empty or null result swaps in an empty-state adapter with a "no records" message
        // before the data is set.
        if (result == null || result.size() <= 0) {
            mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "未查询到相关记录"));
        }
        if (result != null){
            mRecyclerAdapter.setData(result);
        }else {
            mRecyclerAdapter.setData(null);
        }
    }

    @Override
    public void showErrorMsg(String errormsg) {
        showErrorAlertDialog(errormsg);
    }

    @Override
    public void showProgress() {
        // The refresh spinner appears only for a new query; during load-more the list's own footer
        // shows progress.
        if (!mRecyView.isLoadMore()) {
            mRecyView.setRefreshing(true);
        }

    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view may not exist yet, in which case there is no window token and nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void dismissProgress() {
        // Ends both the refresh and the load-more state, whichever started the query.
        mRecyView.setPullLoadMoreCompleted();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
