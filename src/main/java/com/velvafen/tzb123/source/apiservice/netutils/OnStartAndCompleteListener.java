/*
 * Optional hooks that OnSuccessAndFaultSub calls when a request starts and when it completes.
 */
package com.velvafen.tzb123.source.apiservice.netutils;

/**
 * Description 开始结束回调
 */
public interface OnStartAndCompleteListener {
    void onStart();
    void onComplete();
}
