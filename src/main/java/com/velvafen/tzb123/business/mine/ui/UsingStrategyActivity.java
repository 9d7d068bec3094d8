/*
 * Lists usage-strategy entries, each showing a title and its content, in a RecyclerView fed by the
 * presenter through showDataList. The adapter starts with no data and is wrapped so an empty-state
 * message shows until a list arrives. The presenter also drives a loading dialog through
 * showProgress and dismissProgress, and reports errors through an alert. Streams that use
 * bindAutoDispose are disposed when the activity reaches ON_DESTROY.
 */
package com.velvafen.tzb123.business.mine.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.notice.contract.UsingStrategyContract;
import com.velvafen.tzb123.business.notice.model.UsingStrategyVo;
import com.velvafen.tzb123.business.mine.presenter.UsingStrategyPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.view.RclDividerItemDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 使用攻略
 */
@CreatePresenter(UsingStrategyPresenter.class)
public class UsingStrategyActivity extends BaseActivity<UsingStrategyContract.IView, UsingStrategyPresenter> implements UsingStrategyContract.IView {

    @BindView(R.id.toobarback)
    ImageView mToolBar;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    /**
     * Holds the inner adapter, because the RecyclerView is given the empty-state wrapper and new
     * data must go to this instance.
     */
    private BaseCommonRecyclerAdapter<UsingStrategyVo> mRecyclerAdapter;
    /**
     * The loading dialog currently shown, or null; showProgress replaces it and dismissProgress
     * checks it.
     */
    LoadingDialogFragment mLoadingDialogFragment;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_notice_using_strategy);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The divider decoration is added before the adapter is set, and adding it again would
        // draw a second set of dividers.
        mRecyView.addItemDecoration(new RclDividerItemDecoration(this));
        initRecyclerView(mRecyView);
        // The null data list means nothing is shown until showDataList runs.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<UsingStrategyVo>(this, R.layout.layout_item_notice_using_strategy, null) {
            @Override
            public void convert(ViewHolder holder, UsingStrategyVo usingStrategyVo, Boolean isSelectMode) {
                holder.setText(R.id.tv_template_name, usingStrategyVo.getTitle());
                holder.setText(R.id.tv_content, usingStrategyVo.getContent());
            }

            @Override
            public void onItemClick(UsingStrategyVo data, int position) {
                super.onItemClick(data, position);
            }
        };
        // The RecyclerView gets the wrapper from buildCommonEmptyAdapter, with the empty-list
        // message, rather than the bare adapter.
        mRecyView.setAdapter(buildCommonEmptyAdapter(mRecyclerAdapter, mRecyView, "没有攻略记录"));
    }

    @Override
    public void showDataList(List<UsingStrategyVo> dataList) {
        // Each call replaces the whole list through the inner adapter.
        mRecyclerAdapter.setData(dataList);
    }

    @Override
    public void showDetailPage(Bundle bundle) {

    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        finish();
    }

    /**
     * Gives the back button a pressed background while touched and clears it on release.
     */
    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mToolBar.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mToolBar.setBackgroundResource(R.color.transparent);
        }
        // The touch is not consumed, so the click handler toobarBack still fires.
        return false;
    }

    /****************************** 错误提示框***************************/
    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showProgress() {
        // An existing dialog is dismissed before a new one is made, so repeated calls do not stack
        // dialogs.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if(mLoadingDialogFragment.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        }else{
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Dismissal happens only while the dialog exists and is showing, so a call with no dialog,
        // or a second call, does nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The converter ties a subscription to this activity's lifecycle and disposes it on
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
