/*
 * Shows customer contact records in a list that is filtered by a star group picked from a popup
 * and by a search key typed in mEdKey. Both inputs go through the presenter's findCustomer, and
 * the presenter answers through showDataList, deleteData, showEditPage and the progress methods. A
 * drop-down menu offers adding a record or syncing. Syncing starts SaveDataToDbService, and its
 * outcome comes back as an EventBus String that reloads the list with the current filter. onCreate
 * needs the ButterKnife fields to be filled before it touches mRecyView, courierView and mEdKey.
 */
package com.velvafen.tzb123.business.customer.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.customer.contract.CustomerContract;
import com.velvafen.tzb123.business.customer.presenter.CustomerPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragmentBase;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.util.tool.DensityUtil;
import com.velvafen.tzb123.common.util.tool.NetWorkUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.velvafen.tzb123.source.database.table.ContactTable;
import com.velvafen.tzb123.util.wrapper.TextWatcherWrapper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The annotation names CustomerPresenter as the class behind getMvpPresenter(), which every query,
 * delete and edit below goes through.
 */
@CreatePresenter(value = CustomerPresenter.class)
public class CustomerActivity extends BaseActivity<CustomerContract.IView, CustomerPresenter> implements CustomerContract.IView {


    /**
     * Created in onCreate with no data; showDataList replaces its whole list and deleteData drops
     * one record.
     */
    public BaseCommonRecyclerAdapter<ContactTable> mRecyclerAdapter;
    /**
     * Replaced on every showProgress call, so dismissProgress only ever closes the most recently
     * created dialog.
     */
    public LoadingDialogFragmentBase mLoadingDialogFragment;
    public ImageView toobarback;
    public TextView viewtitle;
    public ImageView add;
    /**
     * The drop-down menu; the add and llMenu clicks toggle it, and choosing add or sync hides it
     * again.
     */
    public FrameLayout llMenu;
    public LinearLayout tvAdd;
    public LinearLayout tvSyn;
    public RecyclerView mRecyView;

    /**
     * Its text is the current star filter label, which findByKey turns back into a group number
     * through getGroup; any text that is not a star label means group 0.
     */
    public TextView courierView;
    /**
     * Rebuilt from scratch on every click of the courier view.
     */
    public PopupWindow typeSelectPopup;
    public ArrayAdapter<String> testDataAdapter;

    public EditText mEdKey;
    /**
     * Set true only when a sync is actually started and set false when the add page is opened;
     * eventBusReceiver shows its toasts only while it is true.
     */
    public boolean isSyn = false;


    @Override
    public void initContentView() {
        // The layout must be set before ButterKnife.bind, because the binding looks views up in
        // the window's decor view.
        setContentView(R.layout.activity_customer);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so eventBusReceiver gets the sync outcome; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initRecyclerView(mRecyView);
        // Starts with null data, so the list stays empty until the presenter calls showDataList.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<ContactTable>(this, R.layout.layout_item_customer, null) {
            @Override
            public void convert(ViewHolder holder, ContactTable dataModel, Boolean isChecked) {
                ContactTable mDataModel = dataModel;
                // Name and phone are joined with no separator.
                holder.setText(R.id.top_name, mDataModel.getName() + mDataModel.getPhone());
                holder.setText(R.id.top_time, DateUtil.timestampToStringShifen(mDataModel.getTime()));
                holder.setText(R.id.bottom, mDataModel.getRemark());
                TextView tv = holder.getView(R.id.top_img);

                Drawable drawable = null;
                // Groups 1 to 5 each show the badge view with their own drawable; any other value,
                // for example 0, hides the view and leaves drawable null.
                if (mDataModel.getGroup() == 1) {
                    tv.setVisibility(View.VISIBLE);
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.khgl_xj1, null);
                } else if (mDataModel.getGroup() == 2) {
                    tv.setVisibility(View.VISIBLE);
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.khgl_xj2, null);
                } else if (mDataModel.getGroup() == 3) {
                    tv.setVisibility(View.VISIBLE);
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.khgl_xj3, null);
                } else if (mDataModel.getGroup() == 4) {
                    tv.setVisibility(View.VISIBLE);
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.khgl_xj4, null);
                } else if (mDataModel.getGroup() == 5) {
                    tv.setVisibility(View.VISIBLE);
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.khgl_xj5, null);
                } else {
                    tv.setVisibility(View.GONE);
                }

                // This runs in every branch, so a recycled holder never keeps a previous row's
                // badge; a null drawable clears the left slot.
                tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                //删除、编辑
                holder.setOnClickListener(R.id.tv_del, v -> {
                    // Deletion waits for the confirm dialog; the row only leaves the list when
                    // deleteData is later called with this record.
                    showDelConfirmDialog(() -> {
                        getMvpPresenter().delCustomer(mDataModel);
                    });
                });
                holder.setOnClickListener(R.id.tv_edit, v -> {
                    getMvpPresenter().edit(mDataModel);
                });

                // 点击打电话
                String phone = mDataModel.getPhone();
                // The prompt is built once per bind and captured as final for the lambda, while
                // the raw phone, not the formatted text, is what gets dialled.
                String msgCall = formatPhone(phone);
                msgCall += "\n是否呼叫?";
                final String finalMsgCall = msgCall;
                holder.setOnClickListener(R.id.ll_left, v -> {
                    showOneTextIncludeCancelBtnDialog("call", finalMsgCall, () -> {
                        callPhone(phone);
                    });
                });
            }
        };

        // initSelectPopup always creates a new PopupWindow, so the not-showing check passes and
        // the popup opens 5 and 10 pixels offset below courierView.
        findViewById(R.id.courier).setOnClickListener(v -> {
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(courierView, 5, 10);
            }
        });

        // The RecyclerView holds the wrapping adapter returned here, which shows the given text
        // when there are no records, while data still flows through mRecyclerAdapter.
        mRecyView.setAdapter(buildCommonEmptyAdapter(mRecyclerAdapter, mRecyView, "没有客户记录"));
        // Every change to the search text triggers one presenter query with the current star
        // filter.
        mEdKey.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                findByKey();
            }
        });
    }

    private void initSelectPopup() {
        final List<String> testData = new ArrayList<>();
        ListView listView = new ListView(this);
        listView.setDividerHeight(DensityUtil.dip2px(this, 0.5f));
        // Split gives six entries at positions 0 to 5; getGroup maps the same labels to those same
        // numbers, with the first entry giving 0.
        String source = "全部,一星,二星,三星,四星,五星";
        testData.addAll(Arrays.asList(source.split(",")));
        testDataAdapter = new ArrayAdapter<String>(this, R.layout.popup_text_item, testData);
        listView.setAdapter(testDataAdapter);

        // The click position is passed straight as the group index; for example, tapping position
        // 3 sends 3, the same value getGroup returns for that label.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String courier = testData.get(position);
            courierView.setText(courier);
            typeSelectPopup.dismiss();
            getMvpPresenter().findCustomer(position, mEdKey.getText().toString());
        });

        // The width follows courierView's current laid-out width, and the popup is created
        // focusable.
        typeSelectPopup = new PopupWindow(listView, courierView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        typeSelectPopup.setBackgroundDrawable(drawable);
        // 点击外部可取消
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        // The dismiss listener only calls dismiss on the same popup again.
        typeSelectPopup.setOnDismissListener(() -> typeSelectPopup.dismiss());
    }


    /**
     * Reads the filter back from the label; for example, the label for group 3 yields index 3, and
     * the label shown before any pick yields 0 unless it is a star label.
     */
    private void findByKey() {
        String text = courierView.getText().toString();
        int index = getGroup(text);
        String key = mEdKey.getText().toString();
        getMvpPresenter().findCustomer(index, key);
    }

    /**
     * The literal-first equals returns 0 for null or for any unmatched text, including the
     * all-groups entry.
     */
    public int getGroup(String value) {
        if ("一星".equals(value)) {
            return 1;
        } else if ("二星".equals(value)) {
            return 2;
        } else if ("三星".equals(value)) {
            return 3;
        } else if ("四星".equals(value)) {
            return 4;
        } else if ("五星".equals(value)) {
            return 5;
        }
        return 0;
    }

    @Override
    public void showProgress() {
        // A new dialog instance is created on each call before it is shown.
        mLoadingDialogFragment = LoadingDialogFragmentBase.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(mLoadingDialogFragment);
            transaction.commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }


    @Override
    public void dismissProgress() {
        // Checked step by step so the call does nothing before any showProgress, or when the
        // dialog is already closed.
        if (mLoadingDialogFragment != null
                && mLoadingDialogFragment.getDialog() != null
                && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public void showDataList(List<ContactTable> dataList) {
        mRecyclerAdapter.setData(dataList);
    }

    @Override
    public void deleteData(ContactTable data) {
        mRecyclerAdapter.removeData(data);
    }

    @Override
    public void showEditPage(Bundle mBundle) {
        navigatorTo(CustomerEditActivity.class, mBundle);
    }

    public void toobarBack(View view) {
        onBackPressed();
    }

    /**
     * Returning false leaves the event unconsumed, so the click listener still fires after the
     * pressed-background feedback.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == motionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);//显示被点击区域效果
        } else if (motionEvent.getAction() == motionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    /**
     * Toggles the menu; llMenuToobarBack does the same toggle, so a tap on the menu area itself
     * closes it.
     */
    public void addToobarBack(View view) {
        if (llMenu.getVisibility() == View.VISIBLE) {
            llMenu.setVisibility(View.GONE);
        } else {
            llMenu.setVisibility(View.VISIBLE);
        }
    }

    public void llMenuToobarBack(View view) {
        if (llMenu.getVisibility() == View.VISIBLE) {
            llMenu.setVisibility(View.GONE);
        } else {
            llMenu.setVisibility(View.VISIBLE);
        }
    }


    public boolean addonTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == motionEvent.ACTION_DOWN) {
            add.setBackgroundResource(R.color.fanhuibg);//显示被点击区域效果
        } else if (motionEvent.getAction() == motionEvent.ACTION_UP) {
            add.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    public void tvaddToobarBack(View view) {
        isSyn = false;
        // No bundle is passed, unlike showEditPage, so the edit page opens without an existing
        // record.
        navigatorTo(CustomerEditActivity.class);
        llMenu.setVisibility(View.GONE);
    }

    public void synToobarBack(View view) {
        llMenu.setVisibility(View.GONE);

        // The menu is hidden before the network check, so it closes even when the sync is refused.
        if (!NetWorkUtil.isNetworkConnected(ProjectApp.mInstance)) {
            showNetworkErrorAlertDialog("请连接WIFI或打开数据流量开关");
        } else {
            isSyn = true;
            Intent service = new Intent(this, SaveDataToDbService.class);
            // load base data
            service.putExtra("LOAD_BASE_DATA", 5);
            startService(service);
        }
    }

    /**
     * Delivered on the main thread, so it can update views; any posted String arrives here, where
     * "true" reloads the list with the current filter and key, and any other value only affects
     * the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceiver(String action) {
        if ("true".equals(action)) {
            findByKey();
            if (isSyn) {
                BaseToast.getToast().showMessage(this, "同步成功");
            }
        } else {
            if (isSyn) {
                BaseToast.getToast().showMessage(this, "同步失败");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration check keeps the unregister call from running for an instance that is
        // not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void showErrorMsg(String errorMsg) {
        showErrorAlertDialog(errorMsg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed at ON_DESTROY, so no result reaches the
        // view after it is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
