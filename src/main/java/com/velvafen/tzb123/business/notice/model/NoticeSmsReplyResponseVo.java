/*
 * Wraps a server response in BaseResponseVo and adds the list of NoticeSmsReplyVo records that
 * Gson reads from the data_list JSON key; the list stays null when the key is absent.
 */
package com.velvafen.tzb123.business.notice.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeSmsReplyResponseVo extends BaseResponseVo {
    @SerializedName("data_list")
    private List<NoticeSmsReplyVo> dataList;

    public List<NoticeSmsReplyVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<NoticeSmsReplyVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "NoticeSMSReplyResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
