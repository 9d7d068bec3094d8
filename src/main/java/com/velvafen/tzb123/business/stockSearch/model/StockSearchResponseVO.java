/*
 * Holds a parsed stock search reply: the fields inherited from BaseResponseVO plus the rows under
 * "data_list", which stays null when that key is absent.
 */
package com.velvafen.tzb123.business.stockSearch.model;

import com.velvafen.tzb123.base.BaseResponseVO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockSearchResponseVO extends BaseResponseVO {

    @SerializedName("data_list")
    private List<StockSearchVO> dataList;

    public List<StockSearchVO> getDataList() {
        return dataList;
    }

    public void setDataList(List<StockSearchVO> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "StockSearchResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
