/*
 * Gson target for the profile reply: each field takes the JSON key named in its SerializedName,
 * and the getters only return what was read. Every field carries @Expose, so the result is the
 * same whether or not Gson is set to require that annotation.
 */
package com.seldeto.getride.driver.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The driver's profile as the server returns it. is_available is boxed, so it is null when the
 * key is missing.
 */
public class GetProfileRes {

    /**
     * Boxed, so an absent id stays null; unboxing it to a long would throw a NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("is_available")
    @Expose
    private Boolean isAvailable;
    @SerializedName("area_code")
    @Expose
    private String areaCode;
    @SerializedName("vehicle_number")
    @Expose
    private String vehicleNumber;
    /**
     * A primitive float, so a missing or null rating reads as 0.0, not null.
     */
    @SerializedName("rating_average")
    @Expose
    private float rating_average;

    public Long getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public float getRating_average() {
        return rating_average;
    }
}
