/*
 * Response wrapper built on BaseResponseVo whose data_list JSON array becomes a list of
 * NoticeStateStatisticalVo entries; a missing key leaves the list null rather than empty, so
 * callers should check it before iterating.
 */
package com.velvafen.tzb123.business.notice.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeStateStatisticalResponseVo extends BaseResponseVo {
    @SerializedName("data_list")
    private List<NoticeStateStatisticalVo> dataList;

    public List<NoticeStateStatisticalVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<NoticeStateStatisticalVo> dataList) {
        this.dataList = dataList;
    }


    @Override
    public String toString() {
        return "NoticeStateStatisticalResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
