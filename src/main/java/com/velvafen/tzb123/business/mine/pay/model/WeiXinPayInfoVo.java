/*
 * Holds the seven WeChat pay values under WeChat's own key names and exposes them read-only. A
 * PayReq is filled by copying each getter across.
 */
package com.velvafen.tzb123.business.mine.pay.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters, parsed from an order's order_pay_param and copied into a PayReq.
 */
public class WeiXinPayInfoVo {
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * The field cannot be named package because that is a Java keyword, so it uses another name
     * and the annotation maps it to the JSON key.
     */
    @SerializedName("package")
    private String packageValue;
    @SerializedName("noncestr")
    private String noncestr;
    /**
     * Read as text, so a numeric timestamp in the JSON arrives as its decimal string.
     */
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
