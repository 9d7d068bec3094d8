/*
 * Gson response model that adds to the BaseResponseVo fields a list of NoticeSendDepositVo entries
 * read from the JSON key data_list.
 */
package com.velvafen.tzb123.business.notice.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeSendDepositResponseVo extends BaseResponseVo {

    /**
     * Remains null when the data_list key is absent. toString prints it before super.toString().
     */
    @SerializedName("data_list")
    private List<NoticeSendDepositVo> dataList;

    public List<NoticeSendDepositVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<NoticeSendDepositVo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "NoticeSendDepositResponseVO{" +
                "dataList=" + dataList +
                "} " + super.toString();
    }
}
