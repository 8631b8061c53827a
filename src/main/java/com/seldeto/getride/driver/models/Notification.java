/*
 * Holds a notification parsed by Gson, stores it in Realm keyed by the server id, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor carry six
 * fields in the same fixed order. is_read and total_unread are not written, so a copy rebuilt from
 * a Parcel has false and 0 for them.
 */
package com.seldeto.getride.driver.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Notification extends RealmObject implements Parcelable {
    @SerializedName("id")
    @PrimaryKey
    private int id;
    /**
     * The JSON key "title" fills this field, which is why the getter is getSubject and not
     * getTitle.
     */
    @SerializedName("title")
    private String subject;
    @SerializedName("content")
    private String content;
    @SerializedName("created_at")
    private String created_at;
    @SerializedName("is_read")
    private boolean is_read;
    /**
     * Carries the unread count sent with each notification, so every parsed object holds its own
     * copy of that number.
     */
    @SerializedName("total_unread")
    private int total_unread;
    @SerializedName("description")
    private String description;
    @SerializedName("description_my")
    private String description_my;

    public Notification() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public boolean is_read() {
        return is_read;
    }

    /**
     * Writes is_read even though the setter is named setRead; is_read() reads it back.
     */
    public void setRead(boolean read) {
        is_read = read;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public int getTotal_unread() {
        return total_unread;
    }

    public void setTotal_unread(int total_unread) {
        this.total_unread = total_unread;
    }
    /**
     * Only Gson or the Parcel constructor can set this field, because it has no setter.
     */
    public String getDescription_my() {
        return description_my;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes id, subject, content, created_at, description and description_my in that order, and
     * the Parcel constructor must read them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.subject);
        dest.writeString(this.content);
        dest.writeString(this.created_at);
        dest.writeString(this.description);
        dest.writeString(this.description_my);
    }

    /**
     * Reads the values in the order writeToParcel wrote them; is_read and total_unread keep their
     * defaults of false and 0.
     */
    protected Notification(Parcel in) {
        this.id = in.readInt();
        this.subject = in.readString();
        this.content = in.readString();
        this.created_at = in.readString();
        this.description = in.readString();
        this.description_my = in.readString();
    }

    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
