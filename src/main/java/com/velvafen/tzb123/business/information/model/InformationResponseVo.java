/*
 * Extends the shared response base with one user_info object, which Gson maps onto an
 * InformationVo. toString prints only that field and leaves out any inherited ones.
 */
package com.velvafen.tzb123.business.information.model;

import com.velvafen.tzb123.base.BaseResponseVo;

import com.google.gson.annotations.SerializedName;

public class InformationResponseVo extends BaseResponseVo {
    /**
     * The field is public, so callers can read it directly as well as through the getter.
     */
    @SerializedName("user_info")
    public InformationVo informationVo;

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
