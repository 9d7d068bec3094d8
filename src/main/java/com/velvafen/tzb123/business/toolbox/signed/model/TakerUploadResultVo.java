/*
 * Exposes only the upload reply's status; a reply without a status key leaves getStatus returning
 * null.
 */
package com.velvafen.tzb123.business.toolbox.signed.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a signed-photo upload. status is read as text, so a JSON 0 becomes "0".
 */
public class TakerUploadResultVo {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
