/*
 * Gson fills token alongside the inherited status and msg; it stays null when the reply has no
 * token field.
 */
package com.velvafen.tzb123.business.login.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to login and registration: the envelope plus the session "token".
 */
public class TheLoginResponseVo extends BaseResponseVo {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
