/*
 * Gson response body for stock records: data_list becomes the record rows and data_stats a single
 * StockRecordVo, reusing the row class for an object whose ss_in, ss_out and ss_rest fields are
 * also mapped.
 */
package com.velvafen.tzb123.business.toolbox.stock.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockRecordResponseVo extends BaseResponseVo {
    @SerializedName("data_list")
    private List<StockRecordVo> dataList;
    @SerializedName("data_stats")
    private StockRecordVo dataStats;

    public List<StockRecordVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<StockRecordVo> dataList) {
        this.dataList = dataList;
    }

    public StockRecordVo getDataStats() {
        return dataStats;
    }

    public void setDataStats(StockRecordVo dataStats) {
        this.dataStats = dataStats;
    }

    /**
     * Prints dataList and super.toString() only; dataStats does not appear in the output.
     */
    @Override
    public String toString() {
        return "StockResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
