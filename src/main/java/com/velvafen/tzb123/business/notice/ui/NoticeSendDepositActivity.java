/*
 * Lists pre-stored group notices, with each row showing a recipient count, a group title, the
 * template text and a send type, plus delete, edit and send actions. Edit, send and the add button
 * all open GroupNoticeActivity with send_pre_store set. They differ in iShowYuCunBtn and in
 * whether a stored group id, template id and title are passed. Typing in the search box runs a
 * presenter search on the text wrapped in % signs, and clearing the box reloads the full list. The
 * presenter reports back through showDataList, deleteDataState and sortNoticePrestore, and
 * sortNoticePrestore starts SaveDataToDbService.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.velvafen.tzb123.business.notice.contract.NoticeSendDepositContract;
import com.velvafen.tzb123.business.notice.presenter.NoticeSendDepositPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;
import com.velvafen.tzb123.source.database.table.PrestoreGroupTable;
import com.velvafen.tzb123.util.wrapper.TextWatcherWrapper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知模板预存
 */

@CreatePresenter(NoticeSendDepositPresenter.class)
public class NoticeSendDepositActivity extends BaseActivity<NoticeSendDepositContract.IView, NoticeSendDepositPresenter>
        implements NoticeSendDepositContract.IView {

    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.add)
    RelativeLayout add;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.toobarback)
    ImageView toobarback;

    LoadingDialogFragment mLoadingDialogFragment;
    /**
     * Starts with no rows; the recycler is given a wrapper built around it, while data changes go
     * through this reference.
     */
    private BaseCommonRecyclerAdapter<PrestoreGroupNoticeRelation> mRecyclerAdapter;
    @BindView(R.id.viewtitle)
    TextView viewtitle;

    private boolean isSyn=false;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_notice_send_deposit);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyView.setLayoutManager(layoutManager);

        mRecyclerAdapter = new BaseCommonRecyclerAdapter<PrestoreGroupNoticeRelation>(this, R.layout.layout_item_notice_send_deposit, null) {

            @Override
            public void convert(ViewHolder holder, final PrestoreGroupNoticeRelation data, Boolean aBoolean) {
                // Each row needs a non-null notice list and group table, since both are
                // dereferenced without a check.
                int numberNum = data.getNoticeList().size();
                PrestoreGroupTable groupTable = data.getGroupTable();

                NoticeTemplateTable template = data.getTemplate();

                holder.setText(R.id.tv_number, numberNum + "");
                holder.setText(R.id.tv_group_name, groupTable.getTitle());
                // With no template the content is blanked; otherwise company and content are
                // joined with no separator, so "A" and "B" give "AB".
                if (template != null) {
                    holder.setText(R.id.tv_content, template.getCompany() + template.getContent());
                } else {
                    holder.setText(R.id.tv_content, "");
                }

                groupTable.getSendtype();
                // 短信   群呼
                String type = "短信";
                // Send type 2 shows "群呼", 3 shows "短信+群呼", and any other value keeps "短信".
                if (groupTable.getSendtype() == 2) {
                    type = "群呼";
                }
                if (groupTable.getSendtype() == 3) {
                    type = "短信+群呼";
                }

                holder.setText(R.id.sendType, type);


                holder.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion goes to the presenter only after the user confirms; on success
                        // the row is removed through deleteDataState.
                        showDelConfirmDialog(() -> getMvpPresenter().delete(data));
                    }
                });


                holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //编辑预存
                        Bundle bundle = new Bundle();
                        // Editing passes the stored group's id, template id and title with
                        // iShowYuCunBtn true, so the pre-store button appears.
                        bundle.putBoolean("iShowYuCunBtn", true);
                        bundle.putBoolean("send_pre_store", true);
                        bundle.putLong("pre_store_id", data.getGroupTable().getId());
                        bundle.putLong("template_id", data.getGroupTable().getTemplate());
                        bundle.putString("pre_store_title", data.getGroupTable().getTitle());
                        Intent intent = new Intent();
                        intent.setClass(NoticeSendDepositActivity.this, GroupNoticeActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                holder.setOnClickListener(R.id.tv_fasong, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //发送预存
                        Bundle bundle = new Bundle();
                        // Sending passes the same extras as editing, except that iShowYuCunBtn is
                        // false.
                        bundle.putBoolean("iShowYuCunBtn", false);
                        bundle.putBoolean("send_pre_store", true);
                        bundle.putLong("pre_store_id", data.getGroupTable().getId());
                        bundle.putLong("template_id", data.getGroupTable().getTemplate());
                        bundle.putString("pre_store_title", data.getGroupTable().getTitle());
                        Intent intent = new Intent();
                        intent.setClass(NoticeSendDepositActivity.this, GroupNoticeActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });
            }
        };
        // The wrapper shows "没有通知模板记录" text without an image when there are no rows.
        mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "没有通知模板记录"));

        searchContent.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each edit searches as the user types, so "abc" becomes "%abc%"; emptying the box
                // reloads the full list instead.
                if (!TextUtils.isEmpty(s)) {
                    getMvpPresenter().conditionsSearch("%" + searchContent.getText().toString() + "%");
                } else {
                    getMvpPresenter().loadData();
                }
            }
        });
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Highlights the back icon while pressed and clears it on release; returning false keeps
        // the click handler working.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    //    ●	添加按钮，跳转到 新建群发文本窗口，带预存功能
    @OnClick(R.id.add)
    public void addClick() {
        // Adding carries no stored id or title, only isAddSenDeposit, so the target screen creates
        // a new entry.
        Bundle bundle = new Bundle();
        bundle.putBoolean("iShowYuCunBtn", true);
        bundle.putBoolean("send_pre_store", true);
        bundle.putBoolean("isAddSenDeposit", true);
        Intent intent = new Intent();
        intent.setClass(NoticeSendDepositActivity.this, GroupNoticeActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //●	查询按钮，根据关键字查询

    @OnClick(R.id.search)
    public void searchClick(View view) {
        // An empty box does nothing here, unlike the text watcher, which reloads everything when
        // the box is cleared.
        if (!TextUtils.isEmpty(searchContent.getText().toString())) {
            getMvpPresenter().conditionsSearch("%" + searchContent.getText().toString() + "%");
        }
    }

    @OnClick(R.id.paixu)
    public void paixuClick() {
        // Opens the separate screen used for reordering pre-stored notices.
        navigatorTo(NoticeSendDepositPaiXuActivity.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isSyn=false;
    }

    @Override
    public void sortNoticePrestore() {

        // SaveDataToDbService is started with LOAD_BASE_DATA set to 2.
        Intent intent = new Intent(this, SaveDataToDbService.class);
        intent.putExtra("LOAD_BASE_DATA", 2);
        startService(intent);
    }

    @Override
    public void deleteDataState(PrestoreGroupNoticeRelation data) {
        // Removes only the deleted row from the adapter, without reloading the list.
        mRecyclerAdapter.removeData(data);
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showDataList(List<PrestoreGroupNoticeRelation> data) {
        // Replaces all rows with the presenter's result, from both a full load and a search.
        mRecyclerAdapter.setData(data);
    }

    @Override
    public void showProgress() {
        // Any earlier loading dialog is dismissed before a new one is created and shown under the
        // "dialog" tag.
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
        // Dismisses only when the dialog exists and is showing, so a call without a prior
        // showProgress does nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first, so closing the screen never tries to unregister a subscriber
        // that was never added.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
