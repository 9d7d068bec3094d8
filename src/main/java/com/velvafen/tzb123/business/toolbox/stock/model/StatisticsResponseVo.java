/*
 * Gson response body for statistics: the data_list array becomes a list of StatisticsVo, and
 * toString appends super.toString() so the BaseResponseVo text follows the list.
 */
package com.velvafen.tzb123.business.toolbox.stock.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatisticsResponseVo extends BaseResponseVo {
    @SerializedName("data_list")
    private List<StatisticsVo> dataList;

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
