/*
 * Wraps the default Bluetooth adapter to list paired devices, scan for nearby ones and wait for
 * one device to finish pairing. Creating an instance registers its receiver for found-device and
 * bond-state broadcasts. Found devices go to the listener set by getData, so set it before
 * doDiscovery or early results are dropped. The awaited bond target is static and shared by every
 * live instance, so whichever receiver sees the matching broadcast runs the listener. Each
 * instance must be released exactly once with disReceiver, because unregistering the same receiver
 * twice throws.
 */
package com.velvafen.tzb123.common.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙工具: paired devices, discovery of nearby devices and pairing results, over the default
 * BluetoothAdapter. Each instance listens through its own receiver until disReceiver().
 */
@SuppressLint("MissingPermission")
public class Bluetooth {

    public interface OnBondStateListener {
        void onBonded();
    }

    public interface OnDeviceFoundListener {
        void onFound(BluetoothDevice device);
    }

    /**
     * The device whose pairing is awaited and what to run once it is bonded.
     */
    private static BluetoothDevice sBondDevice;
    private static OnBondStateListener sBondListener;

    private final Context mContext;
    private final BluetoothAdapter mAdapter;
    /**
     * Null until getData is called; devices found before then are ignored.
     */
    private OnDeviceFoundListener mFoundListener;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                if (mFoundListener != null) {
                    mFoundListener.onFound(device);
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                // Fires only when the changed device has the awaited address and its new state is
                // bonded; bonding-in-progress and unbonded transitions are ignored.
                if (device != null && sBondDevice != null && sBondListener != null
                        && device.getAddress().equals(sBondDevice.getAddress())
                        && intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED) {
                    // The statics are cleared before the callback so it runs once even if several
                    // instances receive the broadcast, and so a setOnBondState made inside the
                    // callback is kept.
                    OnBondStateListener listener = sBondListener;
                    sBondDevice = null;
                    sBondListener = null;
                    listener.onBonded();
                }
            }
        }
    };

    private Bluetooth(Context context) {
        mContext = context;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(mReceiver, filter);
    }

    public static Bluetooth getBluetooth(Context context) {
        return new Bluetooth(context);
    }

    /**
     * Runs listener once device reports it is bonded; a later call replaces the awaited device.
     */
    public static void setOnBondState(BluetoothDevice device, OnBondStateListener listener) {
        sBondDevice = device;
        sBondListener = listener;
    }

    /**
     * Starts a fresh search for nearby devices; results arrive through getData's listener.
     */
    public void doDiscovery() {
        if (mAdapter.isDiscovering()) {
            // Cancelling first restarts a scan that is already running instead of leaving the old
            // one in place.
            mAdapter.cancelDiscovery();
        }
        mAdapter.startDiscovery();
    }

    public void getData(OnDeviceFoundListener listener) {
        mFoundListener = listener;
    }

    /**
     * 已配对的设备
     */
    public List<BluetoothDevice> getDataPeiDui() {
        // Copies the bonded set into a new list, so the order follows the set's iteration.
        return new ArrayList<>(mAdapter.getBondedDevices());
    }

    public void disReceiver() {
        // A phone without Bluetooth has no adapter; BTActivity still releases the receiver.
        if (mAdapter != null) {
            mAdapter.cancelDiscovery();
        }
        mContext.unregisterReceiver(mReceiver);
    }
}
