/*
 * Response wrapper that Gson fills from JSON, mapping the user_info object onto a VipVo on top of
 * the base response fields.
 */
package com.velvafen.tzb123.business.home.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

public class VipResponseVo extends BaseResponseVo {
    @SerializedName("user_info")
    private VipVo vipVo;

    public VipVo getVipVo() {
        return vipVo;
    }

    public void setVipVo(VipVo vipVo) {
        this.vipVo = vipVo;
    }

    @Override
    public String toString() {
        return "VipResponseVo{" +
                "vipVo=" + vipVo +
                '}';
    }
}
