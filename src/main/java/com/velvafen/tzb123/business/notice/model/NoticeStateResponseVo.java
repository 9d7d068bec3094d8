/*
 * Extends BaseResponseVo with a list of NoticeStateVo records read by Gson from the data_list key;
 * toString appends the base response's text after the list.
 */
package com.velvafen.tzb123.business.notice.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeStateResponseVo extends BaseResponseVo {
    @SerializedName("data_list")
    private List<NoticeStateVo> dataList;

    public List<NoticeStateVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<NoticeStateVo> dataList) {
        this.dataList = dataList;
    }


    @Override
    public String toString() {
        return "NoticeStateResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
