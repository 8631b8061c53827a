/*
 * Declares the Realm accessor pairs for a History record, which holds a nullable Integer id and an
 * ordered RealmList of linked Order objects.
 */
package io.realm;

import com.seldeto.getride.driver.realm.history.Order;

public interface HistoryRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    /**
     * The list holds links to Order objects, so editing an Order changes what this list shows.
     */
    public RealmList<Order> realmGet$list();
    public void realmSet$list(RealmList<Order> value);
}
