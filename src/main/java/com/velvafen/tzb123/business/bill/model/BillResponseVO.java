/*
 * Holds a bill query reply: Gson fills the inherited base response fields and maps the JSON
 * "data_list" array into a list of BillVO records.
 */
package com.velvafen.tzb123.business.bill.model;

import com.velvafen.tzb123.base.BaseResponseVO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillResponseVO extends BaseResponseVO {
    @SerializedName("data_list")
    private List<BillVO> dataList;

    public List<BillVO> getDataList() {
        return dataList;
    }

    public void setDataList(List<BillVO> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // The base class text follows this class's braces, so both levels appear in logs.
        return "BillResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
