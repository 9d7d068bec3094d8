/*
 * Response wrapper whose nested release settings object is read from the JSON key "upgrade", with
 * BaseResponseVo supplying the shared response fields.
 */
package com.velvafen.tzb123.business;

import com.velvafen.tzb123.base.BaseResponseVo;

import com.google.gson.annotations.SerializedName;

public class SettingResponseVo extends BaseResponseVo {
    /**
     * Gson maps the JSON "upgrade" object onto this field, so the Java name does not need to
     * match.
     */
    @SerializedName("upgrade")
    public SettingVo settingVO;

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
