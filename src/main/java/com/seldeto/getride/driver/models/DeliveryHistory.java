/*
 * Holds one delivery record that Gson can fill from JSON, Realm can store under its id, and
 * Android can pass between components as a Parcel. The Parcel path has two mirrored halves.
 * writeToParcel emits fields in a fixed order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two lists must change together.
 * parse builds a fresh record from an OrderRes message, copying what the message carries and
 * filling the rest with fixed defaults. Every other member is a plain accessor over the shared
 * fields.
 */
package com.seldeto.getride.driver.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.seldeto.getride.driver.mqtt.model.OrderRes;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject makes instances storable in Realm. An instance created with new stays
 * unmanaged, so its setters change only this Java object until it is copied into a Realm.
 */
public class DeliveryHistory extends RealmObject implements Parcelable, History{
    /**
     * Primary key for Realm storage, so at most one stored row can hold a given id. It is a boxed
     * Long, so an id absent from the JSON stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private Long id;
    /**
     * Timestamps are kept as the raw strings received; nothing in this class parses or validates
     * their format.
     */
    @Expose
    @SerializedName("create_at")
    private String createAt;
    @Expose
    @SerializedName("modify_at")
    private String modifyAt;
    @Expose
    @SerializedName("customer_fullname")
    private String customerFullname;
    @Expose
    @SerializedName("customer_avatar")
    private String customerAvatar;
    @Expose
    @SerializedName("pick_up_address")
    private String pickUpAddress;
    /**
     * Coordinates are boxed Doubles, so a missing value stays null instead of turning into 0.0,
     * which would be indistinguishable from a genuine coordinate.
     */
    @Expose
    @SerializedName("pick_up_lon")
    private Double pickUpLon;
    @Expose
    @SerializedName("pick_up_lat")
    private Double pickUpLat;
    @Expose
    @SerializedName("pick_up_name")
    private String pickUpName;
    @Expose
    @SerializedName("drop_off_address")
    private String dropOffAddress;
    @Expose
    @SerializedName("drop_off_lon")
    private Double dropOffLon;
    @Expose
    @SerializedName("drop_off_lat")
    private Double dropOffLat;
    @Expose
    @SerializedName("drop_off_name")
    private String dropOffName;
    @Expose
    @SerializedName("customer_phone_number")
    private String customerPhoneNumber;
    /**
     * Status is held as free text; no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("delivery_status")
    private String deliveryStatus;
    @Expose
    @SerializedName("delivery_note")
    private String deliveryNote;
    @Expose
    @SerializedName("promo_code")
    private String promoCode;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    @Expose
    @SerializedName("vehicle_name")
    private String vehicleName;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    /**
     * As a boxed Boolean this has three states: true, false, or null when the JSON omits it.
     */
    @Expose
    @SerializedName("is_book_now")
    private Boolean isBookNow;
    @Expose
    @SerializedName("pick_up_time")
    private String pickUpTime;
    /**
     * Fares are whole-number Integers. Gson rejects a fractional JSON value such as 12.5 for these
     * fields and fails deserialisation instead of rounding.
     */
    @Expose
    @SerializedName("usual_fare")
    private Integer usualFare;
    @Expose
    @SerializedName("final_fare")
    private Integer finalFare;
    @Expose
    @SerializedName("duration")
    private Integer duration;
    @Expose
    @SerializedName("finished_at")
    private String finishedAt;
    @Expose
    @SerializedName("delivery_bonus")
    private Integer deliveryBonus;
    @Expose
    @SerializedName("delivery_distance")
    private Double deliveryDistance;
    @Expose
    @SerializedName("surcharge")
    private Integer surcharge;
    @Expose
    @SerializedName("vehicle_city")
    private Integer vehicleCity;
    /**
     * Unlike the Integer fare fields, this bonus is a Double and can carry fractional amounts.
     */
    @Expose
    @SerializedName("driver_bonus_fare")
    private Double driver_bonus_fare;
    @Expose
    @SerializedName("commission_fare")
    private Integer commissionFare;
    @SerializedName("rating_score")
    private Float rating_score;
    @SerializedName("rating_average")
    private Float rating_average;
    /**
     * Nested object. writeToParcel writes it with writeParcelable, so RentalPackage must itself
     * implement Parcelable.
     */
    @SerializedName("rental_package")
    private RentalPackage rentalPackage;
    @SerializedName("vehicle_map_icon")
    private String vehicleMapIcon;


    /**
     * The accessors below assign and return the fields directly with no validation, so null is
     * accepted and returned for every field.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getModifyAt() {
        return modifyAt;
    }

    public void setModifyAt(String modifyAt) {
        this.modifyAt = modifyAt;
    }

    public String getCustomerFullname() {
        return customerFullname;
    }

    public void setCustomerFullname(String customerFullname) {
        this.customerFullname = customerFullname;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public String getPickUpName() {
        return pickUpName;
    }

    public void setPickUpName(String pickUpName) {
        this.pickUpName = pickUpName;
    }

    public String getDropOffName() {
        return dropOffName;
    }

    public void setDropOffName(String dropOffName) {
        this.dropOffName = dropOffName;
    }

    public String getCustomerAvatar() {
        return customerAvatar;
    }

    public void setCustomerAvatar(String customerAvatar) {
        this.customerAvatar = customerAvatar;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public Double getPickUpLon() {
        return pickUpLon;
    }

    public void setPickUpLon(Double pickUpLon) {
        this.pickUpLon = pickUpLon;
    }

    public Double getPickUpLat() {
        return pickUpLat;
    }

    public void setPickUpLat(Double pickUpLat) {
        this.pickUpLat = pickUpLat;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public Double getDropOffLon() {
        return dropOffLon;
    }

    public void setDropOffLon(Double dropOffLon) {
        this.dropOffLon = dropOffLon;
    }

    public Double getDropOffLat() {
        return dropOffLat;
    }

    public void setDropOffLat(Double dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Boolean getIsBookNow() {
        return isBookNow;
    }

    public void setIsBookNow(Boolean isBookNow) {
        this.isBookNow = isBookNow;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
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

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getFinishedAt() {
        return finishedAt;
    }

    public void setFinishedAt(String finishedAt) {
        this.finishedAt = finishedAt;
    }

    public Integer getDeliveryBonus() {
        return deliveryBonus;
    }

    public void setDeliveryBonus(Integer deliveryBonus) {
        this.deliveryBonus = deliveryBonus;
    }

    public Double getDeliveryDistance() {
        return deliveryDistance;
    }

    public void setDeliveryDistance(Double deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }

    public Integer getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(Integer surcharge) {
        this.surcharge = surcharge;
    }

    public Integer getVehicleCity() {
        return vehicleCity;
    }

    public void setVehicleCity(Integer vehicleCity) {
        this.vehicleCity = vehicleCity;
    }

    public Float getRating_score() {
        return rating_score;
    }

    public void setRating_score(Float rating_score) {
        this.rating_score = rating_score;
    }

    public Float getRating_average() {
        return rating_average;
    }

    public void setRating_average(Float rating_average) {
        this.rating_average = rating_average;
    }

    public Integer getCommissionFare() {
        return commissionFare;
    }

    public void setCommissionFare(Integer commissionFare) {
        this.commissionFare = commissionFare;
    }

    public Double getDriver_bonus_fare() {
        return driver_bonus_fare;
    }

    public void setDriver_bonus_fare(Double driver_bonus_fare) {
        this.driver_bonus_fare = driver_bonus_fare;
    }

    public RentalPackage getRentalPackage() {
        return rentalPackage;
    }

    public void setRentalPackage(RentalPackage rentalPackage) {
        this.rentalPackage = rentalPackage;
    }

    public String getVehicleMapIcon() {
        return vehicleMapIcon;
    }

    public void setVehicleMapIcon(String vehicleMapIcon) {
        this.vehicleMapIcon = vehicleMapIcon;
    }

    /**
     * Field order here is the wire format. The Parcel constructor reads the same fields in the
     * same sequence, so adding, removing or reordering one on only one side shifts every later
     * read onto the wrong value. Fields not written here, namely commissionFare, driver_bonus_fare
     * and rating_average, come back null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed numbers and the Boolean because it writes a type tag
        // ahead of the value, which lets a null be read back as null. writeString likewise carries
        // null strings.
        dest.writeValue(this.id);
        dest.writeString(this.createAt);
        dest.writeString(this.modifyAt);
        dest.writeString(this.customerFullname);
        dest.writeString(this.customerPhoneNumber);
        dest.writeString(this.customerAvatar);
        dest.writeString(this.pickUpAddress);
        dest.writeValue(this.pickUpLon);
        dest.writeValue(this.pickUpLat);
        dest.writeString(this.pickUpName);
        dest.writeString(this.dropOffAddress);
        dest.writeValue(this.dropOffLon);
        dest.writeValue(this.dropOffLat);
        dest.writeString(this.dropOffName);
        dest.writeString(this.deliveryStatus);
        dest.writeString(this.deliveryNote);
        dest.writeString(this.promoCode);
        dest.writeString(this.paymentMethod);
        dest.writeString(this.vehicleName);
        dest.writeString(this.cityName);
        // writeValue keeps all three states of isBookNow, including null, across the parcel.
        dest.writeValue(this.isBookNow);
        dest.writeString(this.pickUpTime);
        dest.writeValue(this.usualFare);
        dest.writeValue(this.finalFare);
        dest.writeValue(this.duration);
        dest.writeString(this.finishedAt);
        dest.writeValue(this.deliveryBonus);
        dest.writeValue(this.deliveryDistance);
        dest.writeValue(this.surcharge);
        dest.writeValue(this.vehicleCity);
        dest.writeValue(this.rating_score);
        // The flags are forwarded so the nested package is written under the same write flags as
        // this object.
        dest.writeParcelable(this.rentalPackage, flags);
        dest.writeString(this.vehicleMapIcon);
    }

    /**
     * Public no-argument constructor. parse uses it, and Realm requires one to instantiate the
     * model class.
     */
    public DeliveryHistory() {
    }

    /**
     * Ignores the receiver's own fields and returns a new, unmanaged record, so it can be called
     * on any instance, including an empty one. orderRes and the object returned by getCustomer()
     * must both be non-null, because both are dereferenced without checks and a null throws
     * NullPointerException.
     */
    public DeliveryHistory parse(OrderRes orderRes) {
        DeliveryHistory item = new DeliveryHistory();
        item.setId(orderRes.getDeliveryId());
        // Text fields the order message does not carry are set to empty strings rather than left
        // null.
        item.setCreateAt("");
        item.setModifyAt("");
        item.setFinishedAt("");
        item.setCityName(orderRes.getVehicleCity());
        item.setVehicleName(orderRes.getVehicleName());
        item.setCustomerAvatar(orderRes.getCustomer().getAvatar());
        item.setCustomerFullname(orderRes.getCustomer().getFullname());
        item.setCustomerPhoneNumber(orderRes.getCustomer().getPhoneNumber());
        // The bonus is fixed at 0 whatever the order contains. commissionFare, driver_bonus_fare,
        // vehicleCity and rating_average are never set here and remain null.
        item.setDeliveryBonus(0);
        item.setDeliveryDistance(orderRes.getDistance());
        item.setDeliveryStatus(orderRes.getDeliveryStatus());
        item.setDeliveryNote(orderRes.getNote());
        item.setDuration(orderRes.getDuration());
        item.setDropOffAddress(orderRes.getDropOffAddress());
        item.setPickUpAddress(orderRes.getPickUpAddress());
        item.setPickUpLat(orderRes.getPickUpLat());
        item.setPickUpLon(orderRes.getPickUpLon());
        item.setPickUpName(orderRes.getPickUpName());
        item.setDropOffLat(orderRes.getDropOffLat());
        item.setDropOffLon(orderRes.getDropOffLon());
        item.setDropOffName(orderRes.getDropOffName());
        // The record is always marked as book-now, whatever the order contains.
        item.setIsBookNow(true);
        item.setFinalFare(orderRes.getFinalFare());
        item.setPaymentMethod(orderRes.getPaymentMethod());
        item.setPickUpTime("");
        item.setPromoCode("");
        item.setSurcharge(orderRes.getSurcharge());
        item.setUsualFare(orderRes.getUsualFare());
        item.setRating_score(orderRes.getRating_score());
        item.setRentalPackage(orderRes.getRentalPackage());
        item.setVehicleMapIcon(orderRes.getVehicleMapIcon());
        return item;
    }

    /**
     * Rebuilds an object from a Parcel produced by writeToParcel. Each read must match the
     * corresponding write in both method and position. Each readValue result is cast to the boxed
     * type written at that position; if the orders drift apart, a cast can throw
     * ClassCastException, or a value can silently land in the wrong field.
     */
    protected DeliveryHistory(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createAt = in.readString();
        this.modifyAt = in.readString();
        this.customerFullname = in.readString();
        this.customerPhoneNumber = in.readString();
        this.customerAvatar = in.readString();
        this.pickUpAddress = in.readString();
        this.pickUpLon = (Double) in.readValue(Double.class.getClassLoader());
        this.pickUpLat = (Double) in.readValue(Double.class.getClassLoader());
        this.pickUpName = in.readString();
        this.dropOffAddress = in.readString();
        this.dropOffLon = (Double) in.readValue(Double.class.getClassLoader());
        this.dropOffLat = (Double) in.readValue(Double.class.getClassLoader());
        this.dropOffName = in.readString();
        this.deliveryStatus = in.readString();
        this.deliveryNote = in.readString();
        this.promoCode = in.readString();
        this.paymentMethod = in.readString();
        this.vehicleName = in.readString();
        this.cityName = in.readString();
        this.isBookNow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pickUpTime = in.readString();
        this.usualFare = (Integer) in.readValue(Integer.class.getClassLoader());
        this.finalFare = (Integer) in.readValue(Integer.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.finishedAt = in.readString();
        this.deliveryBonus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deliveryDistance = (Double) in.readValue(Double.class.getClassLoader());
        this.surcharge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vehicleCity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rating_score = (Float) in.readValue(Float.class.getClassLoader());
        // Passes RentalPackage's class loader so the nested object's CREATOR can be resolved
        // during unparcelling. A null written by writeParcelable reads back as null.
        this.rentalPackage = in.readParcelable(RentalPackage.class.getClassLoader());
        this.vehicleMapIcon = in.readString();
    }

    /**
     * Android locates this public static field by name to recreate instances from a Parcel.
     * createFromParcel simply delegates to the protected constructor.
     */
    public static final Parcelable.Creator<DeliveryHistory> CREATOR = new Parcelable.Creator<DeliveryHistory>() {
        @Override
        public DeliveryHistory createFromParcel(Parcel source) {
            return new DeliveryHistory(source);
        }

        @Override
        public DeliveryHistory[] newArray(int size) {
            return new DeliveryHistory[size];
        }
    };
    /**
     * Returns 0 because none of the fields written to the parcel holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
