/*
 * Response body that carries a list of customers, parsed by Gson together with whatever fields
 * BaseResponseVo declares.
 */
package com.velvafen.tzb123.business.customer.model;

import com.velvafen.tzb123.base.BaseResponseVo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerResponseVo extends BaseResponseVo {

    /**
     * Gson fills this from the JSON key data_list and leaves it null when that key is absent.
     */
    @SerializedName("data_list")
    public List<CustomerVo> dataList;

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
