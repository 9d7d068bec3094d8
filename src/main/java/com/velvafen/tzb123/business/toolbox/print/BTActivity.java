/*
 * Lets the user pick a Bluetooth printer, showing already-paired devices in mRecyView and devices
 * found by a fresh scan in recyHistory. onCreate registers with EventBus, shows a progress dialog
 * and builds the paired list. It then calls ListBluetoothDevice, which checks the adapter, builds
 * the nearby list and runs the first scan through initBT. Tapping a device in either list saves
 * its name and address as JSON under "KEY_LANYA" in MMKV, then opens PrinterSettingsActivity with
 * the device and finishes. That happens at once when the device is already bonded; otherwise
 * bonding is started and the same steps are handed to Bluetooth.setOnBondState.
 */
package com.velvafen.tzb123.business.toolbox.print;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.toolbox.print.bluetooth.LanYa;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.Bluetooth;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(BTPresenter.class)
@SuppressLint("NonConstantResourceId")
public class BTActivity extends BaseActivity<BTContract.IView, BTPresenter> implements BTContract.IView {

    @BindView(R.id.recy_history)//附近可以连接的设备
    RecyclerView recyHistory;

    @BindView(R.id.recyView)//已经配对过的设备
    RecyclerView mRecyView;

    public BluetoothAdapter myBluetoothAdapter;//本地蓝牙适配器

    /**
     * Backing list for the nearby adapter, which is constructed with it; initBT clears and appends
     * to it in place and then notifies baseQuickAdapter.
     */
    private List<BluetoothDevice> nearbyDevices = new ArrayList<>();;
    private BaseQuickAdapter<BluetoothDevice, BaseViewHolder> baseQuickAdapter;

    private Bluetooth bluetooth;
    private BaseCommonRecyclerAdapter<BluetoothDevice> mRecyclerAdapter;
    private Intent intent;

    @BindView(R.id.activity_bt)
    RelativeLayout activityBt;

    @BindView(R.id.title1)
    TextView title1;

    /**
     * Application context, used only for the nearby list's layout manager and divider.
     */
    private Context mContext;

    /**
     * Shown in onCreate and dismissed both at the end of initBT and whenever any String event
     * arrives on EventBus.
     */
    ProgressDialog progressDialog;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bt);
        // Binding must follow setContentView, because it looks up recy_history, recyView and the
        // other bound ids in the layout that was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before ListBluetoothDevice runs, since initBT calls doDiscovery and getData
        // on this helper.
        bluetooth = Bluetooth.getBluetooth(this);
        // Registers eventBusReceiver; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mContext = getApplicationContext();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("设备搜索中，请稍后...");
        progressDialog.show();


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(layoutManager);
        // Starts with null data; initBT fills it through setData with bluetooth.getDataPeiDui().
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<BluetoothDevice>(this, R.layout.layout_btactivity_item, null) {
            @Override
            public void convert(@NonNull ViewHolder holder, @NonNull BluetoothDevice item, Boolean isSelected) {
                // Captures the name and address that get stored as JSON once this device is
                // chosen.
                LanYa lanYa = new LanYa();
                lanYa.setName(item.getName());
                lanYa.setAddress(item.getAddress());
                // Name and major class are joined with no separator, so a printer named P1 in the
                // imaging class (1536) reads P11536.
                holder.setText(R.id.tv_name, item.getName() + item.getBluetoothClass().getMajorDeviceClass(), getResources().getColor(R.color.morenColor));
                holder.setText(R.id.tv_address, item.getAddress(), getResources().getColor(R.color.morenColor));
                holder.setOnClickListener(R.id.loadMoreLayout, view -> {
                    // The same save-and-open steps as the bonded branch below, registered for this
                    // device before createBond is started.
                    Bluetooth.setOnBondState(item, () -> {
                        MMKV.defaultMMKV().encode("KEY_LANYA", JSONObject.toJSONString(lanYa));
                        Intent intent1 = new Intent(BTActivity.this, PrinterSettingsActivity.class);
                        intent1.putExtra("device", item);
                        startActivity(intent1);
                        finish();
                    });

                    // A bonded device opens the settings screen now; any other bond state starts
                    // createBond on a separate thread and leaves this screen open.
                    if (item.getBondState() == BluetoothDevice.BOND_BONDED) {
                        MMKV.defaultMMKV().encode("KEY_LANYA", JSONObject.toJSONString(lanYa));
                        Intent intent = new Intent(BTActivity.this, PrinterSettingsActivity.class);
                        intent.putExtra("device", item);
                        startActivity(intent);
                        finish();
                    } else {
                        new Thread(item::createBond).start();
                    }
                });
            }
        };
        // The list shows the wrapper returned by buildEmptyAdapterNoImage, while data still goes
        // in through mRecyclerAdapter.setData.
        mRecyView.setAdapter(buildEmptyAdapterNoImage(mRecyclerAdapter, mRecyView, "您没有连接过任何打印机！"));

        // Runs after bluetooth and mRecyclerAdapter are assigned, because initBT uses both.
        ListBluetoothDevice();
    }

    /**
     * Any String posted on the default EventBus closes the dialog, whatever its text, and runs on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceiver(String stringEvent) {
        progressDialog.dismiss();
    }

    /**
     * With no local adapter it shows a toast and returns, which leaves baseQuickAdapter null;
     * click() checks for that. When Bluetooth is off it asks the user to enable it but does not
     * wait for the answer before building the list and scanning.
     */
    @SuppressLint("MissingPermission")
    public void ListBluetoothDevice() {
        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();//初始化本机蓝牙
        //手机不支持蓝牙
        if (myBluetoothAdapter == null) {
            BaseToast.getToast().showMessage(this, "手机不支持蓝牙！");
            return;
        }
        //蓝牙打开
        if (!myBluetoothAdapter.isEnabled()) {
            //弹出对话框做出选择
            Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enable.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            startActivity(enable);
        }

        // simple_list_item_2 rows, with the device name in text1 and its address in text2.
        baseQuickAdapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(android.R.layout.simple_list_item_2, nearbyDevices) {
            @SuppressLint("ResourceAsColor")
            @Override
            protected void convert(BaseViewHolder helper, BluetoothDevice item) {
                if (item != null) {
                    // Only a non-null name is written, and an empty one is shown as the word Null.
                    if (item.getName() != null)
                        helper.setText(android.R.id.text1, item.getName().isEmpty() ? "Null" : item.getName());
                    helper.setText(android.R.id.text2, item.getAddress());
                    helper.setTextColor(android.R.id.text1, getResources().getColor(R.color.allColor));
                    helper.setTextColor(android.R.id.text2, getResources().getColor(R.color.allColor));
                }
            }
        };

        recyHistory.setLayoutManager(new LinearLayoutManager(this.mContext));
        recyHistory.addItemDecoration(new DividerItemDecoration(this.mContext, DividerItemDecoration.VERTICAL));
        recyHistory.setAdapter(baseQuickAdapter);
        // Must come after baseQuickAdapter is assigned, since initBT calls notifyDataSetChanged on
        // it.
        initBT();
        // The position indexes nearbyDevices, which initBT clears on each rescan.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            LanYa lanYa = new LanYa();
            lanYa.setName(nearbyDevices.get(position).getName());
            lanYa.setAddress(nearbyDevices.get(position).getAddress());

            // The same save-and-open steps as the bonded branch, registered for the tapped device
            // before any bonding starts.
            Bluetooth.setOnBondState(nearbyDevices.get(position), () -> {
                MMKV.defaultMMKV().encode("KEY_LANYA", JSONObject.toJSONString(lanYa));
                Intent intent = new Intent(this, PrinterSettingsActivity.class);
                intent.putExtra("device", nearbyDevices.get(position));
                startActivity(intent);
                finish();
            });

            // Bonded devices go straight to the settings screen; for any other state createBond is
            // started on a new thread.
            if (nearbyDevices.get(position).getBondState() == BluetoothDevice.BOND_BONDED) {
                MMKV.defaultMMKV().encode("KEY_LANYA", JSONObject.toJSONString(lanYa));
                Intent intent = new Intent(this, PrinterSettingsActivity.class);
                intent.putExtra("device", nearbyDevices.get(position));
                startActivity(intent);
                finish();
            } else {
                new Thread(() -> nearbyDevices.get(position).createBond()).start();
            }
        });

    }

    @OnClick(R.id.toobarback)
    public void back() {
        onBackPressed();
    }

    /**
     * Rescans only once ListBluetoothDevice has built the nearby adapter; null means it returned
     * early because the device has no Bluetooth.
     */
    @OnClick(R.id.start)
    public void click() {
        if (baseQuickAdapter == null) {
            return;
        }
        initBT();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initBT() {

        // The list is cleared and notified before discovery so that rows from an earlier scan stop
        // being shown and tapped.
        nearbyDevices.clear();
        baseQuickAdapter.notifyDataSetChanged();
        bluetooth.doDiscovery();
        bluetooth.getData(bluetoothDevice -> {
            if (bluetoothDevice != null) {

                // Only devices whose major class is IMAGING are listed; phones, audio devices and
                // other classes return here.
                if (bluetoothDevice.getBluetoothClass().getMajorDeviceClass() != BluetoothClass.Device.Major.IMAGING) {
                    return;
                }
                // Matching is by address, so two BluetoothDevice objects for the same hardware
                // count as one, and a printer reported twice by one scan is added once.
                for (BluetoothDevice news : nearbyDevices) { // 判断重复数据
                    if (bluetoothDevice.getAddress().equals(news.getAddress())) {
                        return;
                    }
                }
                nearbyDevices.add(bluetoothDevice);
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        // The paired list is replaced on every scan, including each rescan from click().
        mRecyclerAdapter.setData(bluetooth.getDataPeiDui());
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register in onCreate; disReceiver is called on the Bluetooth helper only when
        // it was created.
        EventBus.getDefault().unregister(this);
        if (bluetooth != null) {
            bluetooth.disReceiver();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
