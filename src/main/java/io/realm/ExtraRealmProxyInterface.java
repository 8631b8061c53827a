/*
 * Declares the Realm accessor pairs for an Extra record: an int id that defaults to zero, plus
 * nullable Double totals for completes and cancels and a rate.
 */
package io.realm;

public interface ExtraRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Counts are stored as Double, so whole totals come back with a fractional type.
     */
    public Double realmGet$totalCompletes();
    public void realmSet$totalCompletes(Double value);
    public Double realmGet$totalCancels();
    public void realmSet$totalCancels(Double value);
    public Double realmGet$rate();
    public void realmSet$rate(Double value);
}
