/*
 * Holds a rental package that Gson parses from JSON, stores in Realm and passes between components
 * as a Parcelable. id has no @PrimaryKey, so Realm does not treat two packages with the same id as
 * one row. Seven fields go into a Parcel in a fixed order, and the Parcel constructor must read
 * them in that same order.
 */
package com.seldeto.getride.driver.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RentalPackage extends RealmObject implements Parcelable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The JSON key is "create_at", not "created_at"; changing it would leave this field null.
     */
    @SerializedName("create_at")
    @Expose
    private String createAt;
    @SerializedName("modify_at")
    @Expose
    private String modifyAt;
    @SerializedName("is_deleted")
    @Expose
    private boolean isDeleted;
    /**
     * Kept as the String the server sends, so callers must parse it before doing arithmetic.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("rental_package_note")
    @Expose
    private String notes;

    public RentalPackage() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getModifyAt() {
        return modifyAt;
    }

    public void setModifyAt(String modifyAt) {
        this.modifyAt = modifyAt;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.createAt);
        dest.writeString(this.modifyAt);
        // A Parcel has no boolean write here, so the flag is stored as byte 1 for true and 0 for
        // false.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.amount);
        dest.writeString(this.notes);
    }

    /**
     * Reads the seven fields in the order writeToParcel writes them; any byte other than 0 gives
     * isDeleted true.
     */
    protected RentalPackage(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.createAt = in.readString();
        this.modifyAt = in.readString();
        this.isDeleted = in.readByte() != 0;
        this.amount = in.readString();
        this.notes = in.readString();
    }

    /**
     * Android uses this creator to rebuild a RentalPackage from a Parcel and to size arrays of
     * them.
     */
    public static final Parcelable.Creator<RentalPackage> CREATOR = new Parcelable.Creator<RentalPackage>() {
        @Override
        public RentalPackage createFromParcel(Parcel source) {
            return new RentalPackage(source);
        }

        @Override
        public RentalPackage[] newArray(int size) {
            return new RentalPackage[size];
        }
    };
}
