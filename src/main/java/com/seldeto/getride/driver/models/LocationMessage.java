package com.seldeto.getride.driver.models;

import com.google.gson.annotations.SerializedName;

/**
 * Location update published over MQTT. customer_auth is left null (and so left out of the JSON)
 * unless a booking is running.
 */
public class LocationMessage {
    @SerializedName("type")
    private String type;
    @SerializedName("params")
    private String params;
    @SerializedName("auth")
    private String auth;
    @SerializedName("customer_auth")
    private String customer_auth;

    public LocationMessage() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setCustomer_auth(String customer_auth) {
        this.customer_auth = customer_auth;
    }
}
