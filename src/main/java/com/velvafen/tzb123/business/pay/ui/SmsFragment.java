/*
 * Lists SMS recharge packages in a two-column grid, lets the user pick one package and a payment
 * channel, and asks the presenter to start payment. The presenter pushes package lists in through
 * showList and showSelectedList. An item click stores the package id in the id field and reports
 * the position back to the presenter. The save button reads id and type and calls addPay. Payment
 * results come back through the success and fail callbacks, and success closes the host activity.
 * The views are bound in initContentView and released in onDestroyView.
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
import com.velvafen.tzb123.business.pay.contract.SmsFragmentContract;
import com.velvafen.tzb123.business.mine.pay.model.PaySmsVo;
import com.velvafen.tzb123.business.pay.presenter.SmsFragmentPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.CommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 充值界面
 */
@CreatePresenter(SmsFragmentPresenter.class)
public class SmsFragment extends BaseFragment<SmsFragmentContract.IView, SmsFragmentPresenter> implements SmsFragmentContract.IView {


    @BindView(R.id.recyclr_view)
    RecyclerView mRecyView;

    @BindView(R.id.tv_the_save)
    TextView tv_the_save;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.alipay)
    TextView alipay;

    private LoadingDialogFragment mLoadingDialogFragment;

    private CommonRecyclerAdapter<PaySmsVo> mRecyclerAdapter;
    Unbinder unbinder;
    //    当前选择的短信套餐的ID
    private long id;

    //     支付方式 alipay/weixin
    private String type;


    @Override
    protected void initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Selection is reset each time the view is built; alipay is the default so that it matches
        // the radio state set by checkAlipay(true) below.
        id = 0;
        type = "alipay";
        // fragment_pay is not among this app's layouts; activity_pay holds the same four bound views.
        mContentView = inflater.inflate(R.layout.activity_pay, container, false);
        // 绑定ButterKnife
        unbinder = ButterKnife.bind(this, mContentView);
        // 初始化控件-设置recyclerView的布局管理器，最终使用两列网格布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(layoutManager);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyView.setLayoutManager(gridLayoutManager);

        // The adapter starts with no data; rows arrive later through setData in showList and
        // showSelectedList.
        mRecyclerAdapter = new CommonRecyclerAdapter<PaySmsVo>(mContext, R.layout.layout_item_pay, null) {
            @Override
            public void convert(@NonNull ViewHolder holder, @NonNull PaySmsVo item) {
                TextView num = holder.getView(R.id.tv_num_and_money);
                // For example, priceSms 100 and pricep 10 render as "100条 10元".
                num.setText(item.getPriceSms() + "条 " + item.getPricep() + "元");
                // A null checked flag counts as unchecked, so only an explicit TRUE enables the
                // row view.
                num.setEnabled(Boolean.TRUE.equals(item.getChecked()));
                holder.setText(R.id.tv_remark, item.getPriceUp() + "分/条");
            }

            @Override
            public void onItemClick(@NonNull PaySmsVo item, int position) {
                super.onItemClick(item, position);
                // The id is stored before the presenter is told, so the save button sees the new
                // package at once.
                SmsFragment.this.id = item.getId();
                getMvpPresenter().itemChecked(position);
            }
        };
        // 设置适配器
        mRecyView.setAdapter(buildCommonEmptyAdapter(mRecyclerAdapter, mRecyView, "没有套餐记录"));


        checkAlipay(true);
        // Each channel listener sets type and swaps both radio icons, so exactly one channel
        // appears selected.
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


        // An id of 0 means no package was picked, so addPay is reached only with a nonzero id and
        // a non-empty type.
        tv_the_save.setOnClickListener(v -> {
            if (id == 0) {
                showErrorMsg("请选择您要充值的套餐");
            } else if (type.equals("")) {
                showErrorMsg("请选择支付方式");
            } else {
                getMvpPresenter().addPay(id, type);
            }
        });

        tv_the_save.setOnClickListener(v -> {
            if (id == 0) {
                showErrorMsg("请选择您要充值的套餐");
            } else if (type.equals("")) {
                showErrorMsg("请选择支付方式");
            } else {
                getMvpPresenter().addPay(id, type);
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Returns the view inflated in initContentView, so that method must have run before this
        // return.
        super.onCreateView(inflater, container, savedInstanceState);
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showList(@Nullable List<PaySmsVo> list) {
        // The presenter receives the list before the adapter shows it; a null list is passed
        // through unchanged to both.
        getMvpPresenter().initData(list);
        mRecyclerAdapter.setData(list);
    }

    @Override
    public void showSelectedList(@Nullable List<PaySmsVo> list) {
        // Unlike showList, this only redraws the rows and does not hand the list to the presenter
        // again.
        mRecyclerAdapter.setData(list);
    }

    @Override
    public void showProgress() {
        // Any dialog still showing is closed first so that repeated calls do not stack dialogs;
        // state loss is allowed in case the state has already been saved.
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

    @Override
    public void showAlipaySuccess() {
        showSuccessAlertDialog("充值成功");
        // The success dialog is shown and then the host activity is finished.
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

    private void checkWechat(boolean flag){
        // setCompoundDrawables draws each drawable at its bounds, so every drawable gets bounds
        // from its minimum size first; the channel icon goes on the left and the radio icon on the
        // right.
        Drawable dr1=getResources().getDrawable(R.drawable.cz_wxpay);
        dr1.setBounds(0, 0, dr1.getMinimumWidth(), dr1.getMinimumHeight());
        Drawable dr2;
        if (flag){
            // icon_radio1 marks the selected state and icon_radio the unselected one; checkAlipay
            // follows the same convention.
            dr2=getResources().getDrawable(R.drawable.icon_radio1);
        }else {
            dr2=getResources().getDrawable(R.drawable.icon_radio);
        }

        dr2.setBounds(0, 0, dr2.getMinimumWidth(), dr2.getMinimumHeight());
        wechat.setCompoundDrawables(dr1, null, dr2, null);
    }

    private void checkAlipay(boolean flag){
        Drawable dr3=getResources().getDrawable(R.drawable.cz_alipay);
        dr3.setBounds(0, 0, dr3.getMinimumWidth(), dr3.getMinimumHeight());
        Drawable dr4;
        if (flag){
            dr4=getResources().getDrawable(R.drawable.icon_radio1);
        }else {
            dr4=getResources().getDrawable(R.drawable.icon_radio);
        }
        dr4.setBounds(0, 0, dr4.getMinimumWidth(), dr4.getMinimumHeight());
        alipay.setCompoundDrawables(dr3, null, dr4, null);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions bound through this converter are disposed when the fragment reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
