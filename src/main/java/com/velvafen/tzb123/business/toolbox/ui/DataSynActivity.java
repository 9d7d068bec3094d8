/*
 * Shows a version label for five kinds of base data and starts SaveDataToDbService for the row the
 * user taps. DataSynActivity_ViewBinding sends clicks to onViewClicked and back-icon touches to
 * onTouch. onViewClicked puts a number from 1 to 5 in the LOAD_BASE_DATA extra. The screen listens
 * on the default EventBus from onCreate until onDestroy. initView re-reads five MMKV keys on every
 * onResume and after each String event equal to "true".
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.toolbox.contract.DataSynContract;
import com.velvafen.tzb123.business.toolbox.presenter.DataSynPresenter;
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

/**
 * BaseActivity is parameterised with the presenter type named in the annotation; the code here
 * never calls that presenter.
 */
@CreatePresenter(DataSynPresenter.class)
public class DataSynActivity extends BaseActivity<DataSynContract.IView, DataSynPresenter> implements DataSynContract.IView {

    /**
     * DataSynActivity_ViewBinding fills these fields when ButterKnife.bind runs in
     * initContentView. They stay null before that and are set back to null by unbind.
     */
    public ImageView toobarback;
    public LinearLayout template;
    public LinearLayout group;
    public LinearLayout contacts;
    public LinearLayout black;
    public LinearLayout company;
    public TextView templateValue;
    public TextView groupValue;
    public TextView contactsValue;
    public TextView blackValue;
    public TextView companyValue;

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // RxJava chains that use this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_syndata);
        // Binding must come after setContentView, because the binding looks up the views under the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets eventBusReceiver get results; the unregister in onDestroy balances it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps later posts from reaching a screen that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here shows values that changed while the screen was in the background.
        initView();
    }

    /**
     * ThreadMode.MAIN runs this on the UI thread whatever thread posted, so the toast and label
     * updates are allowed. Only the exact text "true" counts as success and refreshes the labels;
     * any other String shows the failure toast and leaves the labels as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceiver(String msg) {
        if ("true".equals(msg)) {
            //同步数据成功
           BaseToast.getToast().showMessage(this,"同步成功");
            initView();
        } else {
            //同步数据失败
            BaseToast.getToast().showMessage(this,"同步失败");
        }
    }


    /**
     * Each label is "v" followed by the value stored under its key; if decodeString gives null,
     * Java concatenation shows "vnull". Lookups are exact strings, so "BlACKLISTSYS" is matched
     * with its lowercase l as written.
     */
    public void initView() {
        String templatedatetime = MMKV.defaultMMKV().decodeString("TEMPLATELIST");
        templateValue.setText("v" + templatedatetime);
        String groupdatetime = MMKV.defaultMMKV().decodeString("GROUPLISTSYS");
        groupValue.setText("v" + groupdatetime);
        String contactsdatetime = MMKV.defaultMMKV().decodeString("CONTACTSYS");
        contactsValue.setText("v" + contactsdatetime);
        String blackdatetime = MMKV.defaultMMKV().decodeString("BlACKLISTSYS");
        blackValue.setText("v" + blackdatetime);
        String companydatetime = MMKV.defaultMMKV().decodeString("COMPANYLISTSYS");
        companyValue.setText("v" + companydatetime);
    }


    /**
     * Sets a highlight colour on the back icon at ACTION_DOWN and a transparent background at
     * ACTION_UP. Returning false leaves the touch unconsumed, so the view still produces the click
     * that reaches onViewClicked.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    public void onViewClicked(View view) {

        // The connection check runs before the switch. While offline, every tap, including the
        // back icon, only shows this dialog.
        if (!NetWorkUtil.isNetworkConnected(ProjectApp.mInstance)) {
            showNetworkErrorAlertDialog("请连接WIFI或打开数据流量开关");
        } else {
            switch (view.getId()) {
                case R.id.toobarback:
                    onBackPressed();
                    break;
                // Each row starts the same service with its own LOAD_BASE_DATA value: template 1,
                // group 2, company 3, black 4, contacts 5. These numbers do not follow the order
                // of the fields above.
                case R.id.template: {
                    Intent intent = new Intent(this, SaveDataToDbService.class);
                    intent.putExtra("LOAD_BASE_DATA", 1);
                    startService(intent);
                }
                break;
                case R.id.group: {
                    Intent intent2 = new Intent(this, SaveDataToDbService.class);
                    intent2.putExtra("LOAD_BASE_DATA", 2);
                    startService(intent2);
                }
                break;
                case R.id.company: {
                    Intent intent3 = new Intent(this, SaveDataToDbService.class);
                    intent3.putExtra("LOAD_BASE_DATA", 3);
                    startService(intent3);
                }
                break;
                case R.id.black: {
                    Intent intent4 = new Intent(this, SaveDataToDbService.class);
                    intent4.putExtra("LOAD_BASE_DATA", 4);
                    startService(intent4);
                }
                break;
                case R.id.contacts: {
                    Intent intent5 = new Intent(this, SaveDataToDbService.class);
                    intent5.putExtra("LOAD_BASE_DATA", 5);
                    startService(intent5);
                }
                break;
            }

        }
    }
}
