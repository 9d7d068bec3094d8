/*
 * Gson response model that adds to the BaseResponseVo fields a list of BlacklistVo entries read
 * from the JSON key data_list.
 */
package com.velvafen.tzb123.business.notice.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlacklistResponseVo extends BaseResponseVo {

    /**
     * Stays null when the response has no data_list key.
     */
    @SerializedName("data_list")
    private List<BlacklistVo> dataList;

    public List<BlacklistVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<BlacklistVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "BlacklistResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
