/*
 * Stores six Integer counts that Gson reads from the JSON keys today, yesterday, thisweek,
 * lastweek, thismonth and lastmonth, and persists them in Realm. The constructor sets the primary
 * key to 1, so a parsed Summary takes the same single row each time. The fields are boxed
 * Integers, so a key missing from the JSON leaves that count null, and callers that unbox it get a
 * NullPointerException.
 */
package com.seldeto.getride.driver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Summary extends RealmObject {

    @SerializedName("lastmonth")
    @Expose
    private Integer lastmonth;
    @SerializedName("thismonth")
    @Expose
    private Integer thismonth;
    @SerializedName("lastweek")
    @Expose
    private Integer lastweek;
    @SerializedName("yesterday")
    @Expose
    private Integer yesterday;
    @SerializedName("thisweek")
    @Expose
    private Integer thisweek;
    @SerializedName("today")
    @Expose
    private Integer today;
    /**
     * Not mapped to JSON, so a parsed object keeps the 1 from the constructor unless setId changes
     * it.
     */
    @PrimaryKey
    private int id;

    public Summary() {
        id = 1;
    }

    public Integer getLastmonth() {
        return lastmonth;
    }

    public void setLastmonth(Integer lastmonth) {
        this.lastmonth = lastmonth;
    }

    public Integer getThismonth() {
        return thismonth;
    }

    public void setThismonth(Integer thismonth) {
        this.thismonth = thismonth;
    }

    public Integer getLastweek() {
        return lastweek;
    }

    public void setLastweek(Integer lastweek) {
        this.lastweek = lastweek;
    }

    public Integer getYesterday() {
        return yesterday;
    }

    public void setYesterday(Integer yesterday) {
        this.yesterday = yesterday;
    }

    public Integer getThisweek() {
        return thisweek;
    }

    public void setThisweek(Integer thisweek) {
        this.thisweek = thisweek;
    }

    public Integer getToday() {
        return today;
    }

    public void setToday(Integer today) {
        this.today = today;
    }

    public int getId() {
        return id;
    }

    /**
     * Setting an id other than 1 makes a second Summary row in Realm instead of taking the shared
     * one.
     */
    public void setId(int id) {
        this.id = id;
    }

}
