// Stand-in for wandersnail Bluetooth's ConnectCallback (cn.wandersnail.bluetooth). It is not the
// real library: the outcome of Connection.connect, delivered on the main thread.
package cn.wandersnail.bluetooth;

public interface ConnectCallback {
    void onSuccess();

    void onFail(String errMsg, Throwable e);
}
