/*
 * Extends BaseResponseVo with a single NoticeWeChatVo that Gson reads from the data_list key,
 * which here holds one JSON object rather than an array; toString still labels the value dataList.
 */
package com.velvafen.tzb123.business.notice.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

public class NoticeWeChatResponseVo extends BaseResponseVo {
    @SerializedName("data_list")
    private NoticeWeChatVo noticeWeChatVo;

    public NoticeWeChatVo getNoticeWeChatVo() {
        return noticeWeChatVo;
    }

    public void setNoticeWeChatVo(NoticeWeChatVo noticeWeChatVo) {
        this.noticeWeChatVo = noticeWeChatVo;
    }


    @Override
    public String toString() {
        return "NoticeWeChatResponseVO{" +
                "dataList=" + noticeWeChatVo +
                "} " + super.toString();
    }
}
