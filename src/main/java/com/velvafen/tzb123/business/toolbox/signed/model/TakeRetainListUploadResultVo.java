/*
 * Gson response model for the record list query: the base response supplies the status, and this
 * class adds the record list.
 */
package com.velvafen.tzb123.business.toolbox.signed.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TakeRetainListUploadResultVo extends BaseResponseVo {
    /**
     * Filled from the JSON key data_list, and stays null when that key is absent.
     */
    @SerializedName("data_list")
    private List<TakeRetainRecordVo> dataList;

    public List<TakeRetainRecordVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<TakeRetainRecordVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "TakeRetainListUploadResultVo{" +
                "dataList=" + dataList +
                '}';
    }
}
