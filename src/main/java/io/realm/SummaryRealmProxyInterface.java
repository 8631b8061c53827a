/*
 * Declares the Realm accessor pairs for a Summary record: an int id that defaults to zero, and one
 * nullable Integer total for each of six periods, from today and yesterday through this and last
 * week to this and last month. Because the totals are boxed, a missing period reads as null rather
 * than 0, so callers have to tell the two apart.
 */
package io.realm;

public interface SummaryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public Integer realmGet$today();
    public void realmSet$today(Integer value);
    public Integer realmGet$yesterday();
    public void realmSet$yesterday(Integer value);
    public Integer realmGet$thisweek();
    public void realmSet$thisweek(Integer value);
    public Integer realmGet$lastweek();
    public void realmSet$lastweek(Integer value);
    /**
     * lastmonth is declared before thismonth, the reverse of the week pair above, so code that
     * relies on field order should not assume a pattern.
     */
    public Integer realmGet$lastmonth();
    public void realmSet$lastmonth(Integer value);
    public Integer realmGet$thismonth();
    public void realmSet$thismonth(Integer value);
}
