/*
 * Holds an order's customer (avatar, full name, phone number) as Gson reads it from JSON. As a
 * Parcelable, it can be carried between Android components.
 */
package com.seldeto.getride.driver.mqtt.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer of an order, read from OrderRes "customer".
 */
public class Customer implements Parcelable {

    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("fullname")
    private String fullname;
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    public String getAvatar() {
        return avatar;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in Customer(Parcel). Swapping two lines here
        // would put the name into the avatar field on the reading side.
        dest.writeString(this.avatar);
        dest.writeString(this.fullname);
        dest.writeString(this.phoneNumber);
    }

    protected Customer(Parcel in) {
        this.avatar = in.readString();
        this.fullname = in.readString();
        this.phoneNumber = in.readString();
    }

    /**
     * Parcelable requires this static field; the system uses it to rebuild single instances and
     * arrays from a parcel.
     */
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
}
