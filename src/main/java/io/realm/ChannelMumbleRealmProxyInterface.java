/*
 * Declares the Realm accessor pairs for a ChannelMumble record, with two int identifiers that can
 * never be null plus a name and a description.
 */
package io.realm;

public interface ChannelMumbleRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$channelId();
    public void realmSet$channelId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
