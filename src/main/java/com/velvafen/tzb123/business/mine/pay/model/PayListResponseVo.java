/*
 * Response for the payment-record list. Gson fills data from the "data_list" array, one PayListVo
 * per element, in addition to what BaseResponseVo holds.
 */
package com.velvafen.tzb123.business.mine.pay.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayListResponseVo extends BaseResponseVo {

    /**
     * Left null, not empty, when the JSON has no data_list key.
     */
    @SerializedName("data_list")
    private List<PayListVo> data;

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
