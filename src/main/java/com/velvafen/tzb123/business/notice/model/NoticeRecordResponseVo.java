/*
 * Gson response model that holds, on top of the BaseResponseVo fields, both a list of
 * NoticeRecordVo under data_list and a single NoticeRecordVo under data. Either one stays null
 * when its key is absent.
 */
package com.velvafen.tzb123.business.notice.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeRecordResponseVo extends BaseResponseVo {

    @SerializedName("data_list")
    private List<NoticeRecordVo> dataList;

    @SerializedName("data")
    private NoticeRecordVo noticeRecordVo;

    public List<NoticeRecordVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<NoticeRecordVo> dataList) {
        this.dataList = dataList;
    }

    public NoticeRecordVo getNoticeRecordVo() {
        return noticeRecordVo;
    }

    public void setNoticeRecordVo(NoticeRecordVo noticeRecordVo) {
        this.noticeRecordVo = noticeRecordVo;
    }

    /**
     * Prints dataList and super.toString(), but not the single record.
     */
    @Override
    public String toString() {
        return "NoticeRecordResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
