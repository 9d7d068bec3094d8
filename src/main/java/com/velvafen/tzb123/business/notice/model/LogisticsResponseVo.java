/*
 * Gson response model that adds to the BaseResponseVo fields a list of LogisticsVo entries read
 * from the JSON key data_list.
 */
package com.velvafen.tzb123.business.notice.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LogisticsResponseVo extends BaseResponseVo {

    /**
     * Stays null when the response carries no data_list key.
     */
    @SerializedName("data_list")
    private List<LogisticsVo> dataList;

    public List<LogisticsVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<LogisticsVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "LogisticsVo{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
