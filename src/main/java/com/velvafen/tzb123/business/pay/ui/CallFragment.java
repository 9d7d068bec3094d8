/*
 * Shows the purchasable call-minute packages in a two-column grid, lets the user pick one package
 * and choose WeChat or Alipay, and submits the choice through CallFragmentPresenter. The picked
 * package id and pay type live in two fields that item and button clicks update, and the save
 * button checks them before calling addPay. The presenter reports back through the IView methods:
 * showList loads items, showSelectedList redraws the checked state, showProgress and
 * dismissProgress wrap the request, and the success callbacks close the activity.
 */
package com.velvafen.tzb123.business.pay.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseFragment;
import com.velvafen.tzb123.business.pay.contract.CallFragmentContract;
import com.velvafen.tzb123.business.mine.pay.model.PayCallVo;
import com.velvafen.tzb123.business.pay.presenter.CallFragmentPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.CommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

@CreatePresenter(CallFragmentPresenter.class)
public class CallFragment extends BaseFragment<CallFragmentContract.IView, CallFragmentPresenter> implements CallFragmentContract.IView {

    @BindView(R.id.recyclr_view)
    RecyclerView mRecyView;
    /**
     * Holds the binding from initContentView so onDestroyView can release the four view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_the_save)
    TextView tv_the_save;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.alipay)
    TextView alipay;

    private CommonRecyclerAdapter<PayCallVo> recyclerAdapter;

    private LoadingDialogFragment mLoadingDialogFragment;

    //选中套餐的id
    private long id;
    /**
     * Either "alipay" or "weixin"; starts as "alipay" to match the radio drawn by
     * checkAlipay(true).
     */
    private String type;

    @Override
    protected void initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Resets the selection each time the view is built: no package, Alipay chosen.
        id = 0;
        type = "alipay";
        // fragment_pay is not among this app's layouts; activity_pay holds the same four bound views.
        mContentView = inflater.inflate(R.layout.activity_pay, container, false);
        unbinder = ButterKnife.bind(this, mContentView);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(layoutManager);

        // Setting a second manager replaces the linear one, so items lay out in a two-column grid.
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(getContext(), 2);
        mRecyView.setLayoutManager(layoutManager1);

        recyclerAdapter = new CommonRecyclerAdapter<PayCallVo>(mContext, R.layout.layout_item_pay, null) {
            @Override
            public void convert(@NonNull ViewHolder holder, @NonNull PayCallVo callVO) {
                // Example: priceCall 100 and price "30.00" give "100分钟 30元", while a price of
                // "30.50" is shown unchanged.
                TextView view = holder.getView(R.id.tv_num_and_money);
                String money = callVO.getPricep();
                if (money != null && money.endsWith(".00")) {
                    money = money.replace(".00", "");
                }
                view.setText(callVO.getPriceCall() + "分钟 " + money + "元");
                // The enabled state marks the checked item; a null checked flag counts as
                // unchecked.
                view.setEnabled(Boolean.TRUE.equals(callVO.getChecked()));
                holder.setText(R.id.tv_remark, callVO.getPriceUp() + "分/条");
            }

            @Override
            public void onItemClick(@NonNull PayCallVo callVO, int position) {
                super.onItemClick(callVO, position);
                // Records the id for the save button before the presenter updates which item is
                // checked.
                id = callVO.getId();
                getMvpPresenter().itemChecked(position);
            }
        };
        mRecyView.setAdapter(buildCommonEmptyAdapter(recyclerAdapter, mRecyView, "没有套餐记录"));
        // Draws the Alipay radio as selected to match the default type.
        checkAlipay(true);
        wechat.setOnClickListener(v -> {
            type = "weixin";
            checkWechat(true);
            checkAlipay(false);
        });
        alipay.setOnClickListener(v -> {
            type = "alipay";
            checkWechat(false);
            checkAlipay(true);
        });
        tv_the_save.setOnClickListener(v -> {
            // An id of 0 means no package has been tapped yet, so nothing is sent.
            if (0 == id) {
                showErrorMsg("请选择您要充值的套餐");
            } else if (type.equals("")) {
                showErrorMsg("请选择支付方式");
            } else {
                getMvpPresenter().addPay(id, this.type);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        // Returns mContentView, the layout inflated and bound in initContentView, rather than a
        // view from the superclass call.
        super.onCreateView(inflater,container,savedInstanceState);
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    //初始化数据
    @Override
    public void showList(@Nullable List<PayCallVo> list) {
        // The presenter gets the items first, so later itemChecked positions index into the same
        // data the adapter shows.
        getMvpPresenter().initList(list);
        recyclerAdapter.setData(list);
    }

    @Override
    public void showSelectedList(@Nullable List<PayCallVo> list) {
        recyclerAdapter.setData(list);
    }

    @Override
    public void showProgress() {
        // Dismissing any earlier dialog first keeps at most one loading dialog on screen.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        mLoadingDialogFragment.show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void dismissProgress() {
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismiss();
        }
    }

    private void checkWechat(boolean isChecking) {
        // The left drawable is the WeChat logo and the right one is the radio state; bounds must
        // be set for setCompoundDrawables to draw them at their natural size.
        Drawable drawable = getResources().getDrawable(R.drawable.cz_wxpay);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界

        Drawable drawable1;
        if (isChecking) {
            drawable1 = getResources().getDrawable(R.drawable.icon_radio1);
        } else {
            drawable1 = getResources().getDrawable(R.drawable.icon_radio);
        }
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());//设置边界

        wechat.setCompoundDrawables(drawable, null, drawable1, null);
    }

    private void checkAlipay(boolean isChecking) {
        // Same layout as checkWechat, with the Alipay logo on the left.
        Drawable drawable = getResources().getDrawable(R.drawable.cz_alipay);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界

        Drawable drawable1;
        if (isChecking) {
            drawable1 = getResources().getDrawable(R.drawable.icon_radio1);
        } else {
            drawable1 = getResources().getDrawable(R.drawable.icon_radio);
        }
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());//设置边界

        alipay.setCompoundDrawables(drawable, null, drawable1, null);
    }

    @Override
    public void showAlipaySuccess() {
        showSuccessAlertDialog("充值成功");
        // Finishes the hosting activity after showing the success dialog, closing the purchase
        // screen.
        getActivity().finish();
    }

    @Override
    public void showAlipayFail() {
        showErrorAlertDialog("充值失败");
    }

    @Override
    public void showWxPaySuccess() {
        showSuccessAlertDialog("充值成功");
        getActivity().finish();
    }

    @Override
    public void showWxPayFail() {
        showErrorAlertDialog("充值失败");
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the fragment reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
