/*
 * Declares the Realm accessor pairs for the driver Profile record. It mixes boxed fields that may
 * be null, such as the Long id and the text fields, with primitive ones, the rating and the
 * availability flag, which always hold a value. An unset primitive reads as 0 or false, not null.
 */
package io.realm;

public interface ProfileRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$fullname();
    public void realmSet$fullname(String value);
    /**
     * The area code is kept apart from phone_number, so building a full number means joining the
     * two.
     */
    public String realmGet$areaCode();
    public void realmSet$areaCode(String value);
    public String realmGet$phone_number();
    public void realmSet$phone_number(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * A primitive float, so a profile with no rating reads as 0.0 rather than null.
     */
    public float realmGet$rating_average();
    public void realmSet$rating_average(float value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$vehicleNumber();
    public void realmSet$vehicleNumber(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    /**
     * A primitive boolean, so this flag is false until it is set.
     */
    public boolean realmGet$is_available();
    public void realmSet$is_available(boolean value);
}
