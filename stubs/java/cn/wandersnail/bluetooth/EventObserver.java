// Stand-in for wandersnail Bluetooth's EventObserver (cn.wandersnail.bluetooth). It is not the real
// library: implementers are told when a Connection's state changes (states are
// BluetoothProfile.STATE_*), on the thread BTManager's ThreadMode names.
package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface EventObserver {
    default void onConnectionStateChanged(BluetoothDevice device, int state) {
    }
}
