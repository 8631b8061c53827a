/*
 * Registration request body whose twelve fields Gson writes under the snake_case keys in the
 * annotations. One constructor takes a full registration with email, vehicle and license data, and
 * the other takes only the personal details and password.
 */
package com.seldeto.getride.driver.rest.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostRegister {

    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("id_card")
    @Expose
    private String id_card;
    @SerializedName("date_of_birth")
    @Expose
    private String date_of_birth;
    @SerializedName("area_code")
    @Expose
    private String area_code;
    @SerializedName("phone_number")
    @Expose
    private String phone_number;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("vehicle_number")
    @Expose
    private String vehicle_number;
    @SerializedName("license_number")
    @Expose
    private String license_number;
    @SerializedName("license_photo_front")
    @Expose
    private String license_photo_front;
    @SerializedName("license_photo_back")
    @Expose
    private String license_photo_back;
    /**
     * This is a primitive int, so unlike the String fields it is never null and is always written;
     * the short constructor leaves it at 0.
     */
    @SerializedName("vehicle_type")
    @Expose
    private int vehicle_type;

    /**
     * The parameters put email before password, while the fields are declared the other way round,
     * so callers must pass arguments in parameter order.
     */
    public PostRegister(String fullname, String id_card, String date_of_birth, String area_code, String phone_number, String email,
                        String password, String vehicle_number, String license_number, String license_photo_front, String license_photo_back, int vehicle_type) {
        this.fullname = fullname;
        this.id_card = id_card;
        this.date_of_birth = date_of_birth;
        this.area_code = area_code;
        this.phone_number = phone_number;
        this.email = email;
        this.password = password;
        this.vehicle_number = vehicle_number;
        this.license_number = license_number;
        this.license_photo_front = license_photo_front;
        this.license_photo_back = license_photo_back;
        this.vehicle_type = vehicle_type;
    }

    /**
     * Email, vehicle and license fields stay null, so Gson's default settings omit them from the
     * JSON, while vehicle_type is still sent as 0.
     */
    public PostRegister(String fullname, String id_card, String date_of_birth, String area_code, String phone_number,
                        String password) {
        this.fullname = fullname;
        this.id_card = id_card;
        this.date_of_birth = date_of_birth;
        this.area_code = area_code;
        this.phone_number = phone_number;
        this.password = password;
    }
}
