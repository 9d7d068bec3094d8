/*
 * Wraps the server reply for the statistics query and adds the list of rows to the fields
 * inherited from BaseResponseVo.
 */
package com.velvafen.tzb123.business.statistics.model;

import com.velvafen.tzb123.base.BaseResponseVo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatisticsResponseVo extends BaseResponseVo {

    /**
     * Gson fills this from the JSON key data_list, and it stays null when that key is absent from
     * the reply.
     */
    @SerializedName("data_list")
    public List<StatisticsVo> dataList;

    public List<StatisticsVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<StatisticsVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "StatisticsResponseVo{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
