/*
 * Adds to BaseResponseVo a list of NoticeTemplateVo entries taken by Gson from the data_list JSON
 * key; toString prints the list and then the base class's own text.
 */
package com.velvafen.tzb123.business.notice.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeTemplateResponseVo extends BaseResponseVo {
    @SerializedName("data_list")
    private List<NoticeTemplateVo> dataList;

    public List<NoticeTemplateVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<NoticeTemplateVo> dataList) {
        this.dataList = dataList;
    }


    @Override
    public String toString() {
        return "NoticeTemplateResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
