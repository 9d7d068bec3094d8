/*
 * Lists the user's sub-accounts and routes add, edit and disable actions to the presenter.
 * onCreate builds the list adapter once, and each onResume asks the presenter for the list again.
 * The result arrives in showDataList and replaces the adapter's rows, so coming back from the edit
 * screen shows fresh data. An edit tap goes to the presenter, which can answer through
 * showDetailPage to open the edit screen with a bundle. A disable tap must first pass a
 * confirmation dialog. onCreate calls initRecyclerView(mRecyView) straight after super.onCreate,
 * so the view fields must already be bound by then.
 */
package com.velvafen.tzb123.business.sonaccount.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.sonaccount.contract.SonAccountContract;
import com.velvafen.tzb123.business.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.business.sonaccount.presenter.SonAccountPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragmentBase;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.wrapper.DialogDefineClickListenerWrapper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

@CreatePresenter(SonAccountPresenter.class)
public class SonAccountActivity extends BaseActivity<SonAccountContract.IView, SonAccountPresenter> implements SonAccountContract.IView {
    /**
     * Bound to R.id.recy_view by SonAccountActivity_ViewBinding and set back to null by its
     * unbind.
     */
    public RecyclerView mRecyView;

    public ImageView toobarback;
    public TextView viewtitle;


    /**
     * Created in onCreate with null data, so the list starts empty until showDataList supplies
     * rows.
     */
    public BaseCommonRecyclerAdapter<SonAccountVo> mRecyclerAdapter;
    /**
     * Holds the most recent loading dialog so that dismissProgress can close it later.
     */
    public LoadingDialogFragmentBase mLoadingDialogFragment;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_son_account);
        ButterKnife.bind(this);
    }

    /**
     * Click handler for the add image. It opens the edit screen without extras, which puts that
     * screen in add mode.
     */
    public void addClick(View view){
        navigatorTo(SonAccountEditActivity.class);
    }

    // highlights the add button while it is pressed
    public boolean addonTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            add.setBackgroundResource(R.color.fanhuibg);
        }
        else if(event.getAction() == MotionEvent.ACTION_UP){
            add.setBackgroundResource(R.color.transparent);
        }
        // Returning false leaves the touch unconsumed, so the debounced click listener still
        // receives the tap.
        return false;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from SonAccountEditActivity, so changes
        // made there show up.
        getMvpPresenter().findSonAccount();
    }

    public ImageView add;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView(mRecyView);
        // The third argument is the initial data. Passing null means no rows until setData is
        // called.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<SonAccountVo>(
                this, R.layout.layout_item_son_account, null) {

            @Override
            public void convert(ViewHolder holder, final SonAccountVo vo, Boolean isSelect) {
                holder.setText(R.id.sub_account, vo.getSubAccount());
                holder.setText(R.id.sub_name, vo.getSubName());
                TextView tvDelStatus = (TextView) holder.getView(R.id.tv_del_status);
                // A status of 0 shows "[已停用]" (disabled) in red #ff7373. Any other value, for
                // example 1, shows "[正常]" (normal) in grey #666666.
                if(vo.getStatus()==0){
                    holder.setText(R.id.tv_del_status, "[已停用]");
                    tvDelStatus.setTextColor(Color.parseColor("#ff7373"));
                }else{
                    holder.setText(R.id.tv_del_status, "[正常]");
                    tvDelStatus.setTextColor(Color.parseColor("#666666"));
                }
                // The edit tap does not navigate directly. The presenter decides, and it can call
                // showDetailPage with a bundle for the edit screen.
                holder.setOnClickListener(R.id.tv_edit, v -> {
                    getMvpPresenter().updateSonAccount(vo);
                });
                holder.setOnClickListener(R.id.tv_del, v -> {
                    // delSonAccount runs only after the user confirms the "确定要停用嘛？" prompt.
                    showDelConfirmDialog(() -> getMvpPresenter().delSonAccount(vo) , "确定要停用嘛？");
                });


            }
        };
        // Wraps the adapter so that an empty list shows the "没有子账号记录" (no sub-account records)
        // message instead of blank space.
        mRecyView.setAdapter(buildCommonEmptyAdapter(mRecyclerAdapter, mRecyView, "没有子账号记录"));
    }

    public void toobarBack(View v) {
        onBackPressed();
    }

    // highlights the back button while it is pressed
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }
        else if(event.getAction() == MotionEvent.ACTION_UP){
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }
    @Override
    public void showDataList(List<SonAccountVo> data) {
        mRecyclerAdapter.setData(data);
    }

    @Override
    public void deleteData(SonAccountVo data) {

    }

    @Override
    public void showDetailPage(Bundle bundle) {
        // SonAccountEditActivity switches to edit mode whenever its intent carries extras. It
        // reads the record under the "SonAccountVo" key.
        navigatorTo(SonAccountEditActivity.class, bundle);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Confirming this hint finishes the activity, so any reported error ends the list screen.
        showHintDialog("提示", new SpannableString(msg), new DialogDefineClickListenerWrapper() {
            @Override
            public void onDefineClick() {
                finish();
            }
        });
    }

    @Override
    public void showProgress() {
        // Each call makes a new dialog and overwrites the stored reference. dismissProgress can
        // only close the latest one.
        mLoadingDialogFragment = LoadingDialogFragmentBase.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(mLoadingDialogFragment);
            ft.commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }


    }

    @Override
    public void dismissProgress() {
        // The field is null until the first showProgress. The dialog is dismissed only while it is
        // actually showing.
        if (mLoadingDialogFragment != null) {
            if (mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
                mLoadingDialogFragment.dismiss();
            }
        }
    }

    // subscriptions are disposed when the activity is destroyed
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams converted with this are disposed at ON_DESTROY, which stops results from
        // reaching a destroyed view.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
