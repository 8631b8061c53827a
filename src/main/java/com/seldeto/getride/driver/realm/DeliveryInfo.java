/*
 * Stores one delivery per delivery_id as a flat row in a local Realm database. Each row holds the
 * route coordinates, distance, fare, payment method and addresses, with the customer's contact
 * details in plain columns instead of a nested object. Values enter only through the full
 * constructor and are read back through getters, because the class declares no setters.
 */
package com.seldeto.getride.driver.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DeliveryInfo extends RealmObject {
    /**
     * Realm allows only one object per key value, so a plain copyToRealm of a second object with
     * the same id throws.
     */
    @PrimaryKey
    private Long delivery_id;
    private Double pick_up_lat;
    private Double pick_up_lon;
    private Double drop_off_lat;
    private Double drop_off_lon;
    /**
     * Stored as a Long, whereas OrderRes carries distance as a Double, so any fractional part has
     * to be handled before storing.
     */
    private Long distance;
    private String vehicle_city;
    private Integer final_fare;
    private String payment_method;
    private String pick_up_address;
    private String drop_off_address;
    /**
     * The customer's phone, name, avatar and id are kept as separate columns, so they are written
     * and read one by one.
     */
    private String customer_phone;
    private String customer_fullname;
    private String customer_avatar;
    private Long customer_id;

    /**
     * Realm needs a public no-argument constructor to create and load managed instances.
     */
    public DeliveryInfo() {
    }

    /**
     * Takes fifteen arguments in a fixed order with many of the same type; swapping pick_up_lat
     * and pick_up_lon, both Double, still compiles but stores the coordinates reversed.
     */
    public DeliveryInfo(Long delivery_id, Double pick_up_lat, Double pick_up_lon, Double drop_off_lat, Double drop_off_lon, Long distance, String vehicle_city, Integer final_fare, String payment_method, String pick_up_address, String drop_off_address, String customer_phone, String customer_fullname, String customer_avatar, Long customer_id) {
        this.delivery_id = delivery_id;
        this.pick_up_lat = pick_up_lat;
        this.pick_up_lon = pick_up_lon;
        this.drop_off_lat = drop_off_lat;
        this.drop_off_lon = drop_off_lon;
        this.distance = distance;
        this.vehicle_city = vehicle_city;
        this.final_fare = final_fare;
        this.payment_method = payment_method;
        this.pick_up_address = pick_up_address;
        this.drop_off_address = drop_off_address;
        this.customer_phone = customer_phone;
        this.customer_fullname = customer_fullname;
        this.customer_avatar = customer_avatar;
        this.customer_id = customer_id;
    }

    public Long getDelivery_id() {
        return delivery_id;
    }

    public Double getPick_up_lat() {
        return pick_up_lat;
    }

    public Double getPick_up_lon() {
        return pick_up_lon;
    }

    public Double getDrop_off_lat() {
        return drop_off_lat;
    }

    public Double getDrop_off_lon() {
        return drop_off_lon;
    }

    public Long getDistance() {
        return distance;
    }

    public String getVehicle_city() {
        return vehicle_city;
    }

    public Integer getFinal_fare() {
        return final_fare;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getPick_up_address() {
        return pick_up_address;
    }

    public String getDrop_off_address() {
        return drop_off_address;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getCustomer_fullname() {
        return customer_fullname;
    }

    public String getCustomer_avatar() {
        return customer_avatar;
    }

    public Long getCustomer_id() {
        return customer_id;
    }
}
