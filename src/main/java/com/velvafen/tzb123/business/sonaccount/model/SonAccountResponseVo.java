/*
 * Gson target for the sub-account list response, holding the entries under the JSON key data_list
 * on top of the base response fields.
 */
package com.velvafen.tzb123.business.sonaccount.model;

import com.velvafen.tzb123.base.BaseResponseVo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SonAccountResponseVo extends BaseResponseVo {

    @SerializedName("data_list")
    public List<SonAccountVo> dataList;

    public List<SonAccountVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<SonAccountVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // Appends the base class's toString so the output shows both.
        return "SonAccountResponseVo{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
