/*
 * Gson response wrapper that adds one nested SettingVO to whatever BaseResponseVO carries, read
 * from the JSON key "upgrade".
 */
package com.velvafen.tzb123.business.setting.model;

import com.velvafen.tzb123.base.BaseResponseVO;
import com.google.gson.annotations.SerializedName;

public class SettingResponseVO extends BaseResponseVO {

    /**
     * The annotation binds the key "upgrade", so the field can be renamed freely but the key
     * string must match the JSON.
     */
    @SerializedName("upgrade")
    private SettingVO settingVO;

    public SettingVO getSettingVO() {
        return settingVO;
    }

    public void setSettingVO(SettingVO settingVO) {
        this.settingVO = settingVO;
    }

    @Override
    public String toString() {
        return "SettingResponseVO{" +
                "settingVO=" + settingVO +
                '}';
    }
}
