/*
 * Shows the customer list in a RecyclerView and routes row actions to the presenter. The presenter
 * pushes results back through the view callbacks, which update the shared adapter or open
 * CustomerEditActivity. Deleting a row first asks for confirmation in a dialog. Editing a row
 * passes the row to the presenter, and the Add button opens the edit screen with no extras.
 * Progress and error dialogs are shown and dismissed by the presenter through the IView methods.
 */
package com.velvafen.tzb123.business.notice.customer.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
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
import com.velvafen.tzb123.business.notice.customer.contract.CustomerContract;
import com.velvafen.tzb123.business.notice.customer.presenter.CustomerPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.view.RclDividerItemDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(CustomerPresenter.class)
public class CustomerActivity extends BaseActivity<CustomerContract.IView, CustomerPresenter> implements CustomerContract.IView {

    /**
     * Created in onCreate, so showDataList and deleteData must not run before onCreate has
     * finished.
     */
    private BaseCommonRecyclerAdapter<CustomerTable> mRecyclerAdapter;
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.viewtitle)
    TextView viewtitle;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    LoadingDialogFragment mLoadingDialogFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_customer);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout that was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lines below dereference mRecyView, so the binding in initContentView must have run
        // by the time super.onCreate returns.
        mRecyView.addItemDecoration(new RclDividerItemDecoration(this));
        initRecyclerView(mRecyView);
        // Starts with null data, so no rows appear until showDataList supplies a list.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<CustomerTable>(this, R.layout.layout_item_customer, null){
            @Override
            public void convert(ViewHolder holder, CustomerTable customerVO, Boolean bol) {
                holder.setText(R.id.top_phone,customerVO.getPhone());
                holder.setText(R.id.top_name,customerVO.getName());

                // The bound row object is captured here, so Delete and Edit act on the customer
                // shown in this row at bind time; delCustomer runs only if the dialog is
                // confirmed.
                holder.setOnClickListener(R.id.tv_del,view -> showDelConfirmDialog(() -> {
                    getMvpPresenter().delCustomer(customerVO);
                }));
                holder.setOnClickListener(R.id.tv_edit,view -> {
                    getMvpPresenter().edit(customerVO);
                });

                String phone = customerVO.getPhone();
                formatPhone(phone);

            }
        };
        // The RecyclerView gets the adapter returned by buildCommonEmptyAdapter, with the text
        // shown when there are no customers, but data changes still go through mRecyclerAdapter.
        mRecyView.setAdapter(buildCommonEmptyAdapter(mRecyclerAdapter, mRecyView, "没有客户记录"));
    }



    @Override
    public void showDataList(List<CustomerTable> list) {
        mRecyclerAdapter.setData(list);
    }

    @Override
    public void deleteData(CustomerTable customerVO) {
        // Removes the row by matching the object, not by position.
        mRecyclerAdapter.removeData(customerVO);
    }

    @Override
    public void showEditPage(Bundle bundle) {
        // Edit opens CustomerEditActivity with the presenter's bundle, while the Add button opens
        // it with no bundle.
        navigatorTo(CustomerEditActivity.class, bundle);
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showProgress() {
        // Closes any earlier loading dialog before replacing the reference, so repeated
        // showProgress calls do not leave one open and unreachable.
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
        // Does nothing if no dialog was made or it is already closed, so a dismiss without a
        // matching show is harmless.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        this.finish();
    }
    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Darkens the back button while pressed and clears it on release.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        // Returning false leaves the event unconsumed, so the click binding still calls
        // toobarBack.
        return false;
    }

    @OnClick(R.id.add)
    public void addToobarBack(View view) {
        navigatorTo(CustomerEditActivity.class);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so destroying an activity that never subscribed is a
        // no-op.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this stop when the activity reaches ON_DESTROY, so presenter
        // callbacks do not arrive after the screen is gone.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
