/*
 * Carries one popup notification from the JSON reply into an activity Intent. Gson fills the four
 * fields, and the Parcelable methods copy them across in the order id, title, content, image.
 */
package com.seldeto.getride.driver.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A popup notification: title, HTML content and an image path relative to the file base URL
 * (pref_10). Passed to BannerPopupDetailActivity as the "noti_detail" extra.
 */
public class ShowPopupNotiResponse implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One int followed by three strings. The Parcel constructor reads in exactly this order,
        // so a new field has to go at the same position in both.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.image);
    }

    /**
     * Used by CREATOR when a parcel is read back.
     */
    protected ShowPopupNotiResponse(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.image = in.readString();
    }

    /**
     * createFromParcel rebuilds through the constructor above; newArray only allocates empty
     * slots.
     */
    public static final Parcelable.Creator<ShowPopupNotiResponse> CREATOR = new Parcelable.Creator<ShowPopupNotiResponse>() {
        @Override
        public ShowPopupNotiResponse createFromParcel(Parcel source) {
            return new ShowPopupNotiResponse(source);
        }

        @Override
        public ShowPopupNotiResponse[] newArray(int size) {
            return new ShowPopupNotiResponse[size];
        }
    };
}
