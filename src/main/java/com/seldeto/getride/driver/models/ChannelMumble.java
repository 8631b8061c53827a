package com.seldeto.getride.driver.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A favourite Mumble channel of the driver, as returned by murmur/channels-favorite. id is the
 * favourite's own key; channelId is the id of the channel on the Mumble server.
 */
public class ChannelMumble extends RealmObject {
    @SerializedName("id")
    @PrimaryKey
    private int id;
    @SerializedName("channel_id")
    private int channelId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;

    public ChannelMumble() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
