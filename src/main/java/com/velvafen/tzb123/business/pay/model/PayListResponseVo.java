/*
 * Gson response model: BaseResponseVo carries the common response fields, and the "data_list"
 * array becomes a list of PayListVo orders.
 */
package com.velvafen.tzb123.business.pay.model;

import com.velvafen.tzb123.base.BaseResponseVo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayListResponseVo extends BaseResponseVo {


    /**
     * Stays null when the response has no "data_list" key.
     */
    @SerializedName("data_list")
    public List<PayListVo> data;

    public List<PayListVo> getData() {
        return data;
    }

    public void setData(List<PayListVo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PayListResponseVo{" +
                "data=" + data +
                '}';
    }
}
