/*
 * Holds the sub-account list response. Gson fills it from JSON, and the inherited fields come from
 * BaseResponseVo.
 */
package com.velvafen.tzb123.business.mine.sonaccount.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 子账号列表的响应vo
 */

public class SonAccountResponseVo extends BaseResponseVo {


    /**
     * Filled from the JSON key "data_list". It stays null if the key is missing.
     */
    @SerializedName("data_list")
    private List<SonAccountVo> dataList;

    /**
     * Can return null, so callers must handle a missing list.
     */
    public List<SonAccountVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<SonAccountVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "SonAccountResponseVo{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
