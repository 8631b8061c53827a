/*
 * Gson model for the server's reply to accepting or rejecting a delivery, holding a message, a
 * customer auth string, a delivery status, a nested delivery object and an accepted flag. Each
 * field is filled from the JSON key in its @SerializedName.
 */
package com.seldeto.getride.driver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptRejectResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("customer_auth")
    @Expose
    private String customer_auth;
    @SerializedName("delivery_status")
    @Expose
    private String delivery_status;

    /**
     * Parsed as a nested Delivery object, null when the key is missing.
     */
    @SerializedName("delivery")
    @Expose
    private Delivery delivery;

    /**
     * A primitive, so it reads false when the key is absent.
     */
    @SerializedName("is_accepted")
    @Expose
    private boolean is_accepted;

    public boolean isIs_accepted() {
        return is_accepted;
    }

    public void setIs_accepted(boolean is_accepted) {
        this.is_accepted = is_accepted;
    }

    public String getCustomer_auth() {
        return customer_auth;
    }

    public void setCustomer_auth(String customer_auth) {
        this.customer_auth = customer_auth;
    }


    public String getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }
}
