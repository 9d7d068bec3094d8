/*
 * Runs a stock-intake screen: each barcode, whether scanned or typed into the waybill dialog, goes
 * through request. request drops an immediate repeat, shows the code and asks the presenter to
 * store it under the item number currently built in ItemNumberSelectView. The presenter answers
 * through onInputSuccess, onInputFail or refreshListAfterDelete, and each of these replaces the
 * whole result list. The three item-number parts are read from the MMKV key GROUP_PAGE_INFO in
 * initView and written back there when the host activity is popped. ItemNumberSelectView and
 * ItemNumberAddAndSubtractView each hold a copy of the parts, so the code copies changes from one
 * to the other.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.app.Activity;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.common.util.observa.ActivityStack;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseScanCodeFragment;
import com.velvafen.tzb123.business.notice.model.GroupNoticePageCacheInfo;
import com.velvafen.tzb123.business.toolbox.contract.InputStockContract;
import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4InputVo;
import com.velvafen.tzb123.business.toolbox.presenter.InputStockPresenter;
import com.velvafen.tzb123.common.listadapter.CommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.util.ItemNumberUtil;
import com.velvafen.tzb123.util.SoftKeyBoardListener;
import com.velvafen.tzb123.view.ItemNumberAddAndSubtractView;
import com.velvafen.tzb123.view.ItemNumberSelectView;
import com.velvafen.tzb123.view.TToolbar;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

/**
 * 入库功能页面
 */
@CreatePresenter(InputStockPresenter.class)
public class InputStockFragment extends BaseScanCodeFragment<InputStockContract.IView, InputStockPresenter>
        implements InputStockContract.IView {

    @BindView(R.id.tool_bar)
    TToolbar mTToolbar;

    @BindView(R.id.tv_waybill_number)
    TextView mTvWaybillNumber;

    @BindView(R.id.add_subtract_view)
    ItemNumberAddAndSubtractView mAddAndSubtractView;
    @BindView(R.id.item_number_select)
    ItemNumberSelectView mItemNumberSelectView;
    @BindView(R.id.fl_list)
    FrameLayout mFlSelectList;
    @BindView(R.id.ry_list)
    RecyclerView mRyExpressList;
    @BindView(R.id.ry_number_list)
    RecyclerView mRyItemNumberList;

    @BindView(R.id.fl_waybill_number)
    FrameLayout mFlWaybillNumber;
    @BindView(R.id.ed_waybill)
    EditText mEdPWaybill;

    @BindView(R.id.fl_del_confirm)
    FrameLayout mFlDelConfirm;
    @BindView(R.id.view_bottom)
    View mViewBottom;


    /**
     * Shows the intake results; it starts with null data and is filled only by setData with lists
     * the presenter passes back.
     */
    private CommonRecyclerAdapter<ExpressInfo4InputVo> mRecyclerAdapter;
    /**
     * Holds the options for whichever item-number part was last tapped; its contents are swapped
     * on each part click.
     */
    private CommonRecyclerAdapter<String> mItemNumberRecyclerAdapter;
    /**
     * Tells onItemClick which part the option list edits: 0 is the first part, 1 the second, and
     * any other value the third. It is set before the list is shown.
     */
    private int mSelectNumberIndex;
    /**
     * Holds the last code handed on by request; it starts as null, so the first code always passes
     * the equality check.
     */
    private volatile String mLastInputtedBarcode;

    /**
     * Comes from ButterKnife.bind in initView and is released in onDestroyView, which is the last
     * step there.
     */
    Unbinder unbinder;
    /**
     * Kept so that onDestroyView removes exactly the listener that initView registered.
     */
    private ActivityStack.OnStackChangedAdapter mStackListener;

    /**
     * true 补光灯亮
     * false 补光灯不亮
     */
    private boolean mLightOn = false;

    public static InputStockFragment newInstance() {
        return new InputStockFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_stock;
    }


    @Override
    protected void onScanError(String errMsg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ActivityStack.removeStackChangedListener(mStackListener);
        unbinder.unbind();
    }

    @Override
    protected void initView(Activity act, View rootView) {
        // Binding must happen first, because every later line in this method uses a bound view.
        unbinder = ButterKnife.bind(this, rootView);

        mTToolbar.setOnLeftClickListener(act::finish);

        // mLightOn records whether turnLightOn or turnLightOff ran last, so each press calls the
        // other one.
        mTToolbar.setOnRightClickListener(() -> {
            if (mLightOn) {
                turnLightOff();
                mLightOn = false;
            } else {
                mLightOn = true;
                turnLightOn();
            }
        });

        // 初始化页面数据
        String groupPageInfoJson = MMKV.defaultMMKV().decodeString("GROUP_PAGE_INFO");
        // A missing or empty cache, or JSON that parses to null, leaves the select view at its own
        // starting numbers.
        if (!TextUtils.isEmpty(groupPageInfoJson)) {
            GroupNoticePageCacheInfo pageInfo = GsonUtil.fromJson(groupPageInfoJson, GroupNoticePageCacheInfo.class);
            if (pageInfo != null) {
                mItemNumberSelectView.setFirstNumber(pageInfo.firstItemNumber);
                mItemNumberSelectView.setSecondNumber(pageInfo.secondItemNumber);
                mItemNumberSelectView.setThirdNumber(pageInfo.thirdItemNumber);
            }
        }

        // Copies the select view's parts, cached or default, into the add/subtract view so that
        // both start from the same number.
        mAddAndSubtractView.setFirstNumber(mItemNumberSelectView.getFirstNumber());
        mAddAndSubtractView.setSecondNumber(mItemNumberSelectView.getSecondNumber());
        mAddAndSubtractView.setThirdNumber(mItemNumberSelectView.getThirdNumber());

        // 页面所在Activity出栈时把当前货号缓存到本地
        // The pop comes before the views go; onDestroyView removes the listener.
        ActivityStack.addStackChangedListener(mStackListener = new ActivityStack.OnStackChangedAdapter() {
            @Override
            public void onPop(Activity poped) {
                super.onPop(poped);
                // Only the pop of this fragment's own activity saves the parts; pops of other
                // activities are ignored.
                if (poped == act) {
                    GroupNoticePageCacheInfo pageInfo;
                    // Re-parses the JSON captured when the page opened rather than re-reading
                    // storage, so the other cached fields keep their values from that time and
                    // only the three item-number fields are replaced.
                    if (!TextUtils.isEmpty(groupPageInfoJson)) {
                        pageInfo = GsonUtil.fromJson(groupPageInfoJson, GroupNoticePageCacheInfo.class);
                    } else {
                        pageInfo = new GroupNoticePageCacheInfo();
                    }

                    pageInfo.firstItemNumber = mItemNumberSelectView.getFirstNumber();
                    pageInfo.secondItemNumber = mItemNumberSelectView.getSecondNumber();
                    pageInfo.thirdItemNumber = mItemNumberSelectView.getThirdNumber();
                    MMKV.defaultMMKV().encode("GROUP_PAGE_INFO", GsonUtil.toJosn(pageInfo));
                }
            }
        });

        // 货号各位的点击监听, 弹出对应的选择列表
        mItemNumberSelectView.setItemClickListener(new ItemNumberSelectView.ItemClickListener() {
            @Override
            public void onFirstItemClick(String firstNumber) {
                // The index is set before the list appears, so the next option tap updates the
                // first part.
                mSelectNumberIndex = 0;
                mFlSelectList.setVisibility(View.VISIBLE);
                mItemNumberRecyclerAdapter.setData(Arrays.asList(getResources().getStringArray(R.array.item_number_first)));
            }

            @Override
            public void onSecondItemClick(String secondNumber) {
                mSelectNumberIndex = 1;
                mFlSelectList.setVisibility(View.VISIBLE);
                mItemNumberRecyclerAdapter.setData(Arrays.asList(getResources().getStringArray(R.array.item_number_second)));
            }

            @Override
            public void onThirdItemClick(int thirdNumber) {
                mSelectNumberIndex = 2;
                mFlSelectList.setVisibility(View.VISIBLE);
                // The third part's options come from ItemNumberUtil instead of a string array,
                // because that part is handled as an int.
                mItemNumberRecyclerAdapter.setData(ItemNumberUtil.getThirdNumberList());
            }
        });

        // Item 增加商品数量减少商品数量View 当加减数量发生变化时
        // 实时改变ItemNumberSelectView的数量显示
        mAddAndSubtractView.setNumberChangeListener((number, addAndSubtractValue) -> mItemNumberSelectView.setThirdNumber(addAndSubtractValue));

        // 初始化RecyclerView
        mRecyclerAdapter = new CommonRecyclerAdapter<ExpressInfo4InputVo>(act, R.layout.layout_item_input_stock, null) {
            @Override
            public void convert(@NonNull ViewHolder holder, @NonNull ExpressInfo4InputVo value) {
                TextView tvInputStatus = holder.getView(R.id.tv_input_status);
                // A status of 1 shows green text; any other value shows red.
                if (value.getInputStatus() == 1) {
                    // 入库成功
                    tvInputStatus.setTextColor(Color.parseColor("#00ae00"));
                } else {
                    tvInputStatus.setTextColor(Color.parseColor("#ff0000"));
                }

                holder.setText(R.id.tv_waybill_number, value.getBarcode());
                holder.setText(R.id.tv_input_status, value.getInputStatusHint());
                holder.setText(R.id.tv_item_number, value.getNumber());

                holder.setOnClickListener(R.id.img_del, view -> {
                    // 弹出删除确认框, 记下要删除的位置
                    mFlDelConfirm.setVisibility(View.VISIBLE);
                    // The position is stored as the overlay's tag; tv_confirm_del reads it back
                    // and passes it to the presenter's deleteItem.
                    mFlDelConfirm.setTag(holder.getAdapterPosition());
                });
            }
        };

        initRecyclerViewReverse(mRyExpressList);
        mRyExpressList.setAdapter(mRecyclerAdapter);

        mItemNumberRecyclerAdapter = new CommonRecyclerAdapter<String>(act, R.layout.layout_item_number_select_item, null) {
            @Override
            public void convert(@NonNull ViewHolder holder, @NonNull String value) {
                holder.setText(R.id.tv_number, value);
            }

            @Override
            public void onItemClick(@NonNull String value, int position) {
                super.onItemClick(value, position);
                mFlSelectList.setVisibility(View.GONE);

                // Example: after a third-part click, picking "12" leaves mSelectNumberIndex at 2,
                // so Integer.valueOf("12") = 12 is set on both views.
                if (mSelectNumberIndex == 0) {
                    mItemNumberSelectView.setFirstNumber(value);
                    mAddAndSubtractView.setFirstNumber(value);
                } else if (mSelectNumberIndex == 1) {
                    mItemNumberSelectView.setSecondNumber(value);
                    mAddAndSubtractView.setSecondNumber(value);
                } else {
                    mItemNumberSelectView.setThirdNumber(Integer.valueOf(value));
                    mAddAndSubtractView.setThirdNumber(Integer.valueOf(value));
                }
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false);
        mRyItemNumberList.setLayoutManager(layoutManager);
        mRyItemNumberList.setAdapter(mItemNumberRecyclerAdapter);

        // 设置监听软键盘的监听
        SoftKeyBoardListener.setListener(act, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mViewBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                mViewBottom.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.fl_waybill_number, R.id.tv_cancel_waybill, R.id.tv_confirm_waybill,
            R.id.img_edit, R.id.tv_cancel_del, R.id.tv_confirm_del, R.id.fl_del_confirm, R.id.fl_list})
    public void onViewClick(View view) {
        // Tapping the backdrop of an overlay (fl_waybill_number, fl_del_confirm or fl_list) closes
        // it, just as a cancel button does.
        switch (view.getId()) {
            case R.id.fl_waybill_number:
                mFlWaybillNumber.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel_waybill:
                mFlWaybillNumber.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm_waybill:
                mFlWaybillNumber.setVisibility(View.GONE);
                // The typed number goes through request, so a typed code is also dropped when it
                // repeats the last one; the label is still updated here either way.
                String wayBillNumber = mEdPWaybill.getText().toString();
                mTvWaybillNumber.setText(wayBillNumber);
                request(wayBillNumber);
                break;
            case R.id.img_edit:
                mFlWaybillNumber.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel_del:
                mFlDelConfirm.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm_del:
                // The tag was set by the img_del click in convert, which is the only place that
                // shows this overlay.
                int tag = (int) mFlDelConfirm.getTag();
                getMvpPresenter().deleteItem(tag);
                mFlDelConfirm.setVisibility(View.GONE);
                break;
            case R.id.fl_del_confirm:
                mFlDelConfirm.setVisibility(View.GONE);
                break;
            case R.id.fl_list:
                mFlSelectList.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCodeScanSuccess(String code) {
        // Scanned codes and typed codes share request, so both are checked against the same last
        // code.
        request(code);
    }


    // 当重复扫描页面的二维码显示时，这里防止重复请求
    private void request(String code) {
        // The item number is read now, so a code is stored under the number shown at the moment it
        // arrives.
        String bindCode = mItemNumberSelectView.getItemNumber();
        // Only back-to-back repeats are dropped. For example, codes A, A, B, A send A, B, A. The
        // last code is updated before the presenter call, whatever the result.
        if (!code.equals(mLastInputtedBarcode)) {
            mLastInputtedBarcode = code;

            handleScanResult(code, bindCode);
        }
    }

    private void handleScanResult(String barcode, String bindCode) {
        mTvWaybillNumber.setText(barcode);
        getMvpPresenter().inputStock(barcode, bindCode);
    }

    @Override
    public void refreshListAfterDelete(List<ExpressInfo4InputVo> list) {
        mRecyclerAdapter.setData(list);
    }

    @Override
    public void onInputSuccess(String trackingNo, List<ExpressInfo4InputVo> list) {
        // Both success and failure advance the item number with next() and then copy its new third
        // part to the add/subtract view, so the next code gets the next number.
        mItemNumberSelectView.next();
        mRecyclerAdapter.setData(list);
        mAddAndSubtractView.setThirdNumber(mItemNumberSelectView.getThirdNumber());
    }

    @Override
    public void onInputFail(List<ExpressInfo4InputVo> list) {
        mItemNumberSelectView.next();
        mRecyclerAdapter.setData(list);
        mAddAndSubtractView.setThirdNumber(mItemNumberSelectView.getThirdNumber());
    }

    @Override
    public void showError(String errMsg) {
        // Presenter errors are shown in the base class's alert dialog.
        showErrorAlertDialog(errMsg);
    }
}
