/*
 * Shows a three-column grid of express companies grouped under section headers, and hands the
 * tapped company's title to the presenter before closing. onCreate builds the grid and a section
 * adapter whose headers come from each company's initial. The presenter later fills the grid
 * through showDataList and toggles a loading dialog through showLoadHint and hideLoadHint. The
 * back arrow closes the screen and tints its background while it is pressed.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.contract.ExpressCompanyContract;
import com.velvafen.tzb123.business.toolbox.model.ExpressCompanyVo;
import com.velvafen.tzb123.business.toolbox.presenter.ExpressCompanyPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseSectionRecyclerAdapterBaseBase;
import com.velvafen.tzb123.common.listadapter.base.ItemType;
import com.velvafen.tzb123.common.listadapter.base.SectionSupport;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 选择快递公司页面
 */
@CreatePresenter(ExpressCompanyPresenter.class)
public class ExpressCompanyActivity extends BaseActivity<ExpressCompanyContract.IView, ExpressCompanyPresenter> implements ExpressCompanyContract.IView{
    @BindView(R.id.ry_list)
    RecyclerView mRyList;
    @BindView(R.id.toobarback)
    ImageView toobarback;

    /**
     * Kept as a field because the list is given the result of buildCommonEmptyAdapter, not this
     * adapter itself. Data updates and the span lookup go to this section adapter.
     */
    private BaseSectionRecyclerAdapterBaseBase<ExpressCompanyVo> mRecyclerAdapter;
    /**
     * Holds the latest loading dialog, or null before the first showLoadHint; hideLoadHint reads
     * it.
     */
    LoadingDialogFragment mLoadingDialogFragment;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_express_company);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mRyList is used right after this call, so the ButterKnife binding in initContentView
        // must already have run; otherwise the list is still null here.
        super.onCreate(savedInstanceState);

        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Section headers take all three spans, so each one fills a full row, while each
                // company takes one span. For example, a header at position 0 fills row one and
                // positions 1 to 3 share row two.
                return mRecyclerAdapter.getItemViewType(position)== ItemType.SECTION_ITEM_TYPE.ordinal() ? 3 : 1;
            }
        });
        mRyList.setLayoutManager(layoutManager);
        BaseSectionRecyclerAdapterBaseBase<ExpressCompanyVo> recyclerAdapter = new BaseSectionRecyclerAdapterBaseBase<ExpressCompanyVo>(this, R.layout.layout_item_express_company, null, new SectionSupport<ExpressCompanyVo>() {
            @Override
            public String getTitle(ExpressCompanyVo expressCompanyVo) {

                // Each company's initial becomes the section title that is written into
                // tv_company_head.
                return expressCompanyVo.getInitial();
            }

            @Override
            public int getSectionHeaderLayoutId() {
                return R.layout.layout_head_express_company;
            }
            @Override
            public int getSectionTitleTextViewId() {
                return R.id.tv_company_head;
            }
        }) {
            @Override
            public void convert(ViewHolder holder, ExpressCompanyVo expressCompanyVo, Boolean isRead) {
                holder.setText(R.id.tv_company,expressCompanyVo.getTitle());
            }

            @Override
            public void onItemClick(ExpressCompanyVo data, int position) {
                super.onItemClick(data, position);
                // Only the title is passed on, and the screen then finishes, so one tap reports
                // one choice and returns to the previous screen.
                getMvpPresenter().onSelected(data.getTitle());
                finish();
            }
        };

        // Assigned before the list gets its adapter, because the span lookup above reads
        // mRecyclerAdapter as soon as layout starts.
        mRecyclerAdapter = recyclerAdapter;
        mRyList.setAdapter(buildCommonEmptyAdapter(recyclerAdapter,mRyList,"没有签名记录"));
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        finish();
    }
    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent event){
        // Only ACTION_DOWN and ACTION_UP change the tint. Returning false leaves the event
        // unconsumed, so the view still treats it as a click and toobarBack runs.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }


    @Override
    public void showLoadHint() {
           // Any earlier dialog is dismissed first so repeated calls do not stack dialogs. The
           // state-loss variant avoids an exception when the activity state has already been
           // saved.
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
    public void hideLoadHint() {
        // Does nothing when no dialog was ever created or the dialog is not showing, so it can be
        // called without a prior showLoadHint.
        if (mLoadingDialogFragment != null)
            if (mLoadingDialogFragment.getDialog() != null)
                if (mLoadingDialogFragment.getDialog().isShowing()) {
                    mLoadingDialogFragment.dismiss();
                }

    }

    @Override
    public void showDataList(List<ExpressCompanyVo> list) {

        mRecyclerAdapter.setData(list);
    }

    @Override
    public void showError(String err) {
        showErrorAlertDialog(err);
    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx subscriptions that use this converter are disposed when the activity reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
