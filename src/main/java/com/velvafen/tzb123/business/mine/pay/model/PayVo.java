/*
 * Holds the three price lists of a PayResponseVo. Gson fills price with PayShareVo items, sms with
 * PaySmsVo items and call with PayCallVo items, each from the key of the same name. A list stays
 * null when its key is missing from the JSON.
 */
package com.velvafen.tzb123.business.mine.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayVo {


    @SerializedName("price")
    private List<PayShareVo> price;

    @SerializedName("sms")
    private List<PaySmsVo> sms;

    @SerializedName("call")
    private List<PayCallVo> call;

    public List<PayShareVo> getPrice() {
        return price;
    }

    public void setPrice(List<PayShareVo> price) {
        this.price = price;
    }

    public List<PaySmsVo> getSms() {
        return sms;
    }

    public void setSms(List<PaySmsVo> sms) {
        this.sms = sms;
    }

    @Override
    public String toString() {
        return "PayVo{" +
                "price=" + price +
                ", sms=" + sms +
                ", call=" + call +
                '}';
    }
}
