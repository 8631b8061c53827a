/*
 * Models one delivery job as a Realm-stored object that Gson fills from JSON, that Android can
 * pass between components as a Parcelable, and that parse can build from an OrderRes message.
 * Every public getter and setter goes through a matching realmGet$ or realmSet$ method, which here
 * simply reads or writes the private field. Routing through these accessors lets a Realm proxy
 * subclass put its own storage behind the same public methods. writeToParcel and the Parcel
 * constructor share one fixed field order, and the CREATOR field connects that constructor to
 * Android's unparceling.
 */
package com.seldeto.getride.driver.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.seldeto.getride.driver.mqtt.model.OrderRes;

import io.realm.DeliveryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Extending RealmObject makes instances storable in a Realm. The class implements
 * DeliveryRealmProxyInterface itself, so even a plain Delivery carries the realmGet$ and realmSet$
 * accessors that every getter and setter calls.
 */
public class Delivery extends RealmObject implements Parcelable, History, DeliveryRealmProxyInterface {
    /**
     * Builds and returns a brand-new Delivery from an OrderRes without reading or changing the
     * object it is called on, so any instance, even a freshly constructed one, can act as the
     * receiver. Fields the order does not supply get fixed defaults: createAt, modifyAt,
     * finishedAt, pickUpTime and promoCode become empty strings, deliveryBonus becomes 0 and
     * isBookNow becomes true. vehicleCity and rating_average are not set here and stay null on the
     * result.
     */
    public Delivery parse(OrderRes res){
        Delivery delivery = new Delivery();
        delivery.setId(res.getDeliveryId());
        delivery.setCreateAt("");
        delivery.setModifyAt("");
        delivery.setFinishedAt("");
        // cityName is filled from the order's getVehicleCity value, while the Integer vehicleCity
        // field is not assigned by this method.
        delivery.setCityName(res.getVehicleCity());
        delivery.setVehicleName(res.getVehicleName());
        // getCustomer is dereferenced on three lines, so an OrderRes whose customer is null makes
        // parse throw a NullPointerException before any Delivery is returned.
        delivery.setCustomerAvatar(res.getCustomer().getAvatar());
        delivery.setCustomerFullname(res.getCustomer().getFullname());
        delivery.setCustomerPhoneNumber(res.getCustomer().getPhoneNumber());
        // A delivery built here starts with a bonus of 0 rather than null, so callers that unbox
        // the bonus do not fail on it.
        delivery.setDeliveryBonus(0);
        delivery.setDeliveryDistance(res.getDistance());
        delivery.setDeliveryStatus(res.getDeliveryStatus());
        delivery.setDeliveryNote(res.getNote());
        delivery.setDuration(res.getDuration());
        delivery.setDropOffAddress(res.getDropOffAddress());
        delivery.setPickUpAddress(res.getPickUpAddress());
        delivery.setPickUpLat(res.getPickUpLat());
        delivery.setPickUpLon(res.getPickUpLon());
        delivery.setPickUpName(res.getPickUpName());
        delivery.setDropOffLat(res.getDropOffLat());
        delivery.setDropOffLon(res.getDropOffLon());
        delivery.setDropOffName(res.getDropOffName());
        // Every parsed order is marked as book-now, and the pick-up time a few lines below is left
        // as an empty string instead of being read from the order.
        delivery.setIsBookNow(true);
        delivery.setFinalFare(res.getFinalFare());
        delivery.setPaymentMethod(res.getPaymentMethod());
        delivery.setPickUpTime("");
        delivery.setPromoCode("");
        delivery.setSurcharge(res.getSurcharge());
        delivery.setUsualFare(res.getUsualFare());
        // rating_score is copied from the order even though the field lacks @Expose, so it is
        // still filled when JSON handling skips that field.
        delivery.setRating_score(res.getRating_score());
        delivery.setRentalPackage(res.getRentalPackage());
        delivery.setVehicleMapIcon(res.getVehicleMapIcon());

        return delivery;
    }

    /**
     * Realm primary key: two objects with the same id refer to the same stored row. Because the
     * type is a boxed Long, an object whose id was never set holds null rather than 0.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
    private Long id;

    /**
     * Timestamps are kept as the raw strings from the JSON and are never parsed in this class;
     * parse sets them to empty strings.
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
    @SerializedName("customer_phone_number")
    private String customerPhoneNumber;

    @Expose
    @SerializedName("customer_avatar")
    private String customerAvatar;

    @Expose
    @SerializedName("pick_up_address")
    private String pickUpAddress;

    /**
     * Coordinates are boxed Doubles, so a value missing from the JSON stays null, and because they
     * are parceled with writeValue that null survives the round trip. Longitude is stored and
     * parceled before latitude.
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
     * A Boolean rather than a boolean, so it can be null when the JSON omits is_book_now.
     */
    @Expose
    @SerializedName("is_book_now")
    private Boolean isBookNow;

    @Expose
    @SerializedName("pick_up_time")
    private String pickUpTime;

    /**
     * Fares, duration, bonus and surcharge are boxed Integers, which allows null and keeps any
     * fractional JSON amount from being stored.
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

    @SerializedName("rating_score")
    private Float rating_score;

    @SerializedName("rating_average")
    private Float rating_average;

    /**
     * A nested object, parceled with writeParcelable, so RentalPackage has to be Parcelable for
     * this class to compile.
     */
    @SerializedName("rental_package")
    private RentalPackage rentalPackage;

    @SerializedName("vehicle_map_icon")
    private String vehicleMapIcon;

    /**
     * Like every getter and setter in this block, it delegates to the realmGet$ or realmSet$
     * accessor instead of touching the field. A Realm proxy that overrides the accessor therefore
     * serves the value from its own storage rather than from the field.
     */
    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public String getCreateAt() {
        return realmGet$createAt();
    }

    public void setCreateAt(String create_at) {
        realmSet$createAt(create_at);
    }

    public String getModifyAt() {
        return realmGet$modifyAt();
    }

    public void setModifyAt(String modify_at) {
        realmSet$modifyAt(modify_at);
    }

    public String getCustomerFullname() {
        return realmGet$customerFullname();
    }

    public void setCustomerFullname(String customer_fullname) {
        realmSet$customerFullname(customer_fullname);
    }

    public String getCustomerPhoneNumber() {
        return realmGet$customerPhoneNumber();
    }

    public void setCustomerPhoneNumber(String customer_phone_number) {
        realmSet$customerPhoneNumber(customer_phone_number);
    }

    public String getPickUpName() {
        return realmGet$pickUpName();
    }

    public void setPickUpName(String pick_up_name) {
        realmSet$pickUpName(pick_up_name);
    }

    public String getDropOffName() {
        return realmGet$dropOffName();
    }

    public void setDropOffName(String drop_off_name) {
        realmSet$dropOffName(drop_off_name);
    }


    public String getCustomerAvatar() {
        return realmGet$customerAvatar();
    }

    public void setCustomerAvatar(String customer_avatar) {
        realmSet$customerAvatar(customer_avatar);
    }

    public String getPickUpAddress() {
        return realmGet$pickUpAddress();
    }

    public void setPickUpAddress(String pick_up_address) {
        realmSet$pickUpAddress(pick_up_address);
    }

    public Double getPickUpLon() {
        return realmGet$pickUpLon();
    }

    public void setPickUpLon(Double pick_up_lon) {
        realmSet$pickUpLon(pick_up_lon);
    }

    public Double getPickUpLat() {
        return realmGet$pickUpLat();
    }

    public void setPickUpLat(Double pick_up_lat) {
        realmSet$pickUpLat(pick_up_lat);
    }

    public String getDropOffAddress() {
        return realmGet$dropOffAddress();
    }

    public void setDropOffAddress(String drop_off_address) {
        realmSet$dropOffAddress(drop_off_address);
    }

    public Double getDropOffLon() {
        return realmGet$dropOffLon();
    }

    public void setDropOffLon(Double drop_off_lon) {
        realmSet$dropOffLon(drop_off_lon);
    }

    public Double getDropOffLat() {
        return realmGet$dropOffLat();
    }

    public void setDropOffLat(Double drop_off_lat) {
        realmSet$dropOffLat(drop_off_lat);
    }

    public String getDeliveryStatus() {
        return realmGet$deliveryStatus();
    }

    public void setDeliveryStatus(String delivery_status) {
        realmSet$deliveryStatus(delivery_status);
    }

    public String getDeliveryNote() {
        return realmGet$deliveryNote();
    }

    public void setDeliveryNote(String delivery_note) {
        realmSet$deliveryNote(delivery_note);
    }

    public String getPromoCode() {
        return realmGet$promoCode();
    }

    public void setPromoCode(String promo_code) {
        realmSet$promoCode(promo_code);
    }

    public String getPaymentMethod() {
        return realmGet$paymentMethod();
    }

    public void setPaymentMethod(String payment_method) {
        realmSet$paymentMethod(payment_method);
    }

    public String getVehicleName() {
        return realmGet$vehicleName();
    }

    public void setVehicleName(String vehicle_name) {
        realmSet$vehicleName(vehicle_name);
    }

    public String getCityName() {
        return realmGet$cityName();
    }

    public void setCityName(String city_name) {
        realmSet$cityName(city_name);
    }

    /**
     * Returns a Boolean that may be null when is_book_now was missing from the JSON. Unboxing the
     * result into a boolean would then throw.
     */
    public Boolean getIsBookNow() {
        return realmGet$isBookNow();
    }

    public void setIsBookNow(Boolean is_book_now) {
        realmSet$isBookNow(is_book_now);
    }

    public String getPickUpTime() {
        return realmGet$pickUpTime();
    }

    public void setPickUpTime(String pick_up_time) {
        realmSet$pickUpTime(pick_up_time);
    }

    public Integer getUsualFare() {
        return realmGet$usualFare();
    }

    public void setUsualFare(Integer usual_fare) {
        realmSet$usualFare(usual_fare);
    }

    public Integer getFinalFare() {
        return realmGet$finalFare();
    }

    public void setFinalFare(Integer final_fare) {
        realmSet$finalFare(final_fare);
    }

    public Integer getDuration() {
        return realmGet$duration();
    }

    public void setDuration(Integer duration) {
        realmSet$duration(duration);
    }

    public String getFinishedAt() {
        return realmGet$finishedAt();
    }

    public void setFinishedAt(String finished_at) {
        realmSet$finishedAt(finished_at);
    }

    public Integer getDeliveryBonus() {
        return realmGet$deliveryBonus();
    }

    public void setDeliveryBonus(Integer delivery_bonus) {
        realmSet$deliveryBonus(delivery_bonus);
    }

    public Double getDeliveryDistance() {
        return realmGet$deliveryDistance();
    }

    public void setDeliveryDistance(Double delivery_distance) {
        realmSet$deliveryDistance(delivery_distance);
    }

    public Integer getSurcharge() {
        return realmGet$surcharge();
    }

    public void setSurcharge(Integer surcharge) {
        realmSet$surcharge(surcharge);
    }

    /**
     * Only JSON, a parcel or this setter fill vehicleCity; parse leaves it null.
     */
    public Integer getVehicleCity() {
        return realmGet$vehicleCity();
    }

    public void setVehicleCity(Integer vehicle_city) {
        realmSet$vehicleCity(vehicle_city);
    }

    public Float getRating_score() {
        return realmGet$rating_score();
    }

    public void setRating_score(Float rating_score) {
        realmSet$rating_score(rating_score);
    }

    /**
     * rating_average is filled only from JSON, a parcel or this setter, never by parse, so callers
     * should expect null on parsed orders.
     */
    public Float getRating_average() {
        return realmGet$rating_average();
    }

    public void setRating_average(Float rating_average) {
        realmSet$rating_average(rating_average);
    }

    /**
     * Returns the nested package object as stored; nothing in this class copies it.
     */
    public RentalPackage getRentalPackage() {
        return realmGet$rentalPackage();
    }

    public void setRentalPackage(RentalPackage rentalPackage) {
        realmSet$rentalPackage(rentalPackage);
    }

    public String getVehicleMapIcon() {
        return realmGet$vehicleMapIcon();
    }

    public void setVehicleMapIcon(String vehicleMapIcon) {
        realmSet$vehicleMapIcon(vehicleMapIcon);
    }

    /**
     * 0 means the parcel written below holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back in exactly the
     * same order. Adding, removing or reordering a field here without the same change there shifts
     * every later read, which either mixes up values or fails on a cast.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type and accepts null, so the nullable Long,
        // Double, Integer, Boolean and Float fields come back as null. writeString also accepts
        // null strings.
        dest.writeValue(realmGet$id());
        dest.writeString(realmGet$createAt());
        dest.writeString(realmGet$modifyAt());
        dest.writeString(realmGet$customerFullname());
        dest.writeString(realmGet$customerPhoneNumber());
        dest.writeString(realmGet$customerAvatar());
        dest.writeString(realmGet$pickUpAddress());
        dest.writeValue(realmGet$pickUpLon());
        dest.writeValue(realmGet$pickUpLat());
        dest.writeString(realmGet$pickUpName());
        dest.writeString(realmGet$dropOffAddress());
        dest.writeValue(realmGet$dropOffLon());
        dest.writeValue(realmGet$dropOffLat());
        dest.writeString(realmGet$dropOffName());
        dest.writeString(realmGet$deliveryStatus());
        dest.writeString(realmGet$deliveryNote());
        dest.writeString(realmGet$promoCode());
        dest.writeString(realmGet$paymentMethod());
        dest.writeString(realmGet$vehicleName());
        dest.writeString(realmGet$cityName());
        dest.writeValue(realmGet$isBookNow());
        dest.writeString(realmGet$pickUpTime());
        dest.writeValue(realmGet$usualFare());
        dest.writeValue(realmGet$finalFare());
        dest.writeValue(realmGet$duration());
        dest.writeString(realmGet$finishedAt());
        dest.writeValue(realmGet$deliveryBonus());
        dest.writeValue(realmGet$deliveryDistance());
        dest.writeValue(realmGet$surcharge());
        dest.writeValue(realmGet$vehicleCity());
        dest.writeValue(realmGet$rating_score());
        dest.writeValue(realmGet$rating_average());
        // writeParcelable records the RentalPackage class name ahead of its content, or a null
        // marker, which readParcelable needs in order to rebuild the object with the given class
        // loader.
        dest.writeParcelable(realmGet$rentalPackage(), flags);
        dest.writeString(realmGet$vehicleMapIcon());
    }

    /**
     * Realm proxy subclasses run this constructor as well. The instanceof check lets such a proxy
     * have its Realm context injected, while a plain Delivery skips the step.
     */
    public Delivery() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Rebuilds the object from the parcel, reading fields in exactly the order writeToParcel wrote
     * them. When it is called through CREATOR the result is a new plain Delivery, not an object
     * attached to a Realm.
     */
    protected Delivery(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // readValue returns Object, so each boxed field is cast. A null written by writeValue
        // comes back as null, and casting null does not throw.
        realmSet$id((Long) in.readValue(Long.class.getClassLoader()));
        realmSet$createAt(in.readString());
        realmSet$modifyAt(in.readString());
        realmSet$customerFullname(in.readString());
        realmSet$customerPhoneNumber(in.readString());
        realmSet$customerAvatar(in.readString());
        realmSet$pickUpAddress(in.readString());
        realmSet$pickUpLon((Double) in.readValue(Double.class.getClassLoader()));
        realmSet$pickUpLat((Double) in.readValue(Double.class.getClassLoader()));
        realmSet$pickUpName(in.readString());
        realmSet$dropOffAddress(in.readString());
        realmSet$dropOffLon((Double) in.readValue(Double.class.getClassLoader()));
        realmSet$dropOffLat((Double) in.readValue(Double.class.getClassLoader()));
        realmSet$dropOffName(in.readString());
        realmSet$deliveryStatus(in.readString());
        realmSet$deliveryNote(in.readString());
        realmSet$promoCode(in.readString());
        realmSet$paymentMethod(in.readString());
        realmSet$vehicleName(in.readString());
        realmSet$cityName(in.readString());
        realmSet$isBookNow((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$pickUpTime(in.readString());
        realmSet$usualFare((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$finalFare((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$duration((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$finishedAt(in.readString());
        realmSet$deliveryBonus((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$deliveryDistance((Double) in.readValue(Double.class.getClassLoader()));
        realmSet$surcharge((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$vehicleCity((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$rating_score((Float) in.readValue(Float.class.getClassLoader()));
        realmSet$rating_average((Float) in.readValue(Float.class.getClassLoader()));
        // Passing RentalPackage's class loader lets readParcelable resolve the class name stored
        // in the parcel.
        realmSet$rentalPackage(in.readParcelable(RentalPackage.class.getClassLoader()));
        realmSet$vehicleMapIcon(in.readString());
    }

    /**
     * Android finds this public static field by name when it unparcels a Delivery.
     * createFromParcel hands the parcel to the protected constructor, and newArray only allocates
     * an array of the given size filled with nulls.
     */
    public static final Creator<Delivery> CREATOR = new Creator<Delivery>() {
        @Override
        public Delivery createFromParcel(Parcel source) {
            return new Delivery(source);
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };

    /**
     * The realmGet$ methods return the plain fields directly. On an unmanaged Delivery these are
     * the values the public getters and writeToParcel see.
     */
    @Override
    public String realmGet$cityName() {
        return cityName;
    }

    @Override
    public String realmGet$createAt() {
        return createAt;
    }

    @Override
    public String realmGet$customerAvatar() {
        return customerAvatar;
    }

    @Override
    public String realmGet$customerFullname() {
        return customerFullname;
    }

    @Override
    public String realmGet$customerPhoneNumber() {
        return customerPhoneNumber;
    }

    @Override
    public Integer realmGet$deliveryBonus() {
        return deliveryBonus;
    }

    @Override
    public Double realmGet$deliveryDistance() {
        return deliveryDistance;
    }

    @Override
    public String realmGet$deliveryNote() {
        return deliveryNote;
    }

    @Override
    public String realmGet$deliveryStatus() {
        return deliveryStatus;
    }

    @Override
    public String realmGet$dropOffAddress() {
        return dropOffAddress;
    }

    @Override
    public Double realmGet$dropOffLat() {
        return dropOffLat;
    }

    @Override
    public Double realmGet$dropOffLon() {
        return dropOffLon;
    }

    @Override
    public String realmGet$dropOffName() {
        return dropOffName;
    }

    @Override
    public Integer realmGet$duration() {
        return duration;
    }

    @Override
    public Integer realmGet$finalFare() {
        return finalFare;
    }

    @Override
    public String realmGet$finishedAt() {
        return finishedAt;
    }

    /**
     * Returns the primary key as stored, which is null until an id has been set.
     */
    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$isBookNow() {
        return isBookNow;
    }

    @Override
    public String realmGet$modifyAt() {
        return modifyAt;
    }

    @Override
    public String realmGet$paymentMethod() {
        return paymentMethod;
    }

    @Override
    public String realmGet$pickUpAddress() {
        return pickUpAddress;
    }

    @Override
    public Double realmGet$pickUpLat() {
        return pickUpLat;
    }

    @Override
    public Double realmGet$pickUpLon() {
        return pickUpLon;
    }

    @Override
    public String realmGet$pickUpName() {
        return pickUpName;
    }

    @Override
    public String realmGet$pickUpTime() {
        return pickUpTime;
    }

    @Override
    public String realmGet$promoCode() {
        return promoCode;
    }

    @Override
    public Float realmGet$rating_average() {
        return rating_average;
    }

    @Override
    public Float realmGet$rating_score() {
        return rating_score;
    }

    @Override
    public RentalPackage realmGet$rentalPackage() {
        return rentalPackage;
    }

    @Override
    public Integer realmGet$surcharge() {
        return surcharge;
    }

    @Override
    public Integer realmGet$usualFare() {
        return usualFare;
    }

    @Override
    public Integer realmGet$vehicleCity() {
        return vehicleCity;
    }

    @Override
    public String realmGet$vehicleMapIcon() {
        return vehicleMapIcon;
    }

    @Override
    public String realmGet$vehicleName() {
        return vehicleName;
    }

    /**
     * The realmSet$ methods store the value as given, null included, with no validation. The
     * public setters and the Parcel constructor all write through them.
     */
    @Override
    public void realmSet$cityName(String value) {
        this.cityName = value;
    }

    @Override
    public void realmSet$createAt(String value) {
        this.createAt = value;
    }

    @Override
    public void realmSet$customerAvatar(String value) {
        this.customerAvatar = value;
    }

    @Override
    public void realmSet$customerFullname(String value) {
        this.customerFullname = value;
    }

    @Override
    public void realmSet$customerPhoneNumber(String value) {
        this.customerPhoneNumber = value;
    }

    @Override
    public void realmSet$deliveryBonus(Integer value) {
        this.deliveryBonus = value;
    }

    @Override
    public void realmSet$deliveryDistance(Double value) {
        this.deliveryDistance = value;
    }

    @Override
    public void realmSet$deliveryNote(String value) {
        this.deliveryNote = value;
    }

    @Override
    public void realmSet$deliveryStatus(String value) {
        this.deliveryStatus = value;
    }

    @Override
    public void realmSet$dropOffAddress(String value) {
        this.dropOffAddress = value;
    }

    @Override
    public void realmSet$dropOffLat(Double value) {
        this.dropOffLat = value;
    }

    @Override
    public void realmSet$dropOffLon(Double value) {
        this.dropOffLon = value;
    }

    @Override
    public void realmSet$dropOffName(String value) {
        this.dropOffName = value;
    }

    @Override
    public void realmSet$duration(Integer value) {
        this.duration = value;
    }

    @Override
    public void realmSet$finalFare(Integer value) {
        this.finalFare = value;
    }

    @Override
    public void realmSet$finishedAt(String value) {
        this.finishedAt = value;
    }

    /**
     * Assigning the id only writes the field; this method does not check whether another object
     * already uses the same key.
     */
    @Override
    public void realmSet$id(Long value) {
        this.id = value;
    }

    @Override
    public void realmSet$isBookNow(Boolean value) {
        this.isBookNow = value;
    }

    @Override
    public void realmSet$modifyAt(String value) {
        this.modifyAt = value;
    }

    @Override
    public void realmSet$paymentMethod(String value) {
        this.paymentMethod = value;
    }

    @Override
    public void realmSet$pickUpAddress(String value) {
        this.pickUpAddress = value;
    }

    @Override
    public void realmSet$pickUpLat(Double value) {
        this.pickUpLat = value;
    }

    @Override
    public void realmSet$pickUpLon(Double value) {
        this.pickUpLon = value;
    }

    @Override
    public void realmSet$pickUpName(String value) {
        this.pickUpName = value;
    }

    @Override
    public void realmSet$pickUpTime(String value) {
        this.pickUpTime = value;
    }

    @Override
    public void realmSet$promoCode(String value) {
        this.promoCode = value;
    }

    @Override
    public void realmSet$rating_average(Float value) {
        this.rating_average = value;
    }

    @Override
    public void realmSet$rating_score(Float value) {
        this.rating_score = value;
    }

    @Override
    public void realmSet$rentalPackage(RentalPackage value) {
        this.rentalPackage = value;
    }

    @Override
    public void realmSet$surcharge(Integer value) {
        this.surcharge = value;
    }

    @Override
    public void realmSet$usualFare(Integer value) {
        this.usualFare = value;
    }

    @Override
    public void realmSet$vehicleCity(Integer value) {
        this.vehicleCity = value;
    }

    /**
     * Each field needs an entry in this setter block and in the getter block above, plus a read
     * and a write at the same position in the two parcel methods.
     */
    @Override
    public void realmSet$vehicleMapIcon(String value) {
        this.vehicleMapIcon = value;
    }

    /**
     * parse fills vehicleName through the public setter, which ends up here on a plain Delivery.
     */
    @Override
    public void realmSet$vehicleName(String value) {
        this.vehicleName = value;
    }
}
