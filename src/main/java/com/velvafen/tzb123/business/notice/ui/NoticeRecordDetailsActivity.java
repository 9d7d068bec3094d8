/*
 * Shows the details of one sent group notice. The presenter is asked for the record by the "id"
 * extra, and showDataList fills in the time, the count, the review status, the signed content, the
 * channel labels and a reversed recipient list. Tapping a recipient row offers to dial that phone
 * number. The resend bar asks for confirmation, then closes the screen and asks the presenter to
 * resend. The company and content fields carry state from showDataList to sendNoticeAgain, which
 * passes them on to GroupNoticeActivity, so a resend before any record arrives passes empty
 * strings.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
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
import com.velvafen.tzb123.business.notice.contract.NoticeRecordDetailsContract;
import com.velvafen.tzb123.business.notice.model.NoticeRecordDetailsListVo;
import com.velvafen.tzb123.business.notice.model.NoticeRecordVo;
import com.velvafen.tzb123.business.notice.presenter.NoticeRecordDetailsPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.view.RclDividerItemDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Collections;
import java.util.List;

/**
 * 群发详情
 */
@CreatePresenter(NoticeRecordDetailsPresenter.class)
public class NoticeRecordDetailsActivity extends BaseActivity<NoticeRecordDetailsContract.IView, NoticeRecordDetailsPresenter>
        implements NoticeRecordDetailsContract.IView {

    @BindView(R.id.notice_time)
    TextView textViewTime;
    @BindView(R.id.notice_number)
    TextView textViewNoticeNumber;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.notice_status)
    TextView noticeStatus;
    @BindView(R.id.notice_content)
    TextView noticeContent;
    @BindView(R.id.resend_again)
    View bottom;
    @BindView(R.id.notice_type)
    TextView mNoticeType;
    @BindView(R.id.shsj)
    TextView shsj;
    @BindView(R.id.toobarback)
    ImageView toobarback;


    /**
     * Created in onCreate with no rows; showDataList later replaces its contents with the record's
     * recipient list.
     */
    private BaseCommonRecyclerAdapter<NoticeRecordDetailsListVo> mRecyclerAdapter;
    LoadingDialogFragment mLoadingDialogFragment;

    /**
     * Filled by showDataList and read by sendNoticeAgain; both stay empty until a non-null record
     * has been shown.
     */
    String company="";
    String content="";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_notice_record_details);
        // Binding runs after setContentView because the bound views are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An alpha of 200 out of 255 leaves the resend bar's background about 78% opaque.
        bottom.getBackground().setAlpha(200);
        mRecyView.addItemDecoration(new RclDividerItemDecoration(this));
        initRecyclerView(mRecyView);
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<NoticeRecordDetailsListVo>(this, R.layout.layout_item_notice_record_details, null) {

            @Override
            public void convert(ViewHolder holder, NoticeRecordDetailsListVo noticeRecordDetailsListVo, Boolean aBoolean) {
                // Numbering is one-based from the holder's layout position, so the first row shows
                // "1".
                holder.setText(R.id.index_value, "" + (holder.getLayoutPosition() + 1));
                holder.setText(R.id.phone, noticeRecordDetailsListVo.getPhone());
                // A null or empty article leaves the view unset; otherwise dashes are removed, so
                // "12-34" is shown as "1234".
                if (noticeRecordDetailsListVo.getArticle() != null && !"".equals(noticeRecordDetailsListVo.getArticle())) {
                    String article = noticeRecordDetailsListVo.getArticle().replace("-", "");
                    holder.setText(R.id.article, article);
                }
                if (noticeRecordDetailsListVo.getWaybill() != null && !"".equals(noticeRecordDetailsListVo.getWaybill())) {
                    holder.setText(R.id.waybill, noticeRecordDetailsListVo.getWaybill());
                }
            }

            @Override
            public void onItemClick(final NoticeRecordDetailsListVo data, int position) {
                super.onItemClick(data, position);
                // The confirm dialog guards the call, so callPhone runs only when the user
                // confirms dialling that row's number.
                showOneTextIncludeCancelBtnDialog("dialog", "拨打" + data.getPhone() + "?", () -> callPhone(data.getPhone()));
            }
        };

        mRecyView.setAdapter(mRecyclerAdapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Going through String.valueOf accepts an id stored as a number or a string; a missing
            // or non-numeric value becomes a string that parseLong rejects with
            // NumberFormatException.
            long id = Long.parseLong(String.valueOf(bundle.get("id")));
            getMvpPresenter().showTemplateDetail(id);
        }
        bottom.setOnClickListener(v -> showOneTextIncludeCancelBtnDialog("dialog", "确定将号码载入发送窗口，发送号码列表将被覆盖？", () -> {
            // The screen is finished before the presenter is asked to resend, so it closes
            // whatever the outcome of the request.
            finish();
            getMvpPresenter().sendNoticeAgain();
        }));

    }

    @Override
    public void showDataList(NoticeRecordVo noticeRecordVo) {
        // setNoticeRecordDetailsLists is called on the record before its list is read.
        if (noticeRecordVo != null)
            noticeRecordVo.setNoticeRecordDetailsLists();
        List<NoticeRecordDetailsListVo> list = noticeRecordVo != null ? noticeRecordVo.getNoticeRecordDetailsLists() : null;
        if (list != null) {
            // Reversal happens in place on the record's own list, so [a, b, c] is shown as c, b,
            // a.
            Collections.reverse(list);
        }
        mRecyclerAdapter.setData(list);
        if (noticeRecordVo != null)
            textViewTime.setText(DateUtil.timestampToString(Long.parseLong(noticeRecordVo.getNoticeTime())));
        shsj.setText("审核时间8:00-23:00");
        String number = noticeRecordVo != null ? noticeRecordVo.getNoticeCost() : null;
        StringBuilder stringBuilder = new StringBuilder();
        // A cost of "0" drops the count part: 5 recipients at cost "10" shows "5个/10条", while cost
        // "0" shows "5个/".
        if (!"0".equals(number)) {
            stringBuilder.append(number).append("条");
        }
        if (noticeRecordVo != null)
            textViewNoticeNumber.setText(noticeRecordVo.getNoticeNumber() + "个/" + stringBuilder.toString());

        if (noticeRecordVo != null) {

            // Status "0", "1" and "-1" get blue, green and red HTML-coloured labels, "-2" gets
            // plain text, and any other value leaves the previous text in place.
            if ("0".equals(noticeRecordVo.getNoticeStatus())) {

                noticeStatus.setText(Html.fromHtml(String.format("<font color='#4747fe'>%1$s</font>", "待审核")));
            } else if ("1".equals(noticeRecordVo.getNoticeStatus())) {
                noticeStatus.setText(Html.fromHtml(String.format("<font color='#26a851'>%1$s</font>", "审核通过")));
            } else if ("-1".equals(noticeRecordVo.getNoticeStatus())) {
                noticeStatus.setText(Html.fromHtml(String.format("<font color='#ff0000'>%1$s</font>", "未通过")));
            } else if ("-2".equals(noticeRecordVo.getNoticeStatus())) {
                noticeStatus.setText("取消发送");
            }
            company=noticeRecordVo.getNoticeCompany();
            content=noticeRecordVo.getNoticeContent();
            // The company is wrapped in 【】 before the content, so company "A" with content "B"
            // shows "【A】B".
            noticeContent.setText("【" + noticeRecordVo.getNoticeCompany() + "】" + noticeRecordVo.getNoticeContent());
            String noticeSms = noticeRecordVo.getNoticeSms();

            String noticeCall = noticeRecordVo.getNoticeCall();

            // The WeChat label is always present, and each flag equal to "1" appends a channel;
            // SMS "1" with call "0" gives "微信通知 短信通知".
            StringBuilder typeBuilder = new StringBuilder();
            typeBuilder.append("微信通知");
            if ("1".equals(noticeSms)) {
                typeBuilder.append(" 短信通知");
            }
            if ("1".equals(noticeCall)) {
                typeBuilder.append(" 云呼通知");
            }
            mNoticeType.setText(typeBuilder.toString());
        }
    }

    @Override
    public void showSendSuccess() {
        showSuccessAlertDialog("发送成功");
    }

    @Override
    public void sendNoticeAgain() {
        // These extras tell GroupNoticeActivity to prefill a resend with the company and content
        // captured by showDataList.
        Bundle bundle = new Bundle();
        bundle.putBoolean("send_notice_again", true);
        bundle.putString("key_send_notice_again_company",company);
        bundle.putString("key_send_notice_again_content",content);
        navigatorTo(GroupNoticeActivity.class, bundle);

    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The back icon is highlighted while pressed and cleared on release; returning false lets
        // the click listener still receive the tap.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }


    @Override
    public void showProgress() {
        // Any earlier loading dialog is dismissed before a fresh one is created and shown under
        // the "dialog" tag.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Dismisses only when the dialog exists and is actually showing, so calling this without a
        // prior showProgress does nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
