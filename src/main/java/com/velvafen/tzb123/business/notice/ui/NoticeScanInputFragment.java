/*
 * Pairs a waybill number with a phone number, each coming from a camera scan or a typed entry, and
 * hands the pair to the presenter together with the current three-level item number. Scan
 * callbacks from the base class and the confirm buttons both go through onInputWaybillNumber and
 * onInputPhoneNumber, which wait until every needed part is present before handleScanResult
 * submits it, advances the item number and clears the inputs. The list on screen is refreshed
 * through showDataList. Fields holding the last waybill and phone numbers stop the same value from
 * being recorded twice in a row, and deleting the matching row resets them. When the host activity
 * is popped, a stack listener posts the current item number and saves the waybill checkbox state.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.common.util.observa.ActivityStack;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseScanCodeFragment;
import com.velvafen.tzb123.business.notice.contract.NoticeScanInputContract;
import com.velvafen.tzb123.business.notice.model.ItemNumberVo;
import com.velvafen.tzb123.business.notice.model.ScanInfo4NoticeVo;
import com.velvafen.tzb123.business.notice.presenter.NoticeScanInputPresenter;
import com.velvafen.tzb123.common.listadapter.CommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.util.BeepPlayUtil;
import com.velvafen.tzb123.util.ItemNumberUtil;
import com.velvafen.tzb123.util.SoftKeyBoardListener;
import com.velvafen.tzb123.util.SoundPoolHelper;
import com.velvafen.tzb123.view.ItemNumberAddAndSubtractView;
import com.velvafen.tzb123.view.ItemNumberSelectView;
import com.velvafen.tzb123.view.TToolbar;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 到件通知扫码输入
 */
@CreatePresenter(NoticeScanInputPresenter.class)
public class NoticeScanInputFragment extends BaseScanCodeFragment<NoticeScanInputContract.IView, NoticeScanInputPresenter> implements NoticeScanInputContract.IView {
    /**
     * Bundle key for the starting item number passed to newInstance and read back in initView.
     */
    private static final String KEY_P_1 = "P_1";
    /**
     * Bundle key for the records already entered, read back in initView.
     */
    private static final String KEY_P_2 = "P_2";

    /**
     * The list is cast to ArrayList before it is stored, so the caller must pass an ArrayList or
     * null; any other List type throws ClassCastException.
     */
    public static NoticeScanInputFragment newInstance(ItemNumberVo vo, List<ScanInfo4NoticeVo> dataList) {
        NoticeScanInputFragment fragment = new NoticeScanInputFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_P_1, vo);
        bundle.putParcelableArrayList(KEY_P_2, (ArrayList<? extends Parcelable>) dataList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Torch state, flipped by the right toolbar button; it starts false, so the first tap turns
     * the light on.
     */
    private boolean mLightOn = false;
    /**
     * Mirrors the waybill checkbox. When false, scanned codes are ignored and a phone number alone
     * is enough to submit a record.
     */
    private boolean mNeedGetWaybillNumber = true;
    @BindView(R.id.tool_bar)
    TToolbar mToolBar;
    @BindView(R.id.ry_list)
    RecyclerView mRyScanInfoList;
    @BindView(R.id.tv_waybill_number)
    TextView mTvWaybillNumber;
    @BindView(R.id.cb_scan_waybill)
    CheckBox mCbScanWaybill;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.add_subtract_view)
    ItemNumberAddAndSubtractView mAddSubtractView;//三级序号可以加减的view

    /**
     * Rows of records already entered, each with its own item-number control and a delete button.
     */
    private CommonRecyclerAdapter<ScanInfo4NoticeVo> mRecyclerAdapter;//扫码后输入的物品的列表
    Unbinder unbinder;
    private ActivityStack.OnStackChangedAdapter mStackListener;
    @BindView(R.id.fl_del_confirm)
    FrameLayout mFlDelConfirm;
    @BindView(R.id.ed_waybill)
    EditText mEdWaybill;
    @BindView(R.id.fl_waybill_number)
    FrameLayout mFlWaybillNumber;
    @BindView(R.id.ed_phone)
    EditText mEdPhone;
    @BindView(R.id.fl_phone_number)
    FrameLayout mFlPhoneNumber;
    @BindView(R.id.view_bottom)
    View mViewWaybillBottom;
    @BindView(R.id.view_phone_bottom)
    View mViewPhoneBottom;
    @BindView(R.id.fl_number_list)
    FrameLayout mFlNumberList;
    @BindView(R.id.ry_number_list)
    RecyclerView mRyNumberList;
    @BindView(R.id.item_number_select)
    ItemNumberSelectView mItemNumberSelect;
    @BindView(R.id.ll_waybill_number)
    LinearLayout mLlWaybillNumber;


    /**
     * Choices shown in the item-number popup; its data is replaced each time one of the three
     * levels is tapped.
     */
    private CommonRecyclerAdapter<String> mItemNumberRecyclerAdapter;//第一二三级号码


    /**
     * Set by a row's delete icon and read only when deletion is confirmed in onViewClicked; -1
     * until a row has been picked.
     */
    String mDeletePhoneNumber;
    int mDeletePosition = -1;
    /**
     * Duplicate guard: a waybill equal to this one is dropped in onInputWaybillNumber.
     */
    private String mLastInputtedBarcode;//上次输入的运单号
    /**
     * Duplicate guard for phone input, checked in onInputPhoneNumber; it is also compared with the
     * phone of a deleted row.
     */
    private String mLastScanPhoneNumber;//上次扫码的手机号
    /**
     * Phone of the last submitted record; a waybill that arrives while the phone field still shows
     * this number is not submitted.
     */
    private String mLastInputtedPhoneNumber;//上次输入成功的手机号

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_scan_input;
    }

    private SoundPoolHelper mSoundPoolHelper;

    private Activity mActivity;

    @Override
    protected void initView(Activity activity, View rootView) {
        mSoundPoolHelper = BeepPlayUtil.buildSound(activity);
        mActivity = activity;
        unbinder = ButterKnife.bind(this, rootView);
        // Closes the scan session in the presenter before finishing the activity, so the presenter
        // is told even when the user leaves early.
        mToolBar.setOnLeftClickListener(() -> {
            getMvpPresenter().finishScan();
            activity.finish();
        });
        mToolBar.setOnRightClickListener(() -> {
            if (mLightOn) {
                turnLightOff();
                mLightOn = false;
            } else {
                mLightOn = true;
                turnLightOn();
            }
        });
        // The same list reference goes to the presenter and to the row adapter, and stays null
        // when there are no arguments.
        List<ScanInfo4NoticeVo> dataList = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            ItemNumberVo itemNumberVO = bundle.getParcelable(KEY_P_1);
            dataList = bundle.getParcelableArrayList(KEY_P_2);
            getMvpPresenter().initDataList(dataList);
            // Restores the item number the screen was opened with; without it the selector keeps
            // its own starting values.
            if (itemNumberVO != null) {
                mItemNumberSelect.setFirstNumber(itemNumberVO.getFirstItemNumber());
                mItemNumberSelect.setSecondNumber(itemNumberVO.getSecondItemNumber());
                mItemNumberSelect.setThirdNumber(itemNumberVO.getThirdItemNumber());
            }
        }

        // Registered before the saved state is applied near the end of this method, so a restored
        // value that changes the check state also updates the waybill section and the flag.
        mCbScanWaybill.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mNeedGetWaybillNumber = isChecked;
            if (isChecked) {
                mLlWaybillNumber.setVisibility(View.VISIBLE);
                mCbScanWaybill.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            } else {
                mLlWaybillNumber.setVisibility(View.GONE);
                mCbScanWaybill.setTextColor(ContextCompat.getColor(activity, R.color.colorMoreGrayText));
            }
        });


        // Copied after the arguments are applied, so the add/subtract control starts with the same
        // three levels as the selector.
        mAddSubtractView.setFirstNumber(mItemNumberSelect.getFirstNumber());
        mAddSubtractView.setSecondNumber(mItemNumberSelect.getSecondNumber());
        mAddSubtractView.setThirdNumber(mItemNumberSelect.getThirdNumber());

        // Each level records its index in mSelectNumberIndex and opens the popup with that level's
        // choices; the popup's click handler uses the index to know which level to set.
        mItemNumberSelect.setItemClickListener(new ItemNumberSelectView.ItemClickListener() {//点击第一个三个号码 弹窗选择
            @Override
            public void onFirstItemClick(String number) {
                mSelectNumberIndex = 0;
                mFlNumberList.setVisibility(View.VISIBLE);
                mItemNumberRecyclerAdapter.setData(Arrays.asList(getResources().getStringArray(R.array.item_number_first)));
            }

            @Override
            public void onSecondItemClick(String number) {
                mSelectNumberIndex = 1;
                mFlNumberList.setVisibility(View.VISIBLE);
                mItemNumberRecyclerAdapter.setData(Arrays.asList(getResources().getStringArray(R.array.item_number_second)));
            }

            @Override
            public void onThirdItemClick(int number) {
                mSelectNumberIndex = 2;
                mFlNumberList.setVisibility(View.VISIBLE);
                mItemNumberRecyclerAdapter.setData(ItemNumberUtil.getThirdNumberList());
            }
        });

        // Only the third level can change here, and the change is copied back to the selector,
        // which handleScanResult reads when submitting.
        mAddSubtractView.setNumberChangeListener((number, numberStr) -> {
            mItemNumberSelect.setThirdNumber(numberStr);
        });

        mRecyclerAdapter = new CommonRecyclerAdapter<ScanInfo4NoticeVo>(activity, R.layout.layout_item_notice_scan, dataList) {
            @Override
            public void convert(@NonNull ViewHolder holder, @NonNull ScanInfo4NoticeVo vo) {
                // Hyphenates the first run of at least eight digits as 3-4-rest, so 13812345678 is
                // shown as 138-1234-5678; shorter numbers are shown unchanged.
                holder.setText(R.id.tv_phone_number, vo.getPhoneNumber().replaceFirst("(\\d{3})(\\d{4})(\\d+)", "$1-$2-$3"));
                holder.setText(R.id.tv_waybill_number, vo.getBarcodeNumber());
                // Only records which row is targeted and shows the confirm overlay; the delete
                // happens when the confirm button is tapped.
                holder.setOnClickListener(R.id.img_del, view -> {
                    mDeletePhoneNumber = vo.getPhoneNumber();
                    mDeletePosition = holder.getAdapterPosition();
                    mFlDelConfirm.setVisibility(View.VISIBLE);
                });
                ItemNumberAddAndSubtractView view = holder.getView(R.id.add_subtract_view);
                view.setFirstNumber(vo.getFirstItemNumber());
                view.setSecondNumber(vo.getSecondItemNumber());
                view.setThirdNumber(vo.getThirdItemNumber());
                // Uses the layout position when the change happens, so edits still reach the right
                // row after rows above it were removed.
                view.setNumberChangeListener((number, numberStr) -> {
                    getMvpPresenter().updateItemNumber(holder.getLayoutPosition(), number, numberStr);
                });
            }
        };

        initRecyclerViewReverse(mRyScanInfoList);
        mRyScanInfoList.setAdapter(mRecyclerAdapter);
        //序号选择的弹窗
        mItemNumberRecyclerAdapter = new CommonRecyclerAdapter<String>(activity, R.layout.layout_item_number_select_item, null) {
            @Override
            public void convert(@NonNull ViewHolder holder, @NonNull String number) {
                holder.setText(R.id.tv_number, number);
            }

            // Closes the popup and applies the choice to the level named by mSelectNumberIndex, to
            // both the selector and the add/subtract control. Third-level entries are parsed with
            // Integer.valueOf, so each must be a decimal integer or a NumberFormatException is
            // thrown.
            @Override
            public void onItemClick(@NonNull String number, int position) {
                super.onItemClick(number, position);
                mFlNumberList.setVisibility(View.GONE);
                if (mSelectNumberIndex == 0) {
                    mItemNumberSelect.setFirstNumber(number);
                    mAddSubtractView.setFirstNumber(number);
                } else if (mSelectNumberIndex == 1) {
                    mItemNumberSelect.setSecondNumber(number);
                    mAddSubtractView.setSecondNumber(number);
                } else {
                    mItemNumberSelect.setThirdNumber(Integer.valueOf(number));
                    mAddSubtractView.setThirdNumber(Integer.valueOf(number));
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRyNumberList.setLayoutManager(linearLayoutManager);
        mRyNumberList.setAdapter(mItemNumberRecyclerAdapter);

        // Restores the checkbox state saved in onPop under the same key; decodeBool yields false
        // when nothing was saved.
        boolean value = MMKV.defaultMMKV().decodeBool("scan_include_willway_number");
        mCbScanWaybill.setChecked(value);

        // This is a global stack listener, so it acts only when this fragment's own activity is
        // popped. Then it frees the sounds, posts the current item number on "item_number" and
        // saves the checkbox state. The pop comes before the views go; onDestroyView removes it.
        ActivityStack.addStackChangedListener(mStackListener = new ActivityStack.OnStackChangedAdapter() {
            @Override
            public void onPop(Activity poppedActivity) {
                super.onPop(poppedActivity);
                if (poppedActivity == mActivity) {
                    if (mSoundPoolHelper != null) {
                        mSoundPoolHelper.release();
                    }
                    ItemNumberVo itemNumberVO = new ItemNumberVo();
                    itemNumberVO.setFirstItemNumber(mItemNumberSelect.getFirstNumber());
                    itemNumberVO.setSecondItemNumber(mItemNumberSelect.getSecondNumber());
                    itemNumberVO.setThirdItemNumber(mItemNumberSelect.getThirdNumber());
                    LiveDataBus.get().with("item_number", ItemNumberVo.class).postValue(itemNumberVO);
                    MMKV.defaultMMKV().encode("scan_include_willway_number", mCbScanWaybill.isChecked());
                }
            }
        });

        //处理键盘覆盖的问题
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The spacer views are shown only while the keyboard is up, so the edit dialogs
                // stay above it.
                mViewWaybillBottom.setVisibility(View.VISIBLE);
                mViewPhoneBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                mViewWaybillBottom.setVisibility(View.GONE);
                mViewPhoneBottom.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onCodeScanSuccess(String codeNumber) {
        // With waybill mode off, scanned barcodes are ignored and only phone numbers are used.
        if (mNeedGetWaybillNumber) {
            onInputWaybillNumber(codeNumber);
        }
    }

    /**
     * Scan errors are ignored on purpose, so scanning can go on.
     */
    @Override
    protected void onScanError(String errorMsg) {

    }

    @Override
    protected void onPhoneScanSuccess(String phoneNumber) {
        super.onPhoneScanSuccess(phoneNumber);
        onInputPhoneNumber(phoneNumber);
    }

    /**
     * 输入运单号
     *
     * @param waybillNumber
     */
    private void onInputWaybillNumber(String waybillNumber) {
        // Accepted waybills are shown and recorded first, and a phone is then needed. If the phone
        // field is empty, or still shows the phone of the last submitted record, the warning sound
        // plays and the waybill waits for the next phone input.
        if (waybillNumber.equals(mLastInputtedBarcode)) {//不允许连续输入同一个
            return;
        }
        mTvWaybillNumber.setText(waybillNumber);
        mLastInputtedBarcode = waybillNumber;
        String phoneNumber = mTvPhoneNumber.getText().toString();
        // Example: after a record for 13812345678, typing that phone again shows it but is blocked
        // by the scan guard; a new waybill then hits this branch, only beeps and is not saved.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.equals(mLastInputtedPhoneNumber)) {
            if (mSoundPoolHelper != null) {
                BeepPlayUtil.playSound(mSoundPoolHelper, "song1");
            }
            return;
        }
        handleScanResult(waybillNumber, phoneNumber);
    }

    /**
     * 输入手机号
     *
     * @param phoneNumber
     */
    private void onInputPhoneNumber(String phoneNumber) {
        // Blocks only an immediate repeat of the last phone; the field is updated and a record is
        // submitted only for a new number.
        if (phoneNumber.equals(mLastScanPhoneNumber)) {
            return;
        }
        mTvPhoneNumber.setText(phoneNumber);
        mLastScanPhoneNumber = phoneNumber;
        // When the waybill is not required, an empty string is submitted in its place.
        String waybillNumber = "";
        if (mNeedGetWaybillNumber) {
            waybillNumber = mTvWaybillNumber.getText().toString();
            if (TextUtils.isEmpty(waybillNumber)) {//运单号为空播报
                if (mSoundPoolHelper != null) {
                    BeepPlayUtil.playSound(mSoundPoolHelper, "song1");
                }
                return;
            }
        }
        handleScanResult(waybillNumber, phoneNumber);
    }

    /**
     * Submits one record: plays the success sound, marks the phone as used, reads all three
     * item-number levels and the combined item number from the selector, and passes them to the
     * presenter. It then advances the selector, copies the new third level into the add/subtract
     * control so the two stay equal, and clears both fields, so the next record needs fresh input.
     */
    private void handleScanResult(String waybillNumber, String phoneNumber) {
        if (mSoundPoolHelper != null) {
            BeepPlayUtil.playSound(mSoundPoolHelper, "song0");
        }
        mLastInputtedPhoneNumber = phoneNumber;

        String itemNumber = mItemNumberSelect.getItemNumber();
        String firstItemNumber = mItemNumberSelect.getFirstNumber();
        String secondItemNumber = mItemNumberSelect.getSecondNumber();
        int thirdItemNumber = mItemNumberSelect.getThirdNumber();
        getMvpPresenter().addInfo(waybillNumber, phoneNumber, itemNumber, firstItemNumber, secondItemNumber, thirdItemNumber);
        mItemNumberSelect.next();
        mAddSubtractView.setThirdNumber(mItemNumberSelect.getThirdNumber());
        mTvPhoneNumber.setText("");
        mTvWaybillNumber.setText("");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The stack listener is static, so it must be removed here or it would keep a reference to
        // this fragment and its views after they are gone.
        ActivityStack.removeStackChangedListener(mStackListener);
        unbinder.unbind();
    }

    /**
     * Level the number popup is setting: 0 first, 1 second, and any other value the third.
     */
    private int mSelectNumberIndex;

    @OnClick({R.id.tv_cancel_del, R.id.tv_confirm_del,
            R.id.tv_scan_finish,
            R.id.img_edit_waybill, R.id.tv_confirm_waybill, R.id.tv_cancel_waybill,
            R.id.img_edit_phone, R.id.tv_confirm_phone, R.id.tv_cancel_phone,
            R.id.fl_waybill_number, R.id.fl_phone_number, R.id.fl_del_confirm, R.id.fl_number_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_del://取消删除
                mFlDelConfirm.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm_del://确认删除
                // Deleting the record of the last entered phone clears the duplicate guards, so
                // that phone and waybill can be entered again straight away.
                if (mLastScanPhoneNumber != null && mLastScanPhoneNumber.equals(mDeletePhoneNumber)) {//删除的上一次的手机号就允许重复输入
                    mLastScanPhoneNumber = "";
                    mLastInputtedBarcode = "";
                    mLastInputtedPhoneNumber = "";
                }
                // The guards are reset only when the deleted row's phone equals the last scanned
                // phone; removing any other row keeps them as they are.
                getMvpPresenter().deleteInfo(mDeletePosition);
                mFlDelConfirm.setVisibility(View.GONE);
                break;
            // Same closing order as the toolbar's back button: presenter first, then the activity.
            case R.id.tv_scan_finish:
                getMvpPresenter().finishScan();
                mActivity.finish();
                break;
            case R.id.img_edit_waybill://点击编辑运单号
                mFlWaybillNumber.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel_waybill:
                mFlWaybillNumber.setVisibility(View.GONE);
                break;
            // The text is shown before the guard runs, so a repeated waybill still appears in the
            // field even though onInputWaybillNumber drops it.
            case R.id.tv_confirm_waybill:
                String inputtedWaybill = mEdWaybill.getText().toString();
                mTvWaybillNumber.setText(inputtedWaybill);
                mFlWaybillNumber.setVisibility(View.GONE);
                mEdWaybill.setText("");
                onInputWaybillNumber(inputtedWaybill);
                break;
            case R.id.img_edit_phone:
                mFlPhoneNumber.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel_phone:
                mFlPhoneNumber.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm_phone:
                String inputtedPhone = mEdPhone.getText().toString();
                mTvPhoneNumber.setText(inputtedPhone);
                mFlPhoneNumber.setVisibility(View.GONE);
                mEdPhone.setText("");
                // An empty entry only clears the shown phone and starts no submission.
                if (!TextUtils.isEmpty(inputtedPhone)) {
                    onInputPhoneNumber(inputtedPhone);
                }
                break;
            // Taps on the dark area around a dialog close it.
            case R.id.fl_waybill_number:
                mFlWaybillNumber.setVisibility(View.GONE);
                break;
            case R.id.fl_phone_number:
                mFlPhoneNumber.setVisibility(View.GONE);
                break;
            case R.id.fl_del_confirm:
                mFlDelConfirm.setVisibility(View.GONE);
                break;
            case R.id.fl_number_list:
                mFlNumberList.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void showDataList(List<ScanInfo4NoticeVo> dataList) {
        mRecyclerAdapter.setData(dataList);
        int count = dataList.size();
        if (count > 1) {
            mRyScanInfoList.smoothScrollToPosition(count - 1);
        }
    }


}
