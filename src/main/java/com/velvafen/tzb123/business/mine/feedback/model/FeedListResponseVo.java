/*
 * Reply of the feedback list call: whatever BaseResponseVo carries, plus the JSON array
 * "data_list", which Gson reads into FeedListVo items.
 */
package com.velvafen.tzb123.business.mine.feedback.model;

import com.velvafen.tzb123.base.BaseResponseVo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedListResponseVo extends BaseResponseVo {

  /**
   * Gson leaves this null when the reply has no "data_list" key or sends null, so an empty list
   * and a missing one are different cases.
   */
  @SerializedName("data_list")
  public List<FeedListVo> dataList;

  public List<FeedListVo> getDataList() {
    return dataList;
  }

  public void setDataList(List<FeedListVo> dataList) {
    this.dataList = dataList;
  }

  @Override
  public String toString() {
    return "FeedListResponseVo{" + "dataList=" + dataList + '}';
  }
}
