/*
 * Holds a parsed stock reply: the inherited base fields plus the stock rows under "data_list" and
 * one StockVO under "data_stats".
 */
package com.velvafen.tzb123.business.stock.model;

import com.velvafen.tzb123.base.BaseResponseVO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockResponseVO extends BaseResponseVO {

    @SerializedName("data_list")
    private List<StockVO> dataList;
    /**
     * This key holds a single StockVO, not a list, so its JSON value must be an object rather than
     * an array.
     */
    @SerializedName("data_stats")
    private StockVO dataStats;

    public List<StockVO> getDataList() {
        return dataList;
    }

    public void setDataList(List<StockVO> dataList) {
        this.dataList = dataList;
    }

    public StockVO getDataStats() {
        return dataStats;
    }

    public void setDataStats(StockVO dataStats) {
        this.dataStats = dataStats;
    }

    @Override
    public String toString() {
        return "StockResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
