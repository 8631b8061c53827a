/*
 * Declares the Realm accessor pairs for a RentalPackage, the object that the delivery records link
 * to. It has an int id, text fields for title, amount and notes, an isDeleted flag, and string
 * timestamps.
 */
package io.realm;

public interface RentalPackageRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * The amount is held as a String, so any arithmetic needs parsing first and fails on
     * non-numeric text.
     */
    public String realmGet$amount();
    public void realmSet$amount(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    /**
     * isDeleted is a stored flag; because it is a primitive boolean it defaults to false and can
     * never be null.
     */
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public String realmGet$createAt();
    public void realmSet$createAt(String value);
    public String realmGet$modifyAt();
    public void realmSet$modifyAt(String value);
}
