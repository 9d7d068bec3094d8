/*
 * Runs the notice home screen: it shows SMS and call totals, the unread reply count and a notice
 * count received through the NoticeContract view method showInformation, plus a red badge driven
 * by hasPrestore. Taps on the tiles go through onViewClicked, which opens one of many screens;
 * four tiles first request camera permission. When the view is created, a banner text stored in
 * MMKV under APP_UPDATE_ALERT is shown or hidden, and each new InformationVo is cached in MMKV as
 * JSON. Views are bound with ButterKnife in initContentView and unbound in onDestroyView, and Rx
 * streams built with bindAutoDispose are disposed at ON_DESTROY.
 */
package com.velvafen.tzb123.business.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseFragment;
import com.velvafen.tzb123.business.home.contract.NoticeContract;
import com.velvafen.tzb123.business.home.presenter.NoticePresenter;
import com.velvafen.tzb123.business.mine.bill.ui.BillActivity;
import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.business.notice.customer.ui.CustomerActivity;
import com.velvafen.tzb123.business.notice.ui.BlacklistActivity;
import com.velvafen.tzb123.business.notice.ui.GroupNoticeActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeQuerySeniorActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeRecordActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeSendDepositActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeSmsReplyActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeStateActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeStateStatisticalActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeTemplateActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeWeChatActivity;
import com.velvafen.tzb123.business.toolbox.signed.ui.OutputStockActivity;
import com.velvafen.tzb123.business.toolbox.signed.ui.TakeRetainActivity;
import com.velvafen.tzb123.business.toolbox.stock.ui.InputStockActivity;
import com.velvafen.tzb123.business.toolbox.stock.ui.StatisticsActivity;
import com.velvafen.tzb123.business.toolbox.ui.CallActivity;
import com.velvafen.tzb123.business.toolbox.ui.ExpressInquireActivity;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * The annotation names NoticePresenter as the presenter type paired with this view.
 */
@CreatePresenter(NoticePresenter.class)
public class NoticeFragment extends BaseFragment<NoticeContract.IView, NoticePresenter> implements NoticeContract.IView {
    @BindView(R.id.callText)
    TextView callText;
    @BindView(R.id.smsText)
    TextView smsText;
    /**
     * Holds the ButterKnife binding made in initContentView so onDestroyView can release it.
     */
    Unbinder unbinder;
    /**
     * One loading dialog per fragment instance; showProgress and dismissProgress both act on this
     * same object.
     */
    LoadingDialogFragment mLoadingDialogFragment;
    @BindView(R.id.msgText)
    TextView msgText;
    @BindView(R.id.replyText)
    TextView reply;
    @BindView(R.id.icon_quhu_text)
    TextView jilutQuhu;
    @BindView(R.id.icon_quhu_img)
    ImageView imgQuhu;
    @BindView(R.id.qftz_text)
    TextView qftztext;
    @BindView(R.id.qftz_img)
    ImageView qftzimg;
    @BindView(R.id.notice_count)
    TextView noticeCount;

    /**
     * The badge for prestore state; it is toggled only by hasPrestore.
     */
    @BindView(R.id.icon_badge_img)
    TextView mImgRedDot;

    //新功能提醒
    @BindView(R.id.msgTishi)
    LinearLayout msgTishi;
    @BindView(R.id.tongzhi)
    LinearLayout tz;

    /**
     * The InformationVo most recently shown, compared by reference so the same object passed twice
     * is applied once.
     */
    InformationVo lastInformation;

    public NoticeFragment() {
        // Creating the dialog here means it exists before any view or presenter callback can ask
        // for it.
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
    }


    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching because the fragment framework attaches mContentView itself;
        // binding right after fills every @BindView field from this layout.
        mContentView = inflater.inflate(R.layout.fragment_notice, container, false);
        unbinder = ButterKnife.bind(this, mContentView);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The msgTishi and msgText fields are used right after this call, so the content view must
        // already be inflated and bound by then.
        super.onCreateView(inflater, container, savedInstanceState);

        //新功能提醒
        MMKV mmkv = MMKV.defaultMMKV();
        String msg = mmkv.decodeString("APP_UPDATE_ALERT", "");
        // A non-blank message shows the banner, a blank one hides it, and a null one leaves the
        // layout's own visibility in place.
        if (msg != null) {
            if (!TextUtils.isEmpty(msg.trim())) {
                msgTishi.setVisibility(View.VISIBLE);
                msgText.setText(msg);
            } else {
                msgTishi.setVisibility(View.GONE);
            }
        }

        msgTishi.setSelected(true);

        // Only logs the status bar height; nothing is kept from the call.
        getStatusBarHeight(getActivity());

        return mContentView;
    }

    public static void getStatusBarHeight(Activity activity) {
        int height = 0;
        try{
            // Reads the status_bar_height field of the platform's internal dimen class by
            // reflection, which yields a resource id rather than a size.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            Object o1 = field.get(o);
            height = Integer.parseInt(Objects.requireNonNull(o1).toString());
            // Turns the resource id into a size in pixels for this activity's display.
            height = activity.getResources().getDimensionPixelSize(height);
        }catch(Exception e){
            Log.e("StatusBarHeight","get status bar height fail");
            e.printStackTrace();
            // Any failure in the lookup, including a missing class or field, falls back to a
            // height of 0.
            height = 0;
        }
        Log.i("StatusBarHeight", height + "");
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbind is wrapped because ButterKnife throws if the same binding is released twice;
        // such an error is only logged.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            Log.i("onDestroyView", e.toString());
        }
    }

    @Override
    public void showInformation(InformationVo vo) {
        // The check compares references, so an equal but distinct object still refreshes the views
        // and the cache.
        if (lastInformation != vo) {
            lastInformation = vo;
            // The whole object is stored as JSON under user_info before the views are updated.
            MMKV.defaultMMKV().encode("user_info", JSON.toJSONString(vo));

            // Each total adds success, unknown and fail counts, e.g. 10 + 2 + 3 shows 15.
            int smsTotal = vo.getSmsSuccess() + vo.getSmsUnknown() + vo.getSmsFail();
            int callTotal = vo.getCallSuccess() + vo.getCallUnknown() + vo.getCallFail();

            smsText.setText("" + smsTotal);   //短信总数
            callText.setText("" + callTotal);  //拨打总数

            //未读短信回复
            int smsReplyUnread = vo.getSmsReplyUnread();
            // Counts from 1 to 99 show as is, 100 or more show 99+, e.g. 150 gives 99+, and 0 or a
            // negative count shows 0.
            if (smsReplyUnread > 0 && smsReplyUnread < 100) {
                reply.setText("" + smsReplyUnread);
            } else if (smsReplyUnread >= 100) {
                reply.setText("99+");
            } else {
                reply.setText("" + 0);
            }
            //通知数量
            if (vo.getNoticeCount() > 0) {
                noticeCount.setText("+" + vo.getNoticeCount());
            }
        }
    }

    @Override
    public void hasPrestore(boolean hasPrestore) {
        // The badge may be null before binding or after unbind, so the state is applied only when
        // the view exists.
        if (mImgRedDot != null) {
            mImgRedDot.setVisibility(hasPrestore ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showProgress() {
        // Acts as a toggle: a dialog already added is removed with a transaction that tolerates
        // saved state, otherwise it is shown under the tag dialog.
        if (mLoadingDialogFragment.isAdded()) {
            // Without a fragment manager, for example when the fragment is detached, nothing
            // happens.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
            }
        } else {
            if (getFragmentManager() != null) {
                mLoadingDialogFragment.show(getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void dismissProgress() {
        // Dismisses only when the dialog exists and is visible, so calling this with no dialog
        // showing does nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null
                && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @OnClick({R.id.tongzhi, R.id.quhu, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8,
            R.id.img_9, R.id.img_10, R.id.img_11, R.id.img_12, R.id.img_13, R.id.img_14, R.id.img_15,
            R.id.smsLayout, R.id.callLayout, R.id.replyLayout})
    public void onViewClicked(View view) {
        // The GROUP_SMS_YUNHU_GOUXUAN value is read once per click and used by the tongzhi and
        // quhu cases.
        MMKV mmkv = MMKV.defaultMMKV();
        String yunhusms_groups = mmkv.decodeString("GROUP_SMS_YUNHU_GOUXUAN", "");
        switch (view.getId()) {
            case R.id.callLayout: {
                Bundle bundle = new Bundle();
                bundle.putString("tongzhi", "call");
                // Both the call and SMS totals open NoticeStateActivity with a tongzhi type and
                // today's date from DateUtil.currDay.
                bundle.putString("time", DateUtil.currDay());
                navigatorTo(NoticeStateActivity.class, bundle);
                break;
            }

            case R.id.ll_call_balance: {
                Bundle bundle = new Bundle();
                // This case passes a tongzhi type but no date, unlike the call and SMS cases.
                bundle.putString("tongzhi", "duanxin");
                navigatorTo(NoticeStateStatisticalActivity.class, bundle);
                break;
            }

            case R.id.smsLayout: {
                Bundle bundle = new Bundle();
                bundle.putString("tongzhi", "sms");
                bundle.putString("time", DateUtil.currDay());
                navigatorTo(NoticeStateActivity.class, bundle);
                break;
            }

            case R.id.tongzhi:
                if (yunhusms_groups != null) {
                    // Writes 1 before opening group notices unless the stored value is already 3,
                    // which is left as it is.
                    if (!"3".equals(yunhusms_groups)) {
                        mmkv.encode("GROUP_SMS_YUNHU_GOUXUAN", "1");
                    }
                }
                navigatorTo(GroupNoticeActivity.class);
                break;
            case R.id.quhu:
                if (yunhusms_groups != null) {
                    if (!yunhusms_groups.equals("3")) {
                        // Same rule as the tongzhi case but writes 2, so the two buttons open one
                        // screen with a different stored value.
                        mmkv.encode("GROUP_SMS_YUNHU_GOUXUAN", "2");
                    }
                }
                navigatorTo(GroupNoticeActivity.class);
                break;
            case R.id.replyLayout:
                navigatorTo(NoticeSmsReplyActivity.class);
                break;

            case R.id.img_1:
                navigatorTo(NoticeRecordActivity.class);
                break;
            case R.id.img_15:
                // The next screen opens only after the camera request is granted; a denial shows a
                // dialog instead.
                new RxPermissions(getActivity())
                        .request("android.permission.CAMERA")
                        .subscribe(granted -> {
                            if (!granted) {
                                // The dialog's confirm action opens this app's system details
                                // page, and the cancel action does nothing.
                                showZDYDialog("提示", "相机未授权，无法使用扫描签收！", () -> {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                    // The new-task flag lets the settings screen start as its own
                                    // task.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }, () -> {
                                }, "去设置", "取消");
                            } else {
                                navigatorTo(TakeRetainActivity.class);
                            }
                        });
                break;
            case R.id.img_14:
                // Same camera check as img_15, leading to OutputStockActivity when granted.
                new RxPermissions(getActivity())
                        .request("android.permission.CAMERA")
                        .subscribe(granted -> {
                            if (!granted) {
                                showZDYDialog("提示", "相机未授权，无法使用拍照留存！", () -> {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }, () -> {
                                }, "去设置", "取消");
                            } else {
                                navigatorTo(OutputStockActivity.class);
                            }
                        });
                break;
            case R.id.img_13:
                // Same camera check, leading to InputStockActivity when granted.
                new RxPermissions(getActivity())
                        .request("android.permission.CAMERA")
                        .subscribe(granted -> {
                            if (!granted) {
                                showZDYDialog("提示", "相机未授权，无法使用入库！", () -> {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }, () -> {
                                }, "去设置", "取消");
                            } else {
                                navigatorTo(InputStockActivity.class);
                            }
                        });
                break;
            case R.id.img_12:
                navigatorTo(StatisticsActivity.class);
                break;
            case R.id.img_11:
                // Same camera check, leading to CallActivity when granted.
                new RxPermissions(getActivity())
                        .request("android.permission.CAMERA")
                        .subscribe(granted -> {
                            if (!granted) {
                                showZDYDialog("提示", "相机未授权，无法使用扫描拨号！", () -> {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }, () -> {
                                }, "去设置", "取消");
                            } else {
                                navigatorTo(CallActivity.class);
                            }
                        });
                break;
            case R.id.img_10:
                navigatorTo(ExpressInquireActivity.class);
                break;
            case R.id.img_9:
                navigatorTo(CustomerActivity.class);
                break;
            case R.id.img_8:
                navigatorTo(BlacklistActivity.class);
                break;
            case R.id.img_7:
                navigatorTo(NoticeSendDepositActivity.class);
                break;
            case R.id.img_6:
                //充值账单
                navigatorTo(BillActivity.class);
                break;
            case R.id.img_5:
                //微信功能
                navigatorTo(NoticeWeChatActivity.class);
                break;
            case R.id.img_4:
                //短信模板
                navigatorTo(NoticeTemplateActivity.class);
                break;
            case R.id.img_3:
                //通知统计
                navigatorTo(NoticeStateStatisticalActivity.class);
                break;
            case R.id.img_2:
                navigatorTo(NoticeQuerySeniorActivity.class);
                break;
        }
    }

    /**
     * Swaps the tongzhi icon and text color while pressed and restores them on release.
     */
    @OnTouch({R.id.tongzhi})
    public boolean tongzhionTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            qftzimg.setImageResource(R.drawable.sy_t1h);
            qftztext.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ccc));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            qftzimg.setImageResource(R.drawable.sy_t1);
            qftztext.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
        }
        // Returning false leaves the event unconsumed, so the click still reaches onViewClicked.
        return false;
    }

    @OnTouch({R.id.quhu})
    public boolean quhuTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            imgQuhu.setImageResource(R.drawable.sy_t2h);
            jilutQuhu.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ccc));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            imgQuhu.setImageResource(R.drawable.sy_t2);
            jilutQuhu.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
        }
        // False again keeps the quhu click handler working after this touch listener.
        return false;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the fragment's lifecycle reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
