/*
 * Shows SonAccountVo records in a RecyclerView and routes each row's edit and disable actions to
 * SonAccountPresenter. The add button and the presenter's showDetailPage callback both open
 * SonAccountEditActivity. The list is requested again through findSonAccount on every onResume, so
 * returning from the edit screen reloads it. The presenter answers through the view contract:
 * showDataList for results, showErrorMsg for failures, and showProgress and dismissProgress around
 * work. Rx streams converted with bindAutoDispose are disposed when the activity reaches
 * ON_DESTROY.
 */
package com.velvafen.tzb123.business.mine.sonaccount.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.mine.sonaccount.contract.SonAccountContract;
import com.velvafen.tzb123.business.mine.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.business.mine.sonaccount.presenter.SonAccountPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

@CreatePresenter(SonAccountPresenter.class)
public class SonAccountActivity extends BaseActivity<SonAccountContract.IView, SonAccountPresenter>
        implements SonAccountContract.IView{


    @BindView(R.id.toobarback)
    ImageView toobarback;

    @BindView(R.id.viewtitle)
    TextView viewtitle;

    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.recy_view)
    RecyclerView mRecyView;

    private BaseCommonRecyclerAdapter<SonAccountVo> mRecyclerAdapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_son_account);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // layout just inflated; the bound fields stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RecyclerView is set up before the adapter is attached in the step below.
        initRecyclerView(mRecyView);
        // The adapter starts with a null list; rows only appear once showDataList hands it data.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<SonAccountVo>(this,
                R.layout.layout_item_son_account, null) {
            @Override
            public void convert(ViewHolder holder, SonAccountVo sonAccountVo, Boolean isItemOdd) {
                holder.setText(R.id.sub_account,sonAccountVo.getSubAccount());
                holder.setText(R.id.sub_name,sonAccountVo.getSubName());
                TextView statustv = holder.getView(R.id.tv_del_status);
                // Status 0 gets the first label in red (#ff7373), and any other value, negatives
                // included, gets the second in grey. Both branches set text and colour because
                // recycled holders keep the previous row's values.
                if(sonAccountVo.getStatus() == 0){
                    holder.setText(R.id.tv_del_status,"[已停用]");
                    statustv.setTextColor(Color.parseColor("#ff7373"));
                }else{
                    holder.setText(R.id.tv_del_status,"[正常]");
                    statustv.setTextColor(Color.parseColor("#666666"));
                }

                holder.setOnClickListener(R.id.tv_edit,v -> {
                    // Each lambda captures the item bound in this convert call, so a recycled
                    // holder acts on its current row.
                    getMvpPresenter().updateSonAccount(sonAccountVo);
                });

                holder.setOnClickListener(R.id.tv_del,v -> {
                    // delSonAccount runs only from the confirm callback, after the user accepts
                    // the dialog.
                    showDelConfirmDialog(() -> getMvpPresenter().delSonAccount(sonAccountVo),"确定要停用嘛？");
                });
            }
        };
        // The adapter is wrapped with an empty-list message before being set, but mRecyclerAdapter
        // remains the instance that showDataList feeds.
        mRecyView.setAdapter(buildCommonEmptyAdapter(mRecyclerAdapter, mRecyView, "没有子账号记录"));

    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent motionEvent){
        // The highlight is set on press and cleared on release. Returning false leaves the event
        // unconsumed, so the click binding still calls toobarBack.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view){
        this.finish();
    }

    @OnTouch(R.id.add)
    public boolean addonTouch(View view, MotionEvent motionEvent){
        // Same press highlight as the back button; returning false lets addClick still fire.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            add.setBackgroundResource(R.color.fanhuibg);
        }else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
            add.setBackgroundResource(R.color.transparent);
        }
        return false;
    }


    @OnClick(R.id.add)
    public void addClick(View view){
        navigatorTo(SonAccountEditActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate and each return from the
        // edit screen.
        getMvpPresenter().findSonAccount();
    }

    @Override
    public void showDataList(List<SonAccountVo> sonAccountVos) {
        // Replaces the whole adapter data set with the presenter's list.
        mRecyclerAdapter.setData(sonAccountVos);
    }

    @Override
    public void deleteData(SonAccountVo sonAccountVo) {

    }

    @Override
    public void showDetailPage(Bundle bundle) {
        navigatorTo(SonAccountEditActivity.class,bundle);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Any error message closes this screen once the hint dialog's callback runs.
        showHintDialog("提示",new SpannableString(msg),() ->{
            this.finish();
        });
    }

    LoadingDialogFragment mLoadingDialogFragment;

    //默认Loading加载进度条
    @Override
    public void showProgress() {
        // The previous loading dialog is dismissed first so that only the newest instance is
        // tracked here.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(mLoadingDialogFragment).commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Dismisses only a dialog that exists and is showing, so calling this before showProgress,
        // or twice, does nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
