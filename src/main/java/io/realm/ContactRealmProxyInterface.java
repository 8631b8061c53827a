/*
 * Declares the Realm accessor pairs for a Contact record: an int id that defaults to zero rather
 * than null, a name and a phone string.
 */
package io.realm;

public interface ContactRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
}
