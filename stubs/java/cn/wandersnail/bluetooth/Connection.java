// Stand-in for wandersnail Bluetooth's Connection (cn.wandersnail.bluetooth). It is not the real
// library: one RFCOMM socket to a device (SPP UUID unless another is given); connecting and
// writing run in order on a worker thread.
package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.wandersnail.commons.poster.ThreadMode;

public class Connection {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public interface WriteCallback {
        void onWrite(String tag, byte[] value, boolean success);
    }

    private final BluetoothAdapter mAdapter;
    private final BluetoothDevice mDevice;
    private final EventObserver mObserver;
    private final ThreadMode mThreadMode;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "bt-connection");
        t.setDaemon(true);
        return t;
    });
    private volatile BluetoothSocket mSocket;
    private volatile int mState = BluetoothProfile.STATE_DISCONNECTED;

    Connection(BluetoothAdapter adapter, BluetoothDevice device, EventObserver observer, ThreadMode threadMode) {
        mAdapter = adapter;
        mDevice = device;
        mObserver = observer;
        mThreadMode = threadMode;
    }

    public void connect(UUID uuid, ConnectCallback callback) {
        mWorker.execute(() -> {
            setState(BluetoothProfile.STATE_CONNECTING);
            try {
                mAdapter.cancelDiscovery();
                BluetoothSocket socket = mDevice.createRfcommSocketToServiceRecord(uuid != null ? uuid : SPP_UUID);
                socket.connect();
                mSocket = socket;
                setState(BluetoothProfile.STATE_CONNECTED);
                mMainHandler.post(callback::onSuccess);
            } catch (IOException | SecurityException e) {
                setState(BluetoothProfile.STATE_DISCONNECTED);
                mMainHandler.post(() -> callback.onFail("connect failed: " + e.getMessage(), e));
            }
        });
    }

    public boolean isConnected() {
        return mState == BluetoothProfile.STATE_CONNECTED;
    }

    public void write(String tag, byte[] value, WriteCallback callback) {
        mWorker.execute(() -> {
            boolean success = false;
            if (isConnected()) {
                try {
                    OutputStream out = mSocket.getOutputStream();
                    out.write(value);
                    out.flush();
                    success = true;
                } catch (IOException e) {
                    try {
                        mSocket.close();
                    } catch (IOException ignored) {
                    }
                    setState(BluetoothProfile.STATE_DISCONNECTED);
                }
            }
            if (callback != null) callback.onWrite(tag, value, success);
        });
    }

    /** Closes the socket; the connection is not used again. */
    public void release() {
        mWorker.execute(() -> {
            mState = BluetoothProfile.STATE_DISCONNECTED;
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException ignored) {
                }
            }
        });
        mWorker.shutdown();
    }

    private void setState(int state) {
        mState = state;
        Runnable notify = () -> mObserver.onConnectionStateChanged(mDevice, state);
        if (mThreadMode == ThreadMode.MAIN) mMainHandler.post(notify);
        else notify.run(); // POSTING and BACKGROUND: state changes happen on the worker thread
    }
}
