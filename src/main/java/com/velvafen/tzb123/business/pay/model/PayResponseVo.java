/*
 * Gson response model pairing the BaseResponseVo common fields with one PayVo read from the
 * "data_list" key, so that key must hold a JSON object here, not an array.
 */
package com.velvafen.tzb123.business.pay.model;

import com.velvafen.tzb123.base.BaseResponseVo;

import com.google.gson.annotations.SerializedName;

public class PayResponseVo extends BaseResponseVo {


    @SerializedName("data_list")
    public PayVo data;

    public PayVo getData() {
        return data;
    }

    public void setData(PayVo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PayResponseVO{" +
                "data=" + data +
                '}';
    }

}
