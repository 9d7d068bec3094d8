/*
 * Gson response bean that adds to the base response the list of usage strategies read from the
 * "data_list" JSON key; toString appends the base class output.
 */
package com.velvafen.tzb123.business.notice.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.velvafen.tzb123.business.notice.model.UsingStrategyVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 使用策略列表返回集合对象
 */
public class UsingStrategyResponseVo extends BaseResponseVo {

    /**
     * Maps the JSON key "data_list" onto this field; without the annotation Gson would expect the
     * key "dataList".
     */
    @SerializedName("data_list")
    private List<UsingStrategyVo> dataList;

    public List<UsingStrategyVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<UsingStrategyVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "UsingStrategyResponseVO{" +
                "dataList=" + dataList +
                '}' + " " + super.toString();
    }
}
