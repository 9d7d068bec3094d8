/*
 * Response body that Gson fills from JSON, binding its "upgrade" object to a SettingVo in addition
 * to what BaseResponseVo holds.
 */
package com.velvafen.tzb123.business.mine.model;

import com.velvafen.tzb123.business.SettingVo;
import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

public class SettingResponseVo extends BaseResponseVo {

    /**
     * The JSON key is "upgrade", so renaming the field is harmless but changing this annotation
     * stops the object from being read.
     */
    @SerializedName("upgrade")
    private SettingVo settingVO;

    public SettingVo getSettingVO() {
        return settingVO;
    }

    public void setSettingVO(SettingVo settingVO) {
        this.settingVO = settingVO;
    }

    @Override
    public String toString() {
        return "SettingResponseVo{" +
                "settingVO=" + settingVO +
                '}';
    }
}
