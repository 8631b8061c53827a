/*
 * Gson target for a validation error body: each field named here maps to a list of messages about
 * that input, and non_field_errors holds messages not tied to one field. Fields absent from the
 * JSON stay null rather than empty, so callers must null-check each getter.
 */
package com.seldeto.getride.driver.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIErrors {

    @SerializedName("phone_number")
    @Expose
    private List<String> phone_number = null;
    @SerializedName("license_number")
    @Expose
    private List<String> license_number = null;
    @SerializedName("id_card")
    @Expose
    private List<String> id_card = null;
    @SerializedName("email")
    @Expose
    private List<String> email = null;
    @SerializedName("vehicle_number")
    @Expose
    private List<String> vehicle_number = null;
    @SerializedName("vehicle_type")
    @Expose
    private List<String> vehicle_type = null;

    /**
     * Only this list has a setter, letting callers put a message here themselves.
     */
    @SerializedName("non_field_errors")
    @Expose
    private List<String> non_field_errors = null;

    public List<String> getPhone_number() {
        return phone_number;
    }

    public List<String> getLicense_number() {
        return license_number;
    }

    public List<String> getNon_field_errors() {
        return non_field_errors;
    }

    public void setNon_field_errors(List<String> non_field_errors) {
        this.non_field_errors = non_field_errors;
    }

    public List<String> getId_card() {
        return id_card;
    }

    public List<String> getEmail() {
        return email;
    }

    public List<String> getVehicle_number() {
        return vehicle_number;
    }

    public List<String> getVehicle_type() {
        return vehicle_type;
    }
}
