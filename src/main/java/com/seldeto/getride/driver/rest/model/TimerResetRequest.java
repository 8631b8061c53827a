/*
 * Request body with one nullable flag that Gson writes under timer_reset; it has no constructor
 * with arguments, so callers create it empty and then use the setter.
 */
package com.seldeto.getride.driver.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimerResetRequest {

    @SerializedName("timer_reset")
    @Expose
    private Boolean timer_reset;

    public Boolean getTimer_reset() {
        return timer_reset;
    }

    public void setTimer_reset(Boolean timer_reset) {
        this.timer_reset = timer_reset;
    }
}
