/*
 * Wraps a server response that carries a list of customers under the JSON key data_list, on top of
 * the fields of the base response type.
 */
package com.velvafen.tzb123.business.notice.customer.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerResponseVo extends BaseResponseVo {
    @SerializedName("data_list")
    private List<CustomerVo> dataList;

    public List<CustomerVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<CustomerVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "CustomerResponseVO{" +
                "dataList=" + dataList +
                '}';
    }
}
