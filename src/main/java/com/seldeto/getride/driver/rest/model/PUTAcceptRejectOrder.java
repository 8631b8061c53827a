/*
 * Request body with one flag that Gson writes under is_accepted; it is set through the constructor
 * and can be changed through the setter before the object is serialized.
 */
package com.seldeto.getride.driver.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PUTAcceptRejectOrder {

    @SerializedName("is_accepted")
    @Expose
    private Boolean is_accepted;

    public Boolean getIs_accepted() {
        return is_accepted;
    }

    public void setIs_accepted(Boolean is_accepted) {
        this.is_accepted = is_accepted;
    }

    public PUTAcceptRejectOrder(Boolean is_accepted) {
        this.is_accepted = is_accepted;
    }
}
