/*
 * Declares the Realm accessors for a DeliveryHistory record, one realmGet$ and realmSet$ pair per
 * stored field, so that a managed object reads and writes the database through these methods
 * rather than plain Java fields. The record holds customer details, pick-up and drop-off places,
 * fare amounts, status, ratings and timestamps. Every field except the embedded RentalPackage link
 * uses a boxed type, so null can mean "not set" for any of them. Each getter and its setter must
 * share a name and a type, because the pair together describes one stored field.
 */
package io.realm;

import com.seldeto.getride.driver.models.RentalPackage;

public interface DeliveryHistoryRealmProxyInterface {
    /**
     * A boxed Long, so unlike an int id this can hold null before a value is assigned.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$customerFullname();
    public void realmSet$customerFullname(String value);
    public String realmGet$createAt();
    public void realmSet$createAt(String value);
    public String realmGet$pickUpAddress();
    public void realmSet$pickUpAddress(String value);
    public String realmGet$dropOffAddress();
    public void realmSet$dropOffAddress(String value);
    public Double realmGet$pickUpLat();
    public void realmSet$pickUpLat(Double value);
    public Double realmGet$pickUpLon();
    public void realmSet$pickUpLon(Double value);
    public Double realmGet$dropOffLat();
    public void realmSet$dropOffLat(Double value);
    public Double realmGet$dropOffLon();
    public void realmSet$dropOffLon(Double value);
    public String realmGet$customerAvatar();
    public void realmSet$customerAvatar(String value);
    public String realmGet$pickUpName();
    public void realmSet$pickUpName(String value);
    public String realmGet$dropOffName();
    public void realmSet$dropOffName(String value);
    public String realmGet$customerPhoneNumber();
    public void realmSet$customerPhoneNumber(String value);
    /**
     * Links to a separate RentalPackage object instead of copying its fields, so a null result
     * means no package is attached.
     */
    public RentalPackage realmGet$rentalPackage();
    public void realmSet$rentalPackage(RentalPackage value);
    public String realmGet$deliveryNote();
    public void realmSet$deliveryNote(String value);
    /**
     * A Boolean has three states here, true, false and null, so callers that unbox it must handle
     * null first.
     */
    public Boolean realmGet$isBookNow();
    public void realmSet$isBookNow(Boolean value);
    public String realmGet$promoCode();
    public void realmSet$promoCode(String value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    public String realmGet$vehicleName();
    public void realmSet$vehicleName(String value);
    public String realmGet$vehicleMapIcon();
    public void realmSet$vehicleMapIcon(String value);
    public Integer realmGet$vehicleCity();
    public void realmSet$vehicleCity(Integer value);
    /**
     * Fare amounts from here through commissionFare are whole Integer values, while
     * driver_bonus_fare below is a Double, so adding them together needs a conversion.
     */
    public Integer realmGet$usualFare();
    public void realmSet$usualFare(Integer value);
    public Integer realmGet$finalFare();
    public void realmSet$finalFare(Integer value);
    public Integer realmGet$surcharge();
    public void realmSet$surcharge(Integer value);
    public Integer realmGet$deliveryBonus();
    public void realmSet$deliveryBonus(Integer value);
    public Integer realmGet$commissionFare();
    public void realmSet$commissionFare(Integer value);
    public Double realmGet$deliveryDistance();
    public void realmSet$deliveryDistance(Double value);
    public Integer realmGet$duration();
    public void realmSet$duration(Integer value);
    public String realmGet$paymentMethod();
    public void realmSet$paymentMethod(String value);
    /**
     * Timestamps such as createAt, finishedAt, modifyAt and pickUpTime are plain strings that are
     * never parsed here, so their format is whatever the writer stores.
     */
    public String realmGet$finishedAt();
    public void realmSet$finishedAt(String value);
    public String realmGet$deliveryStatus();
    public void realmSet$deliveryStatus(String value);
    /**
     * The snake_case names in this part break the camelCase style of the rest, and the accessor
     * names must match the stored field names, so both halves of a pair must be renamed together.
     */
    public Double realmGet$driver_bonus_fare();
    public void realmSet$driver_bonus_fare(Double value);
    /**
     * Ratings are nullable Floats, unlike the primitive float rating in the profile record, which
     * cannot be null.
     */
    public Float realmGet$rating_score();
    public void realmSet$rating_score(Float value);
    public String realmGet$modifyAt();
    public void realmSet$modifyAt(String value);
    public String realmGet$pickUpTime();
    public void realmSet$pickUpTime(String value);
    public Float realmGet$rating_average();
    public void realmSet$rating_average(Float value);
}
