/*
 * Lets the user reorder notice templates by dragging rows. Each resume asks the shared presenter
 * for the list, and showDataList loads it into NoticeTemplatePaiXuAdapter. An ItemTouchHelper,
 * driven by INoticeTemplateCallback, handles the drag gestures, and a long press on an item gives
 * a short vibration. Both the back button and the complete button leave through onBackPressed.
 * sortTemplate starts SaveDataToDbService. The detail and delete callbacks do nothing on this
 * screen.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseResponseVo;
import com.velvafen.tzb123.business.notice.contract.NoticeTemplateContract;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateVo;
import com.velvafen.tzb123.business.notice.presenter.NoticeTemplatePresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.itemtouch.INoticeTemplateCallback;
import com.velvafen.tzb123.common.itemtouch.NoticeTemplatePaiXuAdapter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

@CreatePresenter(NoticeTemplatePresenter.class)
public class NoticeTemplatePaiXuActivity extends BaseActivity<NoticeTemplateContract.IView, NoticeTemplatePresenter>
        implements NoticeTemplateContract.IView{

    @BindView(R.id.recy_view)
    RecyclerView mRecyView;

    @BindView(R.id.toobarback)
    ImageView toobarback;

    @BindView(R.id.viewtitle)
    TextView viewtitle;

    @BindView(R.id.complete)
    TextView complete;

    private boolean mSelectTemplate;
    private NoticeTemplatePaiXuAdapter moveAdapter;
    /**
     * Built from a callback that holds both the adapter and this activity, so drag gestures on the
     * list reach the adapter through that callback.
     */
    private ItemTouchHelper itemTouchHelper;
    private Vibrator vibrator;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_notice_template_paixu);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the order reflects what the presenter currently returns.
        getMvpPresenter().getList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here and used by the long-press handler.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyView.setLayoutManager(layoutManager);
        moveAdapter=new NoticeTemplatePaiXuAdapter(this);

        INoticeTemplateCallback callback=new INoticeTemplateCallback(moveAdapter,this);
        itemTouchHelper=new ItemTouchHelper(callback);
        // Attaching this makes the rows draggable; the callback decides how moves are applied.
        itemTouchHelper.attachToRecyclerView(mRecyView);
        moveAdapter.setOnItemClickListener(new NoticeTemplatePaiXuAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view) {
                // Vibrates for 70 milliseconds as feedback when a row is long-pressed.
                vibrator.vibrate(70);
            }

            // Ordinary item clicks are ignored here.
            @Override
            public void onItemClick(View itemView, NoticeTemplatePaiXuAdapter.ViewName viewName, int position) {

            }
        });
    }



    /**
     * The back and complete buttons share this handler, so both leave through onBackPressed.
     */
    @OnClick({R.id.toobarback,R.id.complete})
    public void toobarBack(View view){
        onBackPressed();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent event) {
        // Tints the back button while pressed and clears it on release. Returning false lets the
        // click reach toobarBack.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @Override
    public void showDataList(List<NoticeTemplateVo> noticeTemplateVos) {
        // A non-empty list installs the drag adapter directly. A null or empty list installs the
        // adapter wrapped by buildNoticeQueryAdapterNoImage with the empty-records text. The
        // adapter is set again on every call, so each reload replaces whatever was set before.
        if(noticeTemplateVos!=null&&noticeTemplateVos.size()>0){
            moveAdapter.setData(noticeTemplateVos);
            mRecyView.setAdapter(moveAdapter);
        }else{
            mRecyView.setAdapter(buildNoticeQueryAdapterNoImage(moveAdapter, mRecyView, "没有通知模板记录"));
        }
    }

    /**
     * No-op: this screen has no detail page.
     */
    @Override
    public void showDetailPage(Bundle bundle) {

    }

    /**
     * No-op: this screen offers no delete.
     */
    @Override
    public void deleteDataState(BaseResponseVo responseVo, NoticeTemplateVo noticeTemplateVo) {

    }

    @Override
    public void sortTemplate() {
        // Starts SaveDataToDbService with LOAD_BASE_DATA set to 1.
        Intent intent = new Intent(this,SaveDataToDbService.class);
        intent.putExtra("LOAD_BASE_DATA",1);
        startService(intent);
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }


    /**
     * Holds the loading dialog last shown, so dismissProgress can close it.
     */
    LoadingDialogFragment mLoadingDialogFragment;

    @Override
    public void showProgress() {
        // The old dialog is dismissed before a new one is created, so repeated calls don't leave
        // extra dialogs open.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment=LoadingDialogFragment.newInstance();
        if(mLoadingDialogFragment.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        }else{
            mLoadingDialogFragment.show(getSupportFragmentManager(),"dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Dismisses only a dialog that exists and is currently showing; otherwise nothing happens.
        if(mLoadingDialogFragment!=null&&mLoadingDialogFragment.getDialog()!=null&&mLoadingDialogFragment.getDialog().isShowing()){
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx subscriptions converted with this are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
