/*
 * Screen that shows the usage-guide list. The presenter named in the annotation fetches the list
 * and drives this screen through the contract: showProgress and dismissProgress wrap the request,
 * showDataList fills the adapter, and showErrorMsg opens an alert. The toolbar and list fields are
 * filled when ButterKnife.bind runs in initContentView. onCreate uses mRecyView right after
 * super.onCreate, so that binding must have run by then.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.notice.contract.UsingStrategyContract;
import com.velvafen.tzb123.business.notice.model.UsingStrategyVo;
import com.velvafen.tzb123.business.notice.presenter.UsingStrategyPresenter;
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
 * 功能：使用攻略
 */
@CreatePresenter(UsingStrategyPresenter.class)
public class UsingStrategyActivity extends BaseActivity<UsingStrategyContract.IView, UsingStrategyPresenter>
        implements UsingStrategyContract.IView {

    public ImageView mToolBar;
    public RecyclerView mRecyView;
    /**
     * Created in onCreate with no rows and wrapped in an empty-state adapter before it is set on
     * the list. showDataList later replaces its rows.
     */
    public BaseCommonRecyclerAdapter<UsingStrategyVo> mRecyclerAdapter;
    /**
     * Keeps the latest loading dialog so that dismissProgress can close it. Each showProgress
     * replaces it with a new instance.
     */
    public LoadingDialogFragment mLoadingDialogFragment;


    // 绑定到页面生命周期，ON_DESTROY 时自动解除订阅
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showDetailPage(Bundle args) {
    }

    /**
     * Builds a fresh loading dialog on every call. The isAdded check chooses between removing it
     * in a transaction and showing it under the tag "dialog".
     */
    @Override
    public void showProgress() {
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if(mLoadingDialogFragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(mLoadingDialogFragment);
            ft.commit();
        }else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Dismisses only when a dialog exists and is on screen. A call made before showProgress, or a
     * repeated call, does nothing.
     */
    @Override
    public void dismissProgress() {
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null
                && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showErrorAlertDialog(errorMsg);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_notice_using_strategy);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyView.addItemDecoration(new RclDividerItemDecoration(this));
        initRecyclerView(mRecyView);

        // Each row binds the entry's title and content into the item layout. The adapter starts
        // with a null list, and item clicks fall through to the base adapter's handling.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<UsingStrategyVo>(UsingStrategyActivity.this, R.layout.layout_item_notice_using_strategy, null) {
            @Override
            public void convert(ViewHolder holder, UsingStrategyVo item, Boolean isSelected) {
                holder.setText(R.id.tv_template_name, item.getTitle());
                holder.setText(R.id.tv_content,item.getContent());
            }

            @Override
            public void onItemClick(UsingStrategyVo o, int position) {
                super.onItemClick(o, position);
            }
        };
        // The list gets the wrapping adapter, which is given the empty-state text along with the
        // real adapter.
        mRecyView.setAdapter(buildCommonEmptyAdapter(mRecyclerAdapter, mRecyView,"没有攻略记录"));


    }

    @Override
    public void showDataList(List<UsingStrategyVo> usingStrategyVoList) {
        // Passes the presenter's list straight to the adapter, which decides how a null or empty
        // list is shown.
        mRecyclerAdapter.setData(usingStrategyVoList);
    }

    /**
     * The view binding wires this to the toolbar back image. A press tints the image's background
     * and a release clears it. Returning false leaves the event unconsumed, so the click listener
     * still runs.
     */
    public boolean onTouch(View v, MotionEvent event){
        if(event.getAction()==MotionEvent.ACTION_DOWN) {
            mToolBar.setBackgroundResource(R.color.fanhuibg);
        }else if(event.getAction()==MotionEvent.ACTION_UP){
            mToolBar.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    /**
     * Click handler for the toolbar back image; it acts the same as the system back button.
     */
    public void toobarBack(View v){
        onBackPressed();
    }

}
