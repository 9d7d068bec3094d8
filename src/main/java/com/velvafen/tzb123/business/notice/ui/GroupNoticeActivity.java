/*
 * Builds a list of recipient phone numbers and sends one group notice to all of them, as SMS,
 * cloud call or both, using a chosen template. Numbers come from typing, tail-digit lookup,
 * scanning, importing or voice. Each number goes to the presenter, which calls back into this
 * screen to confirm duplicates and add the entry. The presenter then pushes the full list back
 * through showPhoneRecords, and that list is what sending, saving a group and importing all read.
 * The send type lives in yun, sms and sendtype, which are restored from MMKV in onResume and
 * written back when the user picks a type. showTitle sets a non-zero mStoreId when a stored group
 * is being edited.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.wandersnail.bluetooth.EventObserver;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.notice.contract.GroupNoticeContract;
import com.velvafen.tzb123.business.notice.model.ChangeObject;
import com.velvafen.tzb123.business.notice.model.ScanInfo4NoticeVo;
import com.velvafen.tzb123.business.notice.presenter.GroupNoticePresenter;
import com.velvafen.tzb123.business.other.articleno.ui.ArticleNoActivity;
import com.velvafen.tzb123.common.dialog.CommonDialogFragment;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.dialog.RecordingDialogFragmentBase;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.common.util.tool.NetWorkUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.velvafen.tzb123.source.database.table.CustomerNoticeRelation;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;
import com.velvafen.tzb123.util.BeepPlayUtil;
import com.velvafen.tzb123.util.PhoneUtil;
import com.velvafen.tzb123.util.SoundPoolHelper;
import com.velvafen.tzb123.util.wrapper.TextWatcherWrapper;
import com.velvafen.tzb123.view.ItemNumberAddAndSubtractView;
import com.velvafen.tzb123.view.RclDividerItemDecoration;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CreatePresenter(GroupNoticePresenter.class)
public class GroupNoticeActivity extends BaseActivity<GroupNoticeContract.IView, GroupNoticePresenter> implements GroupNoticeContract.IView, EventObserver {
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.viewtitle)
    TextView viewtitle;
    @BindView(R.id.notData)
    LinearLayout notData;
    @BindView(R.id.tzlayout)
    RelativeLayout tzlayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.qf_tzmb)
    TextView qfTzmb;
    @BindView(R.id.qf_yc)
    TextView yuncu;
    //手机号码输入框
    @BindView(R.id.ed_phone)
    EditText edPhone;
    //隐私号框
    @BindView(R.id.layout_yinsihao)
    FrameLayout layout_yinsihao;
    //单号layout
    @BindView(R.id.danhao)
    RelativeLayout danhao;
    //获取货号TextView控件
    @BindView(R.id.huohao)
    TextView huohao;
    @BindView(R.id.huohaoLine)
    View huohaoLine;
    @BindView(R.id.huohaoImg)
    ImageView huohaoImg;
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.tishi)
    ImageView tishi;
    @BindView(R.id.ycLayout)
    LinearLayout ycLayout;
    @BindView(R.id.tv_voice)
    LinearLayout tvVoice;
    @BindView(R.id.img_choose)
    ImageButton imgChoose;//选择更多按钮
    @BindView(R.id.ll_menu)
    FrameLayout llMenu;
    //扫一扫
    @BindView(R.id.img_scan)
    ImageButton sm;
    @BindView(R.id.noticeType)
    TextView noticeType;

    /**
     * Created in onCreate.
     */
    ProgressDialog progressDialog;
    /**
     * Beep player built in initContentView; showSendConfirmDialog plays a sound with it after a
     * send is submitted, and only when it is not null.
     */
    private SoundPoolHelper mSoundPoolHelper;
    /**
     * Replaced by a new dialog on every onStarRecording; the close handlers, onPause and
     * imgChooseClick dismiss it through this reference.
     */
    private RecordingDialogFragmentBase mRecordingDialogFragment;
    /**
     * Row adapter for the phone list, built once in recyViewOperation; showPhoneRecords feeds it
     * data.
     */
    private BaseCommonRecyclerAdapter<CustomerNoticeRelation> mRecyclerAdapter;
    private long mStoreId = 0L;//0为新增 !0为修改
    /**
     * Fetched in onResume and used by the item-number change listener for a short vibration.
     */
    private Vibrator mVibrator;
    /**
     * Current recipient list, replaced by reference in showPhoneRecords. Sending, saving a group,
     * the back-press update and imports all read it. It can become null if the presenter passes
     * null, which is why fsClick checks for null before checking the size.
     */
    private List<CustomerNoticeRelation> customerNoticeRelationList = new ArrayList<>();
    /**
     * Set from KEY_ENABLE_ARTNO in onResume. It decides whether rows show the item-number control
     * and is passed on to submitSendNotice.
     */
    boolean isEnable = true;//是否启用货号开关
    boolean isConnected = false;
    /**
     * Template parts set by showAddTemplete or showcacheNoticeTemplate; they are what
     * submitSendNotice receives, not the text shown on screen.
     */
    String company = "";
    String content = "";
    boolean yun = false;//是否云呼
    boolean sms = true;//是否短信
    /**
     * Help text shown by the tip icon. It is run through discoloration, so the #...# placeholders
     * inside it are highlighted.
     */
    private static final String TIPS = "1.微信通知免费，不可取消，关注公众号“快递通知宝”并绑定手机号后可收到微信通知；\n" +
            "2.短信和云呼通知必须选择至少一种；\n" +
            "4.云呼和短信分开计费，同时选择会计费两次，请按需要进行选择；\n" +
            "3.短信通知按号码数量计费，每个号码计费一条，超过70字计费两条；\n" +
            "4.云呼通知按照号码数量计费，每个号码计费一条，超过70字计费两条；\n" +
            "5.云呼失败自动补发短信(免费)；\n" +
            "6.通知内容中插入 #货号位置# 收件人即可收到货号；\n" +
            "7.通知内容中插入 #单号位置# 后通知内容可能会超过70字，导致按长通知计费。";
    int sendtype = 1;//发送类型 1：群发短信 2:云呼 3:同时发

    /**
     * When a stored group is being edited and showTitle asked for a quit prompt, leaving asks
     * whether to update first; in every other case the screen simply finishes.
     */
    @Override
    public void onBackPressed() {
        if (mStoreId != 0) {
            if (iShowQuit) {
                showZDYDialog("确认退出?", "退出，修改的内容不会更新", () -> {
                    // Saving needs a real template: the label must be neither empty nor the
                    // placeholder text that showcacheNoticeTemplate sets when no template is
                    // cached.
                    if (!"".equals(qfTzmb.getText().toString()) && !"点击选择通知模板".equals(qfTzmb.getText().toString())) {
                        if (customerNoticeRelationList.size() == 0) {
                            showErrorMsg("请添加手机号码");
                        } else {
                            // Template id cached under GROUP_TEMPLETE_ID. The last argument true
                            // makes the presenter's save path close the screen through
                            // showsavePrestore.
                            Long aLong = MMKV.defaultMMKV().decodeLong("GROUP_TEMPLETE_ID");
                            getMvpPresenter().savePrestore(viewtitle.getText().toString(), mStoreId, aLong, sendtype, true);
                        }
                    } else {
                        showErrorMsg("请选择通知模板");
                    }
                }, () -> {
                    // The exit choice routes through the same callback the save path uses, so both
                    // end in finish().
                    showsavePrestore(true);
                }, "更新", "退出");
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Presenter callback after a group save; the screen finishes only when close is true,
     * otherwise it stays open.
     */
    @Override
    public void showsavePrestore(boolean close) {
        if (close) {
            finish();
        }
    }

    /**
     * Binds the views first, because every later step, including onCreate's list setup, uses the
     * bound fields.
     */
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_group_notice);
        ButterKnife.bind(this);
        mSoundPoolHelper = BeepPlayUtil.buildSound(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyView.setLayoutManager(linearLayoutManager);
        //滚动文本框
        qfTzmb.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After the superclass has used the restored bundle, the fragment entry is removed when
        // clearFragmentsTag allows it.
        if (savedInstanceState != null) {
            if (clearFragmentsTag()) {
                savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
            }
        }
        progressDialog = new ProgressDialog(this);

        // The adapter and the phone input watcher are set up once here, after initContentView has
        // bound the views.
        recyViewOperation();
        inputNumberClick();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops the fragment entry from the outgoing state whenever clearFragmentsTag returns
        // true, so that entry is not handed back when the activity is recreated.
        if (outState != null) {
            if (clearFragmentsTag()) {
                outState.remove(BUNDLE_FRAGMENTS_KEY);
            }
        }
    }

    /**
     * Runs on every return to this screen, so changes made on other screens show up here:
     * item-number settings from ArticleNoActivity, a stored send type, and the item-number switch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        //获取货号
        getMvpPresenter().getHuohaoCache();
        //获取默认通知类型
        String stringType = MMKV.defaultMMKV().decodeString("GROUP_SMS_YUNHU_GOUXUAN", "1");
        if (stringType != null) {
            switch (stringType) {
                case "2":
                    noticeType.setText("群发云呼");
                    yun = true;
                    sms = false;
                    sendtype = 2;
                    break;
                case "1":
                    noticeType.setText("群发短信");
                    yun = false;
                    sms = true;
                    sendtype = 1;
                    break;
                case "3":
                    noticeType.setText("短信+云呼一起发");
                    sendtype = 3;
                    yun = true;
                    sms = true;
                    break;
            }
        }
        //获取货号状态
        String enable = MMKV.defaultMMKV().decodeString("KEY_ENABLE_ARTNO");
        if (enable != null) {
            if (enable.equals("0")) {
                huohao.setVisibility(View.VISIBLE);
                huohaoImg.setVisibility(View.VISIBLE);
                huohaoLine.setVisibility(View.VISIBLE);
                isEnable = true;
            } else {//关闭后
                huohao.setVisibility(View.GONE);
                huohaoImg.setVisibility(View.GONE);
                huohaoLine.setVisibility(View.GONE);
                isEnable = false;
            }
        }
    }

    /**
     * Set by showTitle; when true, onBackPressed asks before leaving.
     */
    private boolean iShowQuit = false;

    /**
     * Presenter callback that shows or hides the stored-group controls. The same flag decides
     * whether back-press prompts, and storeId switches the screen between new-group and edit mode.
     */
    @Override
    public void showTitle(String title, long storeId, boolean show) {
        if (show) {
            yuncu.setVisibility(View.VISIBLE);
            ycLayout.setVisibility(View.VISIBLE);
        } else {
            yuncu.setVisibility(View.GONE);
            ycLayout.setVisibility(View.GONE);
        }
        iShowQuit = show;
        viewtitle.setText(title);
        mStoreId = storeId;
    }

    /**
     * Opens a fresh recording dialog. Its close button both dismisses the dialog and tells the
     * presenter to stop recording, so closing it never leaves recording running.
     */
    @Override
    public void onStarRecording() {
        mRecordingDialogFragment = RecordingDialogFragmentBase.newInstance();
        if (mRecordingDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mRecordingDialogFragment).commit();
        }
        mRecordingDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "recording_dialog");
        mRecordingDialogFragment.setCloseListener(() -> {
            if (mRecordingDialogFragment != null) {
                mRecordingDialogFragment.dismissAllowingStateLoss();
            }
            getMvpPresenter().stopRecording();
        });
    }

    @Override
    public void onFinishRecording() {
        if (mRecordingDialogFragment != null) {
            mRecordingDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Presenter-driven level update; calls arriving when no dialog exists are ignored.
     */
    @Override
    public void onVolumeUpdate(int volumePercent) {
        if (mRecordingDialogFragment != null) {
            mRecordingDialogFragment.updateVolume(volumePercent);
        }
    }

    /**
     * Item-number parts from showHuohao. Every newly added entry is stamped with them, and third
     * is also passed separately to addItem.
     */
    private String first;
    private String second;
    private int third;

    /**
     * Watches the phone box after every edit. Exactly 4 characters shows the tail-lookup button,
     * for example "5678". A valid phone number is sent to addOneChongFu for a duplicate check. An
     * 11-character text that fails the check turns red.
     */
    private void inputNumberClick() {
        edPhone.addTextChangedListener(new TextWatcherWrapper() {//实现输入框内容发生变化监听
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(s)) {
                    if (edPhone.getText().toString().length() == 4) {//判定隐私号位数是否到4位
                        ysss.setVisibility(View.VISIBLE);
                    } else {
                        ysss.setVisibility(View.GONE);
                        if (PhoneUtil.isPhone(edPhone.getText().toString())) {
                            edPhone.setTextColor(Color.parseColor("#ff009191"));
                            // showAddOneChongFu later clears the box, which fires this watcher
                            // again with empty text and resets the colour.
                            getMvpPresenter().addOneChongFu(edPhone.getText().toString(), mStoreId);
                        } else {
                            if (s != null && s.length() == 11) {
                                edPhone.setTextColor(Color.parseColor("#ff0000"));
                            }
                        }
                    }
                } else {
                    edPhone.setTextColor(Color.parseColor("#ff009191"));
                }
            }
        });

    }

    /**
     * Presenter callback after the duplicate check. chongfu means the number is already listed,
     * and one holds its existing records. The new entry takes the current item-number parts, for
     * example "A", "1" and 5 give item number "A15".
     */
    @Override
    public void showAddOneChongFu(boolean chongfu, List<NoticeTable> one, String number) {
        ScanInfo4NoticeVo vo = new ScanInfo4NoticeVo();
        vo.setPhoneNumber(number);
        vo.setPid(mStoreId);
        vo.setFirstItemNumber(first);
        vo.setSecondItemNumber(second);
        vo.setThirdItemNumber(third);
        vo.setItemNumber(first + second + third);
        edPhone.setText("");
        if (chongfu) {
            // A duplicate is numbered one past the existing count, so with 2 existing records it
            // gets 3. With exactly 1 existing record, size+1 is already 2, so the following
            // setNum(2) sets the same value.
            vo.setNum(one.size() + 1);
            NoticeTable table = ChangeObject.getNoticeTable(vo);
            if (one.size() == 1) {
                vo.setNum(2);
            }
            // A duplicate is added only after the user confirms; declining drops it. The phone box
            // has already been cleared either way.
            showDelConfirmDialog1(() -> {
                getMvpPresenter().addItem(table, third);
            }, number + "重复,确定录入？");
        } else {
            // 0 marks a first-time number, and the row adapter then shows it without a count
            // suffix.
            vo.setNum(0);
            NoticeTable table = ChangeObject.getNoticeTable(vo);
            getMvpPresenter().addItem(table, third);
        }
    }

    /**
     * Result of the tail-digit search. Matches are offered in a picker; no match (null or empty)
     * shows the privacy-number panel instead.
     */
    @Override
    public void showloadAllByPhoneFour(List<CustomerTable> list) {
        if (list != null && list.size() > 0) {
            showFourDialog(list);
        } else {
            layout_yinsihao.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示公司名称和短信正文
     */
    @Override
    public void showAddTemplete(String string) {
        // Splits at the first space, for example "【A】 text" gives company "【A】" and content "
        // text", with the space kept. The string must contain a space, or indexOf returns -1 and
        // substring throws.
        company = string.substring(0, string.indexOf(" "));
        content = string.substring(string.indexOf(" "));
        qfTzmb.setText(discoloration(company + content));
        qfTzmb.getPaint().setFakeBoldText(true);
    }

    /**
     * 导入
     */
    @Override
    public void showImport(List<NoticeTable> list) {
        // Merges the current entries with the imported ones and counts every phone across both.
        // Each record then gets the total count, so a number listed once and imported twice ends
        // with num 3 on all three records. The whole merged list goes to the presenter, not just
        // the new part.
        List<NoticeTable> allList = new ArrayList<>();
        List<String> onlyPhone = new ArrayList<>();
        Map<String, Integer> mapRepeat = new HashMap<>();
        if (customerNoticeRelationList != null) {
            if (customerNoticeRelationList.size() > 0) {
                for (int i = 0; i < customerNoticeRelationList.size(); i++) {
                    allList.add(customerNoticeRelationList.get(i).getNoticeList());
                }
            }
        }
        allList.addAll(list);
        for (int i = 0; i < allList.size(); i++) {
            onlyPhone.add(allList.get(i).getPhone());
        }
        for (String phone : onlyPhone) {
            Integer contain = mapRepeat.get(phone);
            mapRepeat.put(phone, contain == null ? 1 : contain + 1);
        }
        // An empty merge produces an empty map, and then the presenter is not called at all.
        if (!mapRepeat.isEmpty()) {
            for (String phone : mapRepeat.keySet()) {
                for (int i = 0; i < allList.size(); i++) {
                    if (allList.get(i).getPhone().equals(phone)) {
                        allList.get(i).setNum(mapRepeat.get(phone));
                    }
                }
            }
            getMvpPresenter().addImportList(allList);
        }
    }

    /**
     * Presenter push of the full list. It becomes the shared list, and null or empty switches to
     * the empty-state view.
     */
    @Override
    public void showPhoneRecords(List<CustomerNoticeRelation> customerNoticeRelations) {
        customerNoticeRelationList = customerNoticeRelations;
        mRecyclerAdapter.setData(customerNoticeRelations);
        if (customerNoticeRelations != null && customerNoticeRelations.size() > 0) {
            recyView.setVisibility(View.VISIBLE);
            notData.setVisibility(View.GONE);
        } else {
            recyView.setVisibility(View.GONE);
            notData.setVisibility(View.VISIBLE);
        }
        // Jumps back to the top on every refresh.
        recyView.smoothScrollToPosition(0);
    }

    /**
     * After a send, shows the privacy-number result. Confirming passes the current list to
     * addCustomeTable.
     */
    @Override
    public void faSongState(List<ScanInfo4NoticeVo> list, String yinsiNumberList) {
        showAlertDialog(yinsiNumberList, () -> getMvpPresenter().addCustomeTable(customerNoticeRelationList));
    }

    /**
     * Also shows the next item number as one string, for example "A", "1" and 5 give "A15".
     */
    @Override
    public void showHuohao(String huohao1, String huohao2, int huohao3) {
        first = huohao1;
        second = huohao2;
        third = huohao3;
        huohao.setText(huohao1 + huohao2 + huohao3);
    }

    /**
     * Both parts must be non-empty to show a template. Otherwise the label shows the placeholder
     * text, and fsClick and onBackPressed use that text to detect that no template is chosen.
     */
    @Override
    public void showcacheNoticeTemplate(String company, String content) {
        if (!"".equals(company) && !"".equals(content)) {
            line.setVisibility(View.GONE);
            qfTzmb.setGravity(Gravity.LEFT);
            // Wrapped here as 【company】content for display, while the unwrapped parts are kept for
            // sending.
            qfTzmb.setText(discoloration("【" + company + "】" + content));
            this.company = company;
            this.content = content;
        } else {
            line.setVisibility(View.VISIBLE);
            qfTzmb.setGravity(Gravity.CENTER);
            qfTzmb.setText("点击选择通知模板");
        }
        qfTzmb.getPaint().setFakeBoldText(true);
    }

    /**
     * Looks up customers by the typed digits as a contains-style pattern, for example "5678"
     * becomes "%5678%". The keyboard is hidden first so the result dialog is not covered.
     */
    @OnClick(R.id.qd)
    public void yinsiBtnClick() {
        hideKeyboard();
        String s = "%" + edPhone.getText().toString() + "%";
        getMvpPresenter().loadAllByPhoneFour(s);
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet; in that case there is nothing
        // to hide from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @BindView(R.id.ysss)
    Button ysss;

    /**
     * Hides the privacy-number panel, then opens the privacy-number import screen.
     */
    @OnClick(R.id.ysss)
    public void ysBtnClick() {
        layout_yinsihao.setVisibility(View.INVISIBLE);
        navigatorTo(ImportYinSiPhoneNumberActivity.class);
    }

    @OnClick(R.id.huohao)
    public void huoHaoClicl() {
        navigatorTo(ArticleNoActivity.class);
    }

    /**
     * Each row is built from the entry's NoticeTable converted to a view object. Every listener
     * created here captures that row's vo.
     */
    private void recyViewOperation() {
        recyView.addItemDecoration(new RclDividerItemDecoration(this));
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<CustomerNoticeRelation>(this, R.layout.layout_item_notice_scan_black, null) {
            @Override
            public void convert(ViewHolder holder, CustomerNoticeRelation item, Boolean selected) {
                ScanInfo4NoticeVo vo = ChangeObject.getScanInfoNocticeVo(item.getNoticeList());
                TextView tvPhoneNumbers = holder.getView(R.id.tv_phone_numbers);
                TextView tvArtBarCode = holder.getView(R.id.tv_waybill_number);
                // A valid phone is shown as 3-4-rest, for example 13812345678 becomes
                // 138-1234-5678. When it is a repeated number, its count is appended in red, so
                // num 3 shows as (3). Invalid numbers stay raw and red.
                if (PhoneUtil.isPhone(vo.getPhoneNumber())) {
                    if (vo.getNum() == 0 || item.getNoticeList().getNum() == 1) {
                        tvPhoneNumbers.setText(Html.fromHtml(vo.getPhoneNumber().replaceFirst("(\\d{3})(\\d{4})(\\d+)", "$1-$2-$3")));
                    } else {
                        String waybill = "(" + item.getNoticeList().getNum() + ")";
                        // The shown count is capped, so anything from 99 up displays as (99).
                        if (item.getNoticeList().getNum() >= 99) {
                            waybill = "(99)";
                        }
                        tvPhoneNumbers.setText(Html.fromHtml(vo.getPhoneNumber().replaceFirst("(\\d{3})(\\d{4})(\\d+)", "$1-$2-$3") + "<font  color='#AE373D'>" + waybill + "</font>"));
                    }
                    tvPhoneNumbers.setTextColor(Color.parseColor("#000000"));
                } else {
                    tvPhoneNumbers.setTextColor(Color.parseColor("#ff4d4d"));
                    tvPhoneNumbers.setText(vo.getPhoneNumber());
                }
                tvPhoneNumbers.getPaint().setFakeBoldText(true);

                //单号
                if (TextUtils.isEmpty(vo.getBarcodeNumber())) {
                    tvArtBarCode.setText("点击可录入单号");
                    tvArtBarCode.setTextColor(Color.parseColor("#999999"));
                    tvArtBarCode.setClickable(true);
                } else {
                    // Keeps only the first and last four characters, for example "1234567890"
                    // shows "1234****7890".
                    if (!TextUtils.isEmpty(vo.getBarcodeNumber()) && vo.getBarcodeNumber().length() >= 4) {
                        tvArtBarCode.setText(vo.getBarcodeNumber().substring(0, 4) + "****" + vo.getBarcodeNumber().substring(vo.getBarcodeNumber().length() - 4, vo.getBarcodeNumber().length()));
                    }
                    tvArtBarCode.setClickable(false);
                    tvArtBarCode.setTextColor(Color.parseColor("#333333"));
                }
                tvArtBarCode.getPaint().setFakeBoldText(true);
                tvArtBarCode.setOnClickListener(view -> {
                    // Entering a barcode needs the camera. If permission is refused, the dialog
                    // offers the app's system settings page. If it is granted, the row travels to
                    // the entry screen as JSON under "vo", and the presenter is told which row is
                    // being scanned.
                    new RxPermissions(GroupNoticeActivity.this).request(Manifest.permission.CAMERA).subscribe(granted -> {
                        if (!granted) {
                            showZDYDialog("提示", "相机未授权，单号无法录入！", () -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }, () -> {
                            }, "去设置", "取消");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("vo", GsonUtil.toJosn(vo));
                            navigatorTo(GroupNoticeAddCodeActivity.class, bundle);
                            getMvpPresenter().scanCurrentBarcode(vo);
                        }
                    });
                });

                // Deleting asks first and then removes only this row's entry through the
                // presenter.
                holder.setOnClickListener(R.id.tv_del, v -> showDelConfirmDialog(() -> getMvpPresenter().clearList(vo), "确定要删除?"));

                ItemNumberAddAndSubtractView addAndSubtractView = holder.getView(R.id.add_subtract_views);
                //是否显示货号
                if (isEnable) {
                    addAndSubtractView.setVisibility(View.VISIBLE);
                    addAndSubtractView.setFirstNumber(vo.getFirstItemNumber());
                    addAndSubtractView.setSecondNumber(vo.getSecondItemNumber());
                    addAndSubtractView.setThirdNumber(vo.getThirdItemNumber());
                    addAndSubtractView.setNumberChangeListener((itemNumber, thirdNumber) -> {
                        vo.setThirdItemNumber(thirdNumber);
                        getMvpPresenter().updateInfo(vo);
                        mVibrator.vibrate(new long[]{0, 50, 0, 0}, -1);
                    });
                } else {
                    addAndSubtractView.setVisibility(View.GONE);
                }
                //各种名单标注
                TextView tvBlackTag = holder.getView(R.id.img_black_tag);
                // An entry with no linked customer record is tagged as a new customer. Type 3
                // shows that list's own name as the tag.
                if (item.getCustomerTable() != null) {
                    int photoType = item.getCustomerTable().getPhotoType();
                    //photo_type 1:老客户 2：黑名单 3：自定义名单
                    if (photoType == 1) {
                        tvBlackTag.setVisibility(View.VISIBLE);
                        tvBlackTag.setBackgroundResource(R.drawable.bg_old_flag);
                        tvBlackTag.setText("老客户");
                    } else if (photoType == 2) {
                        tvBlackTag.setVisibility(View.VISIBLE);
                        tvBlackTag.setBackgroundResource(R.drawable.bg_black_flag);
                        tvBlackTag.setText("黑名单");
                    } else if (photoType == 3) {
                        tvBlackTag.setVisibility(View.VISIBLE);
                        tvBlackTag.setBackgroundResource(R.drawable.bg_lianxr_flag);
                        tvBlackTag.setText(item.getCustomerTable().getName());
                    }
                } else {
                    tvBlackTag.setVisibility(View.VISIBLE);
                    tvBlackTag.setBackgroundResource(R.drawable.bg_new_flag);
                    tvBlackTag.setText("新客户");
                }
            }
        };
        recyView.setAdapter(mRecyclerAdapter);
    }

    /**
     * Colours the three #...# placeholders. It scans for '#': the first '#' opens a span and the
     * next '#' closes it. If the enclosed text, hashes included, is one of the placeholders, it is
     * coloured. For example "取件#货号位置#" colours indexes 2 to 8.
     */
    public SpannableString discoloration(String s) {
        SpannableString styledText = new SpannableString(s);
        int last = -1;
        int sum = 0;
        while (sum < s.length()) {
            String w = s.substring(sum, sum + 1);
            if ("#".equals(w) && last >= 0) {
                String abc = s.substring(last, sum + 1);
                if ("#货号位置#".equals(abc) || "#单号位置#".equals(abc) || "#手机尾号#".equals(abc)) {
                    styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#009999")), last, sum + 1, Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // A '#' that closes a pair is not reused to open the next one. In "#a#货号位置#", the
                // "#a#" pair consumes that middle '#', so the placeholder after it is not matched.
                last = -1;
            } else if ("#".equals(w)) {
                last = sum;
            }
            sum++;
        }
        return styledText;
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showSuccess(String msg) {
        showSuccessAlertDialog(msg);
    }

    /**
     * Called by the presenter to leave the screen. With resetList true it first clears the list.
     * With false it starts SaveDataToDbService with LOAD_BASE_DATA set to 2. Both paths then
     * finish.
     */
    @Override
    public void closePage(boolean resetList) {
        if (resetList) {
            getMvpPresenter().clearListAll();
        } else {
            Intent intentLoadBaseData = new Intent(this, SaveDataToDbService.class);
            intentLoadBaseData.putExtra("LOAD_BASE_DATA", 2);
            startService(intentLoadBaseData);
        }
        finish();
    }

    LoadingDialogFragment mLoadingDialogFragment;

    /**
     * Makes a new loading dialog on each call, after dismissing the earlier one.
     */
    @Override
    public void showProgress() {
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = new LoadingDialogFragment();
        if (mLoadingDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Dismisses only a dialog that is actually showing, so repeated or early calls do nothing.
     */
    @Override
    public void dismissProgress() {
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public void showStoreSelectDialog(List<PrestoreGroupNoticeRelation> prestoreGroupNoticeRelations) {
        showPrestoreDialog(prestoreGroupNoticeRelations);
    }

    /**
     * Dialog for saving the current list as a group. The typed name either creates a new group or
     * updates the one being edited. Tapping an existing group instead writes the current phones
     * into that group.
     */
    private void showPrestoreDialog(List<PrestoreGroupNoticeRelation> prestoreGroupNoticeRelations) {
        // Used as the template id whenever a group carries no template of its own.
        Long aLong = MMKV.defaultMMKV().decodeLong("GROUP_TEMPLETE_ID");
        Log.d("模板ID", aLong + "");
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance();
        commonDialogFragment.setCancelable(true);

        CommonDialogFragment.BaseDialogAdapter dialogAdapter = new CommonDialogFragment.BaseDialogAdapter(R.layout.dialog_prestore) {
            @Override
            public void getContentView(DialogFragment dialogFragment, View view) {
                Button btnUPDATE = view.findViewById(R.id.tv_add);
                if (mStoreId != 0) {//更新
                    btnUPDATE.setText("更新分组");
                    btnUPDATE.setBackgroundResource(R.drawable.bg_yulv_down);
                } else {
                    btnUPDATE.setText("保存分组");
                    btnUPDATE.setBackgroundResource(R.drawable.bg_update_bk_hu_shixin);
                }
                EditText edContent = view.findViewById(R.id.ed_content);
                // Pre-fills the name with the current title unless it is still the default title
                // "群发通知".
                edContent.setText(!"群发通知".equals(viewtitle.getText().toString()) ? viewtitle.getText().toString() : "");
                view.findViewById(R.id.tv_add).setOnClickListener(v -> {
                    // An empty name or the hint text does nothing and leaves the dialog open. In
                    // edit mode a valid name updates the group in mStoreId; otherwise a new group
                    // is created.
                    if (!"".equals(edContent.getText().toString()) && !"请输入分组名称".equals(edContent.getText().toString())) {
                        if (mStoreId != 0) {
                            getMvpPresenter().submitStore(mStoreId, ChangeObject.convertPhoneList(ChangeObject.getNoticeTable(customerNoticeRelationList)), sendtype, aLong, edContent.getText().toString());
                        } else {
                            getMvpPresenter().addStoreGroup(edContent.getText().toString(), ChangeObject.convertPhoneList(ChangeObject.getNoticeTable(customerNoticeRelationList)), sendtype, aLong);
                        }
                        dialogFragment.dismissAllowingStateLoss();
                    }
                });
                edContent.addTextChangedListener(new TextWatcherWrapper() {//实现输入框内容发生变化监听
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        if (TextUtils.isEmpty(s)) {
                            btnUPDATE.setBackgroundResource(R.drawable.bg_update_bk_hu_shixin);
                        } else {
                            btnUPDATE.setBackgroundResource(R.drawable.bg_yulv_down);
                        }
                    }
                });
                FlexboxLayoutManager manager = new FlexboxLayoutManager(GroupNoticeActivity.this);
                RecyclerView recyclerView = view.findViewById(R.id.ry_group_list);
                manager.setFlexWrap(FlexWrap.WRAP);
                manager.setFlexDirection(FlexDirection.ROW);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(new BaseCommonRecyclerAdapter<PrestoreGroupNoticeRelation>(GroupNoticeActivity.this, R.layout.layout_item_prestore_dialog, prestoreGroupNoticeRelations) {
                    @Override
                    public void convert(ViewHolder holder, PrestoreGroupNoticeRelation item, Boolean selected) {
                        holder.setText(R.id.tv_title, item.getGroupTable().getTitle());
                    }

                    @Override
                    public void onItemClick(PrestoreGroupNoticeRelation prestoreGroupNoticeRelation, int position) {
                        super.onItemClick(prestoreGroupNoticeRelation, position);
                        // Overwrites the tapped group with the current phones and send type. The
                        // group keeps its own template when it has one, and uses the cached id
                        // otherwise.
                        if (prestoreGroupNoticeRelation.getTemplate() != null) {
                            getMvpPresenter().submitStore(prestoreGroupNoticeRelation.getGroupTable().getId(), ChangeObject.convertPhoneList(ChangeObject.getNoticeTable(customerNoticeRelationList)), sendtype, prestoreGroupNoticeRelation.getTemplate().getId(), prestoreGroupNoticeRelation.getGroupTable().getTitle());
                        } else {
                            getMvpPresenter().submitStore(prestoreGroupNoticeRelation.getGroupTable().getId(), ChangeObject.convertPhoneList(ChangeObject.getNoticeTable(customerNoticeRelationList)), sendtype, aLong, prestoreGroupNoticeRelation.getGroupTable().getTitle());
                        }
                        commonDialogFragment.dismissAllowingStateLoss();
                    }
                });
            }

            @Override
            public void getCancelView(DialogFragment dialogFragment, TextView tv) {
                tv.setVisibility(View.GONE);
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView tv) {
                tv.setVisibility(View.GONE);
            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View view) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout layout) {
                layout.setVisibility(View.GONE);
            }
        };
        commonDialogFragment.setDialogAdapter(dialogAdapter);
        commonDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "store");
    }

    /**
     * Final confirmation before sending, showing how many numbers are listed and the coloured
     * template text. It cannot be cancelled by tapping outside it, only with the cancel button.
     */
    private void showSendConfirmDialog() {
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance();
        dialogFragment.setCancelable(false);

        CommonDialogFragment.BaseDialogAdapter dialogAdapter = new CommonDialogFragment.BaseDialogAdapter(R.layout.dialog_send_notice_confirm) {
            @Override
            public void getContentView(DialogFragment dialogFragment, View view) {
                TextView tvPhoneCount = view.findViewById(R.id.tv_phone_count);
                tvPhoneCount.setText(Html.fromHtml("<b >" + customerNoticeRelationList.size() + "</b>个"));
                TextView tvContent = view.findViewById(R.id.tv_content);
                tvContent.setText(discoloration(qfTzmb.getText().toString()));
            }

            @Override
            public void getCancelView(DialogFragment dialogFragment, TextView tv) {
                tv.setOnClickListener(v -> dialogFragment.dismissAllowingStateLoss());
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView tv) {
                tv.setOnClickListener(v -> {
                    // Sends the stored company and content parts, not the label text, together
                    // with the current SMS and cloud-call flags and the item-number switch.
                    getMvpPresenter().submitSendNotice(company, content, sms, yun, customerNoticeRelationList, isEnable);
                    if (null != mSoundPoolHelper)
                        BeepPlayUtil.playSound(mSoundPoolHelper, "song6");//播放声音
                    dialogFragment.dismissAllowingStateLoss();
                });
            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View view) {

            }

            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout layout) {

            }
        };
        dialogFragment.setDialogAdapter(dialogAdapter);
        dialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "send");
    }

    /**
     * Toggles the menu and also stops any recording in progress, so opening the menu ends voice
     * input.
     */
    @OnClick(R.id.img_choose)
    public void imgChooseClick() {
        if (llMenu.getVisibility() == View.VISIBLE) {
            llMenu.setVisibility(View.GONE);
        } else {
            llMenu.setVisibility(View.VISIBLE);
        }
        if (mRecordingDialogFragment != null) {
            mRecordingDialogFragment.dismissAllowingStateLoss();
            getMvpPresenter().stopRecording();
        }
    }

    @OnClick(R.id.layout_close_yin_si_fl_3)
    public void yinsihaoClick() {
        layout_yinsihao.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.ll_menu)
    public void llMenuClick() {
        llMenu.setVisibility(View.GONE);
    }

    /**
     * Maps the picker's label to the same flags and stored codes that onResume reads back, so the
     * choice survives returning to this screen. An unknown label changes nothing.
     */
    @OnClick(R.id.noticeType)
    public void noticeTypeClick() {
        SelectnoticeTypeFragment selectnoticeTypeFragment = SelectnoticeTypeFragment.newInstance();
        selectnoticeTypeFragment.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
        selectnoticeTypeFragment.setSelectListener(type -> {
            switch (type) {
                case "群发短信":
                    noticeType.setText("群发短信");
                    yun = false;
                    sms = true;
                    MMKV.defaultMMKV().encode("GROUP_SMS_YUNHU_GOUXUAN", "1");
                    sendtype = 1;
                    break;
                case "云呼":
                    noticeType.setText("群发云呼");
                    yun = true;
                    sms = false;
                    MMKV.defaultMMKV().encode("GROUP_SMS_YUNHU_GOUXUAN", "2");
                    sendtype = 2;
                    break;
                case "短信+":
                    noticeType.setText("短信+云呼一起发");
                    yun = true;
                    sms = true;
                    MMKV.defaultMMKV().encode("GROUP_SMS_YUNHU_GOUXUAN", "3");
                    sendtype = 3;
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 语音
     */
    @OnClick(R.id.tv_voice)
    public void tvVoiceClick() {
        // Checks the network before asking for the microphone, so with no connection no permission
        // request is made.
        if (!NetWorkUtil.isNetworkConnected(ProjectApp.mInstance)) {
            showNetworkErrorAlertDialog("请连接WIFI或打开数据流量开关");
            return;
        }
        // Recording starts only once the microphone is granted. The presenter then drives the
        // recording dialog through onStarRecording, onVolumeUpdate and onFinishRecording.
        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (!granted) {
                showZDYDialog("提示", "未授权，语音功能不能使用！", () -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }, () -> {
                }, "去设置", "取消");
            } else {
                getMvpPresenter().startRecording();
                llMenu.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 清空列表
     */
    @OnClick(R.id.tv_clear_list)
    public void tvClearListClick() {
        showDelConfirmDialog(() -> getMvpPresenter().clearListAll(), "确定要清空列表?");
        llMenu.setVisibility(View.GONE);
    }

    /**
     * 导入
     */
    @OnClick(R.id.tv_import)
    public void tvImportClick() {
        navigatorTo(ImportPhoneNumberActivity.class);
        llMenu.setVisibility(View.GONE);
    }

    /**
     * 选择通知模板
     */
    @OnClick({R.id.tzlayout, R.id.qf_tzmb})
    public void tzmbClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("select_template", true);
        navigatorTo(NoticeTemplateActivity.class, bundle);
    }

    /**
     * 跳转到模板编辑界面
     */
    @OnClick(R.id.layout_add)
    public void addClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRetuenTemplete", true);
        navigatorTo(NoticeTemplateAddAndUpdateActivity.class, bundle);
    }

    /**
     * Passes the shown template text and the phone count to the presenter; what happens next is
     * decided there.
     */
    @OnClick(R.id.qf_yc)
    public void ycClick() {
        getMvpPresenter().storeNotice(qfTzmb.getText().toString(), customerNoticeRelationList.size());
    }

    /**
     * 发送
     */
    @OnClick(R.id.fs)
    public void fsClick() {
        if (customerNoticeRelationList == null) {
            showErrorAlertDialog("请录入手机号码");
            return;
        }
        if (customerNoticeRelationList.size() == 0) {
            showErrorAlertDialog("请录入手机号码");
            return;
        }
        if ("点击选择通知模板".equals(qfTzmb.getText().toString())) {
            showErrorAlertDialog("请选择通知模板");
            return;
        }
        showSendConfirmDialog();
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View v) {
        finish();
    }


    /**
     * Press highlight for the back icon. Returning false leaves the touch unconsumed, so the click
     * handler above still runs.
     */
    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @OnClick(R.id.tishi)
    public void tishiToobarBack(View v) {
        showHintDialog("温馨提示", discoloration(TIPS));
    }

    @OnTouch(R.id.tishi)
    public boolean tishionTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tishi.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            tishi.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    /**
     * 扫一扫
     */
    @OnClick(R.id.img_scan)
    public void imgScanClick(View view) {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (!granted) {
                showZDYDialog("提示", "相机未授权，扫描功能不能使用！", () -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }, () -> {
                }, "去设置", "取消");
            } else {
                navigatorTo(NoticeScanInputActivity.class);
            }
        });
    }

    /**
     * Leaving the screen closes the recording dialog and stops recording, so audio is not captured
     * in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mRecordingDialogFragment != null) {
            mRecordingDialogFragment.dismissAllowingStateLoss();
            getMvpPresenter().stopRecording();
        }
    }

    /**
     * Streams bound with this converter are disposed when the activity reaches ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Picker listing the customers that match the typed tail digits. Choosing one runs it through
     * addOneChongFu, the same duplicate check used for typed numbers, and closes the picker.
     */
    private void showFourDialog(List<CustomerTable> list) {
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance();
        dialogFragment.setCancelable(true);

        CommonDialogFragment.BaseDialogAdapter dialogAdapter = new CommonDialogFragment.BaseDialogAdapter(R.layout.dialog_ys_haoma) {
            @Override
            public void getContentView(DialogFragment d, View view) {
                FlexboxLayoutManager manager = new FlexboxLayoutManager(GroupNoticeActivity.this);
                RecyclerView recyclerView = view.findViewById(R.id.ry_group_list);
                manager.setFlexWrap(FlexWrap.WRAP);
                manager.setFlexDirection(FlexDirection.ROW);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(new BaseCommonRecyclerAdapter<CustomerTable>
                        (GroupNoticeActivity.this, R.layout.layout_item_yshaoma_dialog, list) {
                    @Override
                    public void convert(ViewHolder holder, CustomerTable customerTable, Boolean selected) {
                        holder.setText(R.id.ub_phone,customerTable.getPhone());
                        Button tvDel = (Button) holder.getView(R.id.tv_del);
                        tvDel.setOnClickListener(view2 -> {
                            getMvpPresenter().addOneChongFu(customerTable.getPhone(),mStoreId);
                            dialogFragment.dismissAllowingStateLoss();
                        });
                    }

                    @Override
                    public void onItemClick(CustomerTable customerTable, int position) {
                        super.onItemClick(customerTable, position);
                    }
                });

            }

            @Override
            public void getCancelView(DialogFragment dialogFragment, TextView tv) {
                tv.setVisibility(View.GONE);
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView tv) {
                tv.setVisibility(View.GONE);
            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View view) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout layout) {
                layout.setVisibility(View.GONE);
            }
        };
        dialogFragment.setDialogAdapter(dialogAdapter);
        dialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "store");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bundle key that onCreate and onSaveInstanceState remove.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";

    /**
     * Decides whether that bundle entry is removed; it always returns true here.
     */
    protected boolean clearFragmentsTag() {
        return true;
    }
}
