/*
 * Request body that Gson serializes as the two fields lat and lon. Both are set once in the
 * constructor and never change.
 */
package com.seldeto.getride.driver.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the confirm-location request: the driver's position.
 */
public class ConfirmLocationRequest {

    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lon")
    @Expose
    private double lon;

    public ConfirmLocationRequest(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
