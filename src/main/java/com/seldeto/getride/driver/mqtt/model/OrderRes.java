/*
 * Holds one ride order decoded by Gson from the JSON keys given in @SerializedName, and lets it
 * pass between Android components as a Parcelable. Gson fills the fields directly, and callers
 * read and change them through plain getters and setters. writeToParcel and the Parcel constructor
 * copy a fixed subset of the fields in one shared order, and CREATOR is the hook the framework
 * calls to rebuild an instance from a Parcel.
 */
package com.seldeto.getride.driver.mqtt.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.seldeto.getride.driver.models.RentalPackage;

public class OrderRes implements Parcelable {

    @SerializedName("vehicle_map_icon")
    private String vehicleMapIcon;
    @Expose
    @SerializedName("modify_at")
    private String modifyAt;
    @Expose
    @SerializedName("pick_up_name")
    private String pickUpName;
    @Expose
    @SerializedName("drop_off_name")
    private String dropOffName;
    @Expose
    @SerializedName("pick_up_lat")
    private Double pickUpLat;
    /**
     * Decoded from delivery_distance as a Double, while DeliveryInfo stores distance as a Long, so
     * copying it into Realm needs an explicit conversion.
     */
    @Expose
    @SerializedName("delivery_distance")
    private Double distance;
    @Expose
    @SerializedName("vehicle_city")
    private String vehicleCity;
    @Expose
    @SerializedName("drop_off_lat")
    private Double dropOffLat;
    /**
     * Fares and surcharge are boxed Integers, so they stay null when the key is absent from the
     * JSON and callers must check before unboxing.
     */
    @Expose
    @SerializedName("usual_fare")
    private Integer usualFare;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    /**
     * The JSON key is id, not delivery_id, so renaming the Java field is harmless but changing
     * this string stops incoming payloads from filling it.
     */
    @Expose
    @SerializedName("id")
    private Long deliveryId;
    @Expose
    @SerializedName("pick_up_address")
    private String pickUpAddress;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("final_fare")
    private Integer finalFare;
    @Expose
    @SerializedName("pick_up_lon")
    private Double pickUpLon;
    /**
     * Written with writeParcelable, which only accepts Parcelable values, so Customer must keep
     * implementing Parcelable.
     */
    @Expose
    @SerializedName("customer")
    private Customer customer;
    /**
     * Has a getter but no setter and is not written to the Parcel, so it comes only from Gson and
     * reads null on a copy rebuilt from a Parcel.
     */
    @Expose
    @SerializedName("rental_package")
    private RentalPackage rentalPackage;
    @Expose
    @SerializedName("drop_off_lon")
    private Double dropOffLon;
    @Expose
    @SerializedName("duration")
    private Integer duration;
    @Expose
    @SerializedName("drop_off_address")
    private String dropOffAddress;
    @Expose
    @SerializedName("delivery_status")
    private String deliveryStatus;
    @Expose
    @SerializedName("vehicle_name")
    private String vehicleName;
    @Expose
    @SerializedName("surcharge")
    private Integer surcharge;
    /**
     * The underscore in the field name carries into its getter and setter, getRating_score and
     * setRating_score.
     */
    @Expose
    @SerializedName("rating_score")
    private Float rating_score;

    public String getModifyAt() {
        return modifyAt;
    }

    public void setModifyAt(String modifyAt) {
        this.modifyAt = modifyAt;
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

    public Double getPickUpLat() {
        return pickUpLat;
    }

    public void setPickUpLat(Double pickUpLat) {
        this.pickUpLat = pickUpLat;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getVehicleCity() {
        return vehicleCity;
    }

    public void setVehicleCity(String vehicleCity) {
        this.vehicleCity = vehicleCity;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public Double getDropOffLat() {
        return dropOffLat;
    }

    public void setDropOffLat(Double dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public Integer getUsualFare() {
        return usualFare;
    }

    public void setUsualFare(Integer usualFare) {
        this.usualFare = usualFare;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Long getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(Long deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(Integer finalFare) {
        this.finalFare = finalFare;
    }

    public Double getPickUpLon() {
        return pickUpLon;
    }

    public void setPickUpLon(Double pickUpLon) {
        this.pickUpLon = pickUpLon;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Double getDropOffLon() {
        return dropOffLon;
    }

    public void setDropOffLon(Double dropOffLon) {
        this.dropOffLon = dropOffLon;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public Integer getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(Integer surcharge) {
        this.surcharge = surcharge;
    }

    public Float getRating_score() {
        return rating_score;
    }

    public void setRating_score(Float rating_score) {
        this.rating_score = rating_score;
    }

    public RentalPackage getRentalPackage() {
        return rentalPackage;
    }

    public String getVehicleMapIcon() {
        return vehicleMapIcon;
    }

    public void setVehicleMapIcon(String vehicleMapIcon) {
        this.vehicleMapIcon = vehicleMapIcon;
    }

    /**
     * Returning 0 declares that no file descriptors are among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty parceled fields in a fixed order that the Parcel constructor must read
     * back identically; modifyAt, pickUpName, dropOffName and rentalPackage are not written and
     * come back null. writeValue stores a type tag before each boxed number, so null survives the
     * round trip, and writeString also encodes null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pickUpLat);
        dest.writeValue(this.distance);
        dest.writeString(this.vehicleCity);
        dest.writeString(this.vehicleName);
        dest.writeValue(this.dropOffLat);
        dest.writeValue(this.usualFare);
        dest.writeString(this.paymentMethod);
        dest.writeValue(this.deliveryId);
        dest.writeString(this.pickUpAddress);
        dest.writeString(this.note);
        dest.writeValue(this.finalFare);
        dest.writeValue(this.pickUpLon);
        // Writes Customer's class name and then its contents, or a null marker, which
        // readParcelable turns back into null.
        dest.writeParcelable(this.customer, flags);
        dest.writeValue(this.dropOffLon);
        dest.writeValue(this.duration);
        dest.writeString(this.deliveryStatus);
        dest.writeString(this.dropOffAddress);
        dest.writeValue(this.surcharge);
        dest.writeValue(this.rating_score);
        dest.writeString(this.vehicleMapIcon);
    }

    /**
     * Needed as a no-argument entry point because the Parcel constructor is declared; an instance
     * made here has every field null until Gson or the setters fill it.
     */
    public OrderRes() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping two String reads, such as
     * vehicleCity and vehicleName, silently exchanges their values. Moving a readValue next to a
     * readString misaligns the stream, so a cast such as (Double) can fail with
     * ClassCastException.
     */
    protected OrderRes(Parcel in) {
        this.pickUpLat = (Double) in.readValue(Double.class.getClassLoader());
        this.distance = (Double) in.readValue(Double.class.getClassLoader());
        this.vehicleCity = in.readString();
        this.vehicleName = in.readString();
        this.dropOffLat = (Double) in.readValue(Double.class.getClassLoader());
        this.usualFare = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentMethod = in.readString();
        this.deliveryId = (Long) in.readValue(Long.class.getClassLoader());
        this.pickUpAddress = in.readString();
        this.note = in.readString();
        this.finalFare = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pickUpLon = (Double) in.readValue(Double.class.getClassLoader());
        // Passes Customer's own class loader so that Customer's CREATOR can be found when the
        // stored class name is resolved.
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        this.dropOffLon = (Double) in.readValue(Double.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deliveryStatus = in.readString();
        this.dropOffAddress = in.readString();
        this.surcharge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rating_score = (Float) in.readValue(Float.class.getClassLoader());
        this.vehicleMapIcon = in.readString();
    }

    /**
     * The framework finds this through a public static field with this exact name, so renaming it
     * or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<OrderRes> CREATOR = new Parcelable.Creator<OrderRes>() {
        @Override
        public OrderRes createFromParcel(Parcel source) {
            return new OrderRes(source);
        }

        @Override
        public OrderRes[] newArray(int size) {
            // Gives back an array of nulls of the requested length, which the framework then fills
            // with rebuilt elements.
            return new OrderRes[size];
        }
    };
}
