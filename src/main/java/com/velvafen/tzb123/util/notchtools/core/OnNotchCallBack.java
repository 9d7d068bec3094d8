package com.velvafen.tzb123.util.notchtools.core;

/**
 * 用于获取刘海屏参数后的回调
 */
public interface OnNotchCallBack {
    /**
     * 刘海屏参数获取成功后的回调，在该回调里可以更新一些界面操作。
     *
     * @param notchProperty 刘海屏参数
     */
    void onNotchPropertyCallback(NotchProperty notchProperty);
}
