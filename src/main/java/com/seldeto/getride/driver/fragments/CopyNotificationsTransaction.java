/*
 * Writes the fragment's notification list into Realm, inserting new records and overwriting
 * existing ones that share a primary key.
 */
package com.seldeto.getride.driver.fragments;

import io.realm.Realm;

class CopyNotificationsTransaction implements Realm.Transaction {
    private final NotificationFragment fragment;

    CopyNotificationsTransaction(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(Realm r) {
        r.copyToRealmOrUpdate(fragment.data);
    }
}
