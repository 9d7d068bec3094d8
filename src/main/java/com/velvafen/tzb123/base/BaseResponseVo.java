/*
 * Gson fills status and msg by these JSON names; with no setters, values come only from
 * deserialization, and missing fields stay 0 and null.
 */
package com.velvafen.tzb123.base;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的公共部分: status 1 成功, -1 登录失效, 其它为失败; msg 为提示语
 */
public class BaseResponseVo {
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BaseResponseVo{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                '}';
    }
}
