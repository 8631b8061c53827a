/*
 * Realm-persisted trip entry with an Integer primary key, two Float fares, pickup and dropoff
 * names and a time kept as text; it is the element type of History's list.
 */
package com.seldeto.getride.driver.realm.history;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Order extends RealmObject {

    /**
     * As the primary key, a second Order with the same id cannot be inserted into one Realm; an
     * insert-or-update call replaces the stored row instead.
     */
    @PrimaryKey
    private Integer id;

    private Float usual_fare;

    private Float total_fare;

    private String pickup_name;

    private String dropoff_name;

    /**
     * Stored as a String, so a Realm sort on this field compares text, not points in time.
     */
    private String time;

    public Order() {}

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Float getUsual_fare() {
        return usual_fare;
    }

    public void setUsual_fare(Float usual_fare) {
        this.usual_fare = usual_fare;
    }

    public Float getTotal_fare() {
        return total_fare;
    }

    public void setTotal_fare(Float total_fare) {
        this.total_fare = total_fare;
    }

    public String getPickup_name() {
        return pickup_name;
    }

    public void setPickup_name(String pickup_name) {
        this.pickup_name = pickup_name;
    }

    public String getDropoff_name() {
        return dropoff_name;
    }

    public void setDropoff_name(String dropoff_name) {
        this.dropoff_name = dropoff_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
