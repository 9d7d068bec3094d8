/*
 * Wraps the JSON object under the user_info key as an InformationVo, adding that one field to
 * whatever BaseResponseVo declares.
 */
package com.velvafen.tzb123.business.mine.information.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

public class InformationResponseVo extends BaseResponseVo{

    /**
     * Gson fills this only from the user_info key, so it stays null when that key is absent or
     * null.
     */
    @SerializedName("user_info")
    private InformationVo informationVo;

    public InformationVo getInformationVo() {
        return informationVo;
    }

    public void setInformationVo(InformationVo informationVo) {
        this.informationVo = informationVo;
    }

    @Override
    public String toString() {
        return "InformationResponseVo{" +
                "informationVo=" + informationVo +
                '}';
    }
}
