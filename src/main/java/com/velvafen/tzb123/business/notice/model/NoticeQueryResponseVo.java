/*
 * Gson response model that adds to the BaseResponseVo fields the list of NoticeQueryVo results
 * read from the JSON key data_list.
 */
package com.velvafen.tzb123.business.notice.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeQueryResponseVo extends BaseResponseVo {

   /**
    * Stays null when data_list is absent. toString prints it before super.toString().
    */
   @SerializedName("data_list")
   private List<NoticeQueryVo> dataList;

    public List<NoticeQueryVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<NoticeQueryVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "NoticeQueryResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
