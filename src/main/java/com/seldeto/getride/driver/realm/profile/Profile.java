/*
 * Realm-persisted driver profile keyed by a Long id, holding contact details, availability, area
 * code, vehicle number and average rating. The full constructor fills every field at once.
 * Afterwards only availability, area code, vehicle number and rating have setters, so name,
 * avatar, phone, email and location change only by building a new object with the same id.
 */
package com.seldeto.getride.driver.realm.profile;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Profile extends RealmObject {
    @PrimaryKey
    private Long id;

    private String fullname;

    private String avatar;

    private String phone_number;

    private String email;

    private String location;

    /**
     * Primitive boolean, so a profile built with the empty constructor reads as unavailable rather
     * than null.
     */
    private boolean is_available;

    private String areaCode;

    private String vehicleNumber;

    /**
     * Primitive float defaults to 0 when never set, which cannot be told apart from a real zero
     * rating.
     */
    private float rating_average;

    public Profile(Long id, String fullname, String avatar, String phone_number, String email, String location, boolean is_available, String areaCode, String vehicleNumber, float rating_average) {
        this.id = id;
        this.fullname = fullname;
        this.avatar = avatar;
        this.phone_number = phone_number;
        this.email = email;
        this.location = location;
        this.is_available = is_available;
        this.areaCode = areaCode;
        this.vehicleNumber = vehicleNumber;
        this.rating_average = rating_average;
    }

    /**
     * Empty constructor Realm uses when it builds objects from stored rows.
     */
    public Profile() {}

    public Long getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public boolean is_available() {
        return is_available;
    }

    public void setIs_available(boolean is_available) {
        this.is_available = is_available;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public float getRating_average() {
        return rating_average;
    }

    public void setRating_average(float rating_average) {
        this.rating_average = rating_average;
    }

}
