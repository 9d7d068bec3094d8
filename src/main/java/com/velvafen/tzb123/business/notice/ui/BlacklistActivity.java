/*
 * Shows and edits a blacklist of phone numbers held as CustomerTable rows. The list is reloaded
 * from the presenter every time the screen resumes. Adding a number first checks the input, then
 * asks the presenter for any existing customer with that phone. The presenter answers through
 * showPhoneType, which either saves the number straight away or asks before overwriting a contact
 * or an old customer. Row deletes are confirmed in a dialog, and the view removes the row from the
 * adapter when told to.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.notice.contract.BlacklistContract;
import com.velvafen.tzb123.business.notice.presenter.BlacklistPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.util.PhoneUtil;
import com.velvafen.tzb123.view.RclDividerItemDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(BlacklistPresenter.class)
public class BlacklistActivity extends BaseActivity<BlacklistContract.IView, BlacklistPresenter> implements BlacklistContract.IView {

    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.viewtitle)
    TextView viewtitle;
    @BindView(R.id.add)
    Button add;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.phone)
    EditText phone;
    private BaseCommonRecyclerAdapter<CustomerTable> mRecyclerAdapter;
    /**
     * A new instance replaces this on every showProgress, so only the latest dialog can be
     * dismissed.
     */
    LoadingDialogFragment mLoadingDialogFragment;

    @Override
    public void onResume() {
        super.onResume();
        getMvpPresenter().getList();
    }

    private boolean isSyn = false;
    @Override
    protected void onRestart() {
        super.onRestart();
        isSyn = false;
        // Android calls onResume after onRestart, so on a restart the list is requested both here
        // and in onResume.
        getMvpPresenter().getList();
    }



    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_notice_blacklist);
        // Binding has to follow setContentView because view lookups search the layout that was
        // just inflated.
        ButterKnife.bind(this);

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRecyView.addItemDecoration(new RclDividerItemDecoration(this));
        //设置recyclerview的属性
        initRecyclerView(mRecyView);

        //创建recyclerviewadapter
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<CustomerTable>(this,R.layout.layout_item_notice_blacklist,null){
            @Override
            public void convert(ViewHolder holder, CustomerTable blacklistVO, Boolean isScrolling) {
                 holder.setText(R.id.ub_phone,blacklistVO.getPhone());
                 holder.setOnClickListener(R.id.tv_del,view -> {
                     showDelConfirmDialog(() -> {
                         getMvpPresenter().deleteItem(blacklistVO);
                     });
                 });
            }
        };
        // Wraps the adapter so the text "没有黑名单记录" appears when the list is empty.
        mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter,mRecyView,"没有黑名单记录"));
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        // Switches the back button background on press and release. Returning false lets the click
        // listener still receive the event, so toobarBack runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        finish();
    }

    @OnClick(R.id.add)
    public void addClick() {
        // The input is trimmed for the checks. Empty input and numbers rejected by
        // PhoneUtil.isPhone stop here, before any lookup.
        String phoneNum = phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showErrorAlertDialog("请输入手机号码");
            return;
        }
        if (!PhoneUtil.isPhone(phoneNum)) {
            showErrorAlertDialog("请输入正确的手机号码");
            return;
        }
        //查询该号码已有的客户类型
        getMvpPresenter().getCustomerByPhone(phoneNum);
    }

    /**
     * A null customer means the phone is unknown, so it is saved directly. Photo type 2 only shows
     * a toast that the number is already blacklisted. Type 3 asks for confirmation and then
     * removes the contact by phone and id. Type 1 asks for confirmation and then saves. Any other
     * value does nothing.
     */
    @Override
    public void showPhoneType(CustomerTable customerTable) {
        if (customerTable!=null){
            if (customerTable.getPhotoType() == 2){
                BaseToast.getToast().showMessage(this,"黑名单号码已存在");
            }else if (customerTable.getPhotoType() == 3){
                    showDelConfirmDialog(() -> {
                        getMvpPresenter().deleteContactByPhone(customerTable.getPhone(),customerTable.getId());
                    },"该号码为联系人号码,是否覆盖？");

            }else if (customerTable.getPhotoType() == 1){
                showDelConfirmDialog(() -> {
                    // The phone field is read again when the user confirms, without trimming, and
                    // is saved with the fixed strings "name" and "remark".
                    getMvpPresenter().save(phone.getText().toString(),"name","remark");
                },"该号码为老客户,是否覆盖？");
            }
        }else {
            getMvpPresenter().save(phone.getText().toString(),"name","remark");
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showList(List<CustomerTable> list) {
        // Clears the input on every list load, including the reload that follows a successful
        // save.
        phone.setText("");
        mRecyclerAdapter.setData(list);
    }

    @Override
    public void deleteItem(CustomerTable table) {
        mRecyclerAdapter.removeData(table);
    }

    @Override
    public void onSuccess() {
        // A successful presenter action triggers a full reload rather than a local update.
        getMvpPresenter().getList();
    }

    @Override
    public void showProgress() {
        // Any earlier dialog is dismissed before a fresh one is shown under the tag "dialog".
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        }else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Does nothing when no dialog exists or it is no longer showing.
        if (mLoadingDialogFragment!=null&&mLoadingDialogFragment.getDialog()!=null&&mLoadingDialogFragment.getDialog().isShowing()){
            mLoadingDialogFragment.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions bound with this converter are disposed when the activity reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
