/*
 * Gson model for a bill response: each field is filled from the JSON key named in its
 * SerializedName annotation, and the getters and setters only read and write those fields.
 */
package com.seldeto.getride.driver.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBillRes {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The driver_bonus_fare key is mapped as a Double while the other amounts are Integers; this
     * class declares no setter for it, so its value comes from Gson filling it.
     */
    @SerializedName("driver_bonus_fare")
    @Expose
    private Double driver_bonus_fare;
    @SerializedName("bonus")
    @Expose
    private Integer bonus;
    @SerializedName("usual_fare")
    @Expose
    private Integer usualFare;
    @SerializedName("final_fare")
    @Expose
    private Integer finalFare;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getBonus() {
        return bonus;
    }

    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }

    public Integer getUsualFare() {
        return usualFare;
    }

    public void setUsualFare(Integer usualFare) {
        this.usualFare = usualFare;
    }

    public Integer getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(Integer finalFare) {
        this.finalFare = finalFare;
    }

    public Double getDriver_bonus_fare() {
        return driver_bonus_fare;
    }
}
