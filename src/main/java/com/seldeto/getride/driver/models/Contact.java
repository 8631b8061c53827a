/*
 * Realm-stored contact, a phone number and a name keyed by id, also parsed from JSON.
 */
package com.seldeto.getride.driver.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Contact extends RealmObject {
    @SerializedName("id")
    @PrimaryKey
    private int id;
    @SerializedName("phone_number")
    private String phone;
    @SerializedName("name")
    private String name;

    /**
     * Leaves id at 0, so set a distinct id before saving several of these.
     */
    public Contact(String phone,String name) {
        this.phone = phone;
        this.name = name;
    }
    /**
     * Realm needs this no-argument constructor to build instances.
     */
    public Contact() {

    }
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
