/*
 * Declares the Realm accessor pairs for one Order entry in a history list. It holds a time string,
 * an Integer id, pickup and dropoff names, and total and usual fares, all in boxed types that may
 * be null.
 */
package io.realm;

public interface OrderRealmProxyInterface {
    public String realmGet$time();
    public void realmSet$time(String value);
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$pickup_name();
    public void realmSet$pickup_name(String value);
    public String realmGet$dropoff_name();
    public void realmSet$dropoff_name(String value);
    /**
     * Fares are Float here, unlike the Integer fares of the delivery records, so converting
     * between them may round or truncate.
     */
    public Float realmGet$total_fare();
    public void realmSet$total_fare(Float value);
    public Float realmGet$usual_fare();
    public void realmSet$usual_fare(Float value);
}
