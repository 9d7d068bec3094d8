/*
 * Receives a request's outcome: the raw JSON text, or a status and message.
 */
package com.velvafen.tzb123.source.apiservice.netutils;

/**
 * Description 成功失败回调接口
 */
public interface OnSuccessAndFaultListener {
    void onSuccess(String result);

    void onFault(int status, String errorMsg);
}
