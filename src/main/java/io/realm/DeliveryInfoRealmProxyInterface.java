/*
 * Declares the Realm accessor pairs for a DeliveryInfo record using snake_case field names:
 * customer identity and contact details, pick-up and drop-off coordinates with addresses,
 * distance, final fare and payment method. All of the types are boxed, so any field can be null.
 */
package io.realm;

public interface DeliveryInfoRealmProxyInterface {
    public Long realmGet$delivery_id();
    public void realmSet$delivery_id(Long value);
    public Long realmGet$customer_id();
    public void realmSet$customer_id(Long value);
    /**
     * Distance is a Long here, but it is a Double deliveryDistance in the delivery records, so
     * values copied between them lose any fraction.
     */
    public Long realmGet$distance();
    public void realmSet$distance(Long value);
    public Integer realmGet$final_fare();
    public void realmSet$final_fare(Integer value);
    public String realmGet$customer_phone();
    public void realmSet$customer_phone(String value);
    public String realmGet$customer_avatar();
    public void realmSet$customer_avatar(String value);
    public String realmGet$customer_fullname();
    public void realmSet$customer_fullname(String value);
    public Double realmGet$pick_up_lat();
    public void realmSet$pick_up_lat(Double value);
    public Double realmGet$pick_up_lon();
    public void realmSet$pick_up_lon(Double value);
    public String realmGet$pick_up_address();
    public void realmSet$pick_up_address(String value);
    public Double realmGet$drop_off_lat();
    public void realmSet$drop_off_lat(Double value);
    public Double realmGet$drop_off_lon();
    public void realmSet$drop_off_lon(Double value);
    public String realmGet$drop_off_address();
    public void realmSet$drop_off_address(String value);
    /**
     * vehicle_city is a String in this record, whereas the delivery records store vehicleCity as
     * an Integer.
     */
    public String realmGet$vehicle_city();
    public void realmSet$vehicle_city(String value);
    public String realmGet$payment_method();
    public void realmSet$payment_method(String value);
}
