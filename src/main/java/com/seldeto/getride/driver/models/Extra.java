/*
 * Stores three Double figures that Gson reads from the JSON keys total_completes, rate and
 * total_cancels, and persists them in Realm. The constructor sets the primary key to 1 and there
 * is no id setter, so every instance shares one key and the table holds at most one Extra row.
 */
package com.seldeto.getride.driver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Extra extends RealmObject {

    @SerializedName("total_completes")
    @Expose
    private Double totalCompletes;
    @SerializedName("rate")
    @Expose
    private Double rate;
    @SerializedName("total_cancels")
    @Expose
    private Double totalCancels;

    /**
     * Not mapped to JSON, so a parsed object keeps the 1 set by the constructor.
     */
    @PrimaryKey
    private int id;

    public Extra() {
        id = 1;
    }

    public Double getTotalCompletes() {
        return totalCompletes;
    }

    public void setTotalCompletes(Double totalCompletes) {
        this.totalCompletes = totalCompletes;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Double getTotalCancels() {
        return totalCancels;
    }

    public void setTotalCancels(Double totalCancels) {
        this.totalCancels = totalCancels;
    }

}
