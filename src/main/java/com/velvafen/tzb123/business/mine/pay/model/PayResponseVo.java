/*
 * Response for the price lists. Here "data_list" is a single object bound to PayVo, not an array
 * as in PayListResponseVo.
 */
package com.velvafen.tzb123.business.mine.pay.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

public class PayResponseVo extends BaseResponseVo {

    @SerializedName("data_list")
    private PayVo data;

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
