/*
 * Holds the bill list that Gson reads from a response's "data_list" array, on top of whatever
 * BaseResponseVo carries; BillPresenter parses the raw result into it and hands the list to the
 * view.
 */
package com.velvafen.tzb123.business.mine.bill.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillResponseVo extends BaseResponseVo {
    @SerializedName("data_list")
    private List<BillVo> dataList ;

    public List<BillVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<BillVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "BillResponseVo{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
