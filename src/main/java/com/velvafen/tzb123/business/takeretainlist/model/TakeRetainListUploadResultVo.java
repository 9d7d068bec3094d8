/*
 * Holds the reply to a record list query. The status comes from BaseResponseVo and the records
 * from the JSON data_list array, which TakeRetainListPresenter reads after it checks the status.
 */
package com.velvafen.tzb123.business.takeretainlist.model;

import com.velvafen.tzb123.base.BaseResponseVo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TakeRetainListUploadResultVo extends BaseResponseVo{

    /**
     * Stays null when the reply has no data_list key, because Gson leaves absent fields unset.
     */
    @SerializedName("data_list")
    public List<TakeRetainRecordVo> dataList;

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
