/*
 * Lets the user re-sync five kinds of base data by starting SaveDataToDbService with a different
 * LOAD_BASE_DATA code for each button. It also shows the sync mark stored in MMKV for each kind.
 * Any String posted on the default EventBus is taken as a sync result, and "true" refreshes the
 * marks. The subscription lasts from onCreate to onDestroy, and the marks are also re-read on
 * every onResume.
 */
package com.velvafen.tzb123.business.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.toolbox.contract.DataSynContract;
import com.velvafen.tzb123.business.mine.presenter.DataSynPresenter;
import com.velvafen.tzb123.common.util.tool.NetWorkUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(DataSynPresenter.class)
public class DataSynActivity extends BaseActivity<DataSynContract.IView, DataSynPresenter> implements DataSynContract.IView {

    @BindView(R.id.group)
    LinearLayout group;
    @BindView(R.id.template)
    LinearLayout template;
    @BindView(R.id.company)
    LinearLayout company;
    @BindView(R.id.black)
    LinearLayout black;
    @BindView(R.id.contacts)
    LinearLayout contacts;
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.templateValue)
    TextView templateValue;
    @BindView(R.id.groupValue)
    TextView groupValue;
    @BindView(R.id.blackValue)
    TextView blackValue;
    @BindView(R.id.contactsValue)
    TextView contactsValue;
    @BindView(R.id.companyValue)
    TextView companyValue;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_syndata);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with unregister in onDestroy; otherwise the bus keeps a reference to
        // the finished activity and keeps delivering events to it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the marks here shows values that were written while the activity was not in
        // the foreground.
        initView();
    }

    @OnClick({R.id.toobarback, R.id.group, R.id.template, R.id.company, R.id.black, R.id.contacts})
    public void onViewClicked(View view) {
        // The back button works offline, but every sync button first needs a network connection
        // and otherwise shows an alert.
        if (view.getId() != R.id.toobarback && !NetWorkUtil.isNetworkConnected(ProjectApp.mInstance)) {
            showNetworkErrorAlertDialog("请连接WIFI或打开数据流量开关");
            return;
        }
        switch (view.getId()) {
            case R.id.toobarback:
                finish();
                break;
            case R.id.group:
                // Each button sends its own LOAD_BASE_DATA value: group 2, template 1, company 3,
                // black 4 and contacts 5.
                Intent i2 = new Intent(this, SaveDataToDbService.class);
                i2.putExtra("LOAD_BASE_DATA", 2);
                startService(i2);
                break;
            case R.id.template:
                Intent i1 = new Intent(this, SaveDataToDbService.class);
                i1.putExtra("LOAD_BASE_DATA", 1);
                startService(i1);
                break;
            case R.id.company:
                Intent i3 = new Intent(this, SaveDataToDbService.class);
                i3.putExtra("LOAD_BASE_DATA", 3);
                startService(i3);
                break;
            case R.id.black:
                Intent i4 = new Intent(this, SaveDataToDbService.class);
                i4.putExtra("LOAD_BASE_DATA", 4);
                startService(i4);
                break;
            case R.id.contacts:
                Intent i5 = new Intent(this, SaveDataToDbService.class);
                i5.putExtra("LOAD_BASE_DATA", 5);
                startService(i5);
                break;
        }

    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        // Returning false leaves the touch unconsumed, so the click still reaches onViewClicked
        // and finishes the activity.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceiver(String templatesyn) {
        if ("true".equals(templatesyn)) {
            BaseToast.getToast().showMessage(this, "同步成功");
            initView();
        } else {
            BaseToast.getToast().showMessage(this, "同步失败");
        }
    }

    public void initView() {
        /**
         * 获取当前同步记录标记
         */
        String templateListSys = MMKV.defaultMMKV().decodeString("TEMPLATELIST");
        templateValue.setText("v" + templateListSys);
        String groupListSys = MMKV.defaultMMKV().decodeString("GROUPLISTSYS");
        groupValue.setText("v" + groupListSys);
        String contactsSys = MMKV.defaultMMKV().decodeString("CONTACTSYS");
        contactsValue.setText("v" + contactsSys);
        String blackListSys = MMKV.defaultMMKV().decodeString("BlACKLISTSYS");
        blackValue.setText("v" + blackListSys);
        String companyListSys = MMKV.defaultMMKV().decodeString("COMPANYLISTSYS");
        companyValue.setText("v" + companyListSys);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams that use this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
