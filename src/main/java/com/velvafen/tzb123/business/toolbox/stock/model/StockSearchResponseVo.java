/*
 * Gson response body for stock search: data_list becomes the StockSearchVo rows, and toString
 * appends super.toString() so the BaseResponseVo text follows the list.
 */
package com.velvafen.tzb123.business.toolbox.stock.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockSearchResponseVo extends BaseResponseVo {
    @SerializedName("data_list")
    private List<StockSearchVo> dataList;

    public List<StockSearchVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<StockSearchVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "StockSearchResponseVo{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
