/*
 * Request body like the single-flag accept model but with a status string too; Gson writes both
 * fields under is_accepted and status, and the constructor sets them together.
 */
package com.seldeto.getride.driver.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PUTAcceptRejectOrderExtra {

    @SerializedName("is_accepted")
    @Expose
    private Boolean is_accepted;
    @SerializedName("status")
    @Expose
    private String status;

    public Boolean getIs_accepted() {
        return is_accepted;
    }

    public void setIs_accepted(Boolean is_accepted) {
        this.is_accepted = is_accepted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Either argument may be null, and Gson's default settings leave null fields out of the JSON
     * it writes.
     */
    public PUTAcceptRejectOrderExtra(Boolean is_accepted, String status) {
        this.is_accepted = is_accepted;
        this.status = status;
    }
}
