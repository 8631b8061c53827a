/*
 * Request body carrying one flag that Gson serializes under the key is_available; with no setter,
 * the value is fixed at construction.
 */
package com.seldeto.getride.driver.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class POSTAvailable {

    @SerializedName("is_available")
    @Expose
    private Boolean is_available;

    public Boolean getIs_available() {
        return is_available;
    }

    public POSTAvailable(Boolean is_available) {
        this.is_available = is_available;
    }
}
