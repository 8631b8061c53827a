/*
 * Login request body, set once through the constructor and serialized by Gson under the snake_case
 * keys shown. The id card is the only value that can be read back.
 */
package com.seldeto.getride.driver.rest.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the driver login: credentials plus a description of the device.
 */
public class PostLogin {

    @SerializedName("id_card")
    @Expose
    private String id_card;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("country_code")
    @Expose
    private String country_code;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("device_id")
    @Expose
    private String device_id;
    @SerializedName("phone_name")
    @Expose
    private String phone_name;
    @SerializedName("phone_model")
    @Expose
    private String phone_model;
    @SerializedName("os_version")
    @Expose
    private String os_version;
    /**
     * RAM and storage figures are sent as strings, so their unit and format are whatever the
     * caller puts in them.
     */
    @SerializedName("total_ram")
    @Expose
    private String total_ram;
    @SerializedName("free_ram")
    @Expose
    private String free_ram;
    @SerializedName("free_internal_storage")
    @Expose
    private String free_internal_storage;
    @SerializedName("app_version")
    @Expose
    private String app_version;

    /**
     * Twelve strings in a fixed order that follows the field list. Swapped neighbours such as
     * total_ram and free_ram still compile, but would go out under the wrong keys.
     */
    public PostLogin(String id_card, String password, String country_code, String language, String device_id,
                     String phone_name, String phone_model, String os_version, String total_ram, String free_ram,
                     String free_internal_storage, String app_version) {
        this.id_card = id_card;
        this.password = password;
        this.country_code = country_code;
        this.language = language;
        this.device_id = device_id;
        this.phone_name = phone_name;
        this.phone_model = phone_model;
        this.os_version = os_version;
        this.total_ram = total_ram;
        this.free_ram = free_ram;
        this.free_internal_storage = free_internal_storage;
        this.app_version = app_version;
    }

    public String getIdCard() {
        return id_card;
    }
}
