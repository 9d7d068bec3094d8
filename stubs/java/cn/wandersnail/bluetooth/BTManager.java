// Stand-in for wandersnail Bluetooth's BTManager (cn.wandersnail.bluetooth). It is not the real
// library: once initialize(Application) has run it opens classic Bluetooth (SPP) Connections to
// devices by address, over Android's BluetoothAdapter.
package cn.wandersnail.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import cn.wandersnail.commons.poster.ThreadMode;

public class BTManager {
    private static volatile BTManager sInstance;

    private final ThreadMode mThreadMode;
    private BluetoothAdapter mAdapter;

    private BTManager(ThreadMode threadMode) {
        mThreadMode = threadMode;
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static BTManager getInstance() {
        if (sInstance == null) {
            synchronized (BTManager.class) {
                if (sInstance == null) sInstance = new BTManager(ThreadMode.POSTING);
            }
        }
        return sInstance;
    }

    public void initialize(Application application) {
        mAdapter = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Null when not initialized, the phone has no Bluetooth, or the address is not valid. */
    public Connection createConnection(String address, EventObserver observer) {
        if (mAdapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) return null;
        return new Connection(mAdapter, mAdapter.getRemoteDevice(address), observer, mThreadMode);
    }

    public static class Builder {
        private ThreadMode mThreadMode = ThreadMode.POSTING;

        /** Observers here are plain interface methods, so no annotation is ever looked up. */
        public Builder setObserveAnnotationRequired(boolean required) {
            return this;
        }

        public Builder setMethodDefaultThreadMode(ThreadMode threadMode) {
            mThreadMode = threadMode;
            return this;
        }

        public BTManager build() {
            synchronized (BTManager.class) {
                sInstance = new BTManager(mThreadMode);
            }
            return sInstance;
        }
    }
}
