/*
 * Lists notice templates and lets the user search, add, edit, delete or reorder them, or pick one
 * when the screen is opened in selection mode. Each resume asks the presenter for the full list.
 * The presenter answers through the contract callbacks below: showDataList fills the adapter,
 * deleteDataState removes a row, and showDetailPage opens the editor. Typing in the search box
 * switches between a filtered query and the full list. In selection mode, tapping an approved
 * template stores it in MMKV, posts it on the LiveDataBus channel "select_template" and closes the
 * screen.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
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
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.velvafen.tzb123.util.wrapper.TextWatcherWrapper;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

@CreatePresenter(NoticeTemplatePresenter.class)
public class NoticeTemplateActivity extends BaseActivity<NoticeTemplateContract.IView, NoticeTemplatePresenter>
        implements NoticeTemplateContract.IView {


    @BindView(R.id.recy_view)
    RecyclerView mRecyView;

    private BaseCommonRecyclerAdapter<NoticeTemplateVo> mRecyclerAdapter;
    /**
     * True only when the launching extras carry select_template=true. It turns a tap on a row's
     * content from opening the detail page into returning that template.
     */
    private boolean mSelectTemplate;
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.viewtitle)
    TextView viewtitle;
    @BindView(R.id.add)
    RelativeLayout add;
    @BindView(R.id.paixu)
    ImageView paixu;
    @BindView(R.id.search_content)
    EditText searchContent;

    @Override
    protected void initContentView() {
        // ButterKnife.bind must come after setContentView, because it looks up the bound views
        // inside the layout inflated here.
        setContentView(R.layout.activity_notice_template);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not just on create, so changes made in the editor or the sort
        // screen show up when the user comes back.
        getMvpPresenter().getList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getExtras();
        if (bundle != null) {
            // The title is replaced whenever any extras bundle is present, whatever the
            // select_template value is.
            mSelectTemplate = bundle.getBoolean("select_template", false);
            viewtitle.setText("选择通知模板");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyView.setLayoutManager(layoutManager);
        // Starts with no data; showDataList supplies the rows once the presenter answers.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<NoticeTemplateVo>(this, R.layout.layout_item_notice_template, null) {
            @Override
            public void convert(ViewHolder viewHolder, NoticeTemplateVo noticeTemplateVo, Boolean checked) {
                // The company name is shown in 【】 brackets in front of the content, for example
                // company "A" and content "B" display as 【A】B.
                viewHolder.setText(R.id.tv_content,"【"+noticeTemplateVo.getCompany()+"】"+noticeTemplateVo.getContent());
                viewHolder.setText(R.id.tv_template_name, noticeTemplateVo.getTitle());
                viewHolder.setText(R.id.tv_template_name, noticeTemplateVo.getTitle());
                // Status 1 and 2 hide the status label; status 3 shows a red (#ff4d4d) rejection
                // text built with Html.fromHtml.
                int utStatus=noticeTemplateVo.getUtStatus();
                if (utStatus==1){
                    viewHolder.setVisible(R.id.template_status,View.GONE);
                    viewHolder.setText(R.id.template_status,"");
                }else if (utStatus==2){
                    viewHolder.setVisible(R.id.template_status,View.GONE);
                }else if (utStatus==3){
                    viewHolder.setVisible(R.id.template_status,View.VISIBLE);
                    String color = "审核未通过";
                    viewHolder.setText(R.id.template_status, Html.fromHtml(String.format("<font color='#ff4d4d'>%1$s</font>", color)));
                }
                // Deletion runs only after the confirm dialog. The presenter's result comes back
                // in deleteDataState with the same item.
                viewHolder.setOnClickListener(R.id.tv_del, view -> showDelConfirmDialog(() -> getMvpPresenter().delTemplate(noticeTemplateVo)));
                viewHolder.setOnClickListener(R.id.tv_content, view -> {
                    if (mSelectTemplate) {
                        // Only status 1 or 2 can be chosen; any other status goes to the error
                        // dialog instead.
                        if(noticeTemplateVo.getUtStatus()==2||noticeTemplateVo.getUtStatus()==1){
                            // The JSON copy is written before the bus post and before finish, so a
                            // listener that reads MMKV when the event arrives finds the new value.
                            MMKV.defaultMMKV().encode("NOTICE_TEMPLETE",GsonUtil.toJosn(noticeTemplateVo));
                            LiveDataBus.get()
                                    .with("select_template", NoticeTemplateVo.class)
                                    .postValue(noticeTemplateVo);
                            finish();
                        }else {
                            String color = "";
                            if (noticeTemplateVo.getUtStatus()==3)
                                color = "模板未通过人工审核，无法使用，如有疑问请关注公众号联系在线客服。";
                            else
                                color = "";
                            showErrorMsg(color);
                        }
                    } else {
                        getMvpPresenter().showTemplateDetail(noticeTemplateVo);
                    }
                });
                // The edit button opens the detail page even in selection mode, unlike the content
                // tap.
                viewHolder.setOnClickListener(R.id.tv_edit, view -> getMvpPresenter().showTemplateDetail(noticeTemplateVo));
            }
        };
        // The adapter is wrapped by buildEmptyAdapterNoImage together with the text to show when
        // there are no template records.
        mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "没有通知模板记录"));
        searchContent.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit re-queries. Non-empty text is wrapped in % on both sides, so "ab" is
                // sent as "%ab%", while clearing the box reloads the whole list.
                if(!TextUtils.isEmpty(s)){
                    getMvpPresenter().conditionsSearch("%"+searchContent.getText().toString()+"%");
                }else{
                    getMvpPresenter().getList();
                }

            }
        });
    }




    @OnClick(R.id.search)
    public void searchClick(View view){
        // An empty box is ignored here because the text watcher has already reloaded the full list
        // for that case.
        if(!TextUtils.isEmpty(searchContent.getText().toString())){
            getMvpPresenter().conditionsSearch("%"+searchContent.getText().toString()+"%");
        }
    }

    @OnClick(R.id.paixu)
    public void paixuClick(View view){
        navigatorTo(NoticeTemplatePaiXuActivity.class);
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view){
        finish();
    }

    /**
     * The back button is tinted on press and cleared on release. Returning false leaves the event
     * unconsumed, so toobarBack still receives the click.
     */
    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }


    @OnClick(R.id.add)
    public void addToobarBack(View view){
        Bundle bundle=new Bundle();
        // Tells the editor it was opened from this list to create a new template.
        bundle.putBoolean("isRetuenTemplete",true);
        navigatorTo(NoticeTemplateAddAndUpdateActivity.class,bundle);
    }


    @Override
    public void showDataList(List<NoticeTemplateVo> noticeTemplateVos) {
        mRecyclerAdapter.setData(noticeTemplateVos);
    }

    @Override
    public void showDetailPage(Bundle bundle) {
        navigatorTo(NoticeTemplateAddAndUpdateActivity.class, bundle);
    }

    @Override
    public void deleteDataState(BaseResponseVo responseVo, NoticeTemplateVo noticeTemplateVo) {
        // Status 1 means the delete succeeded; only that item is removed locally, without
        // reloading the list. Any other status shows the server's message.
        if (responseVo.getStatus() == 1) {
            mRecyclerAdapter.removeData(noticeTemplateVo);
        } else {
            showErrorMsg(responseVo.getMsg());
        }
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
        // Any earlier dialog is dismissed before a new one is made, so repeated calls don't stack
        // dialogs.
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
    public void dismissProgress() {
        // The dialog is dismissed only if it was created, has a Dialog, and that Dialog is still
        // showing; otherwise the call does nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
