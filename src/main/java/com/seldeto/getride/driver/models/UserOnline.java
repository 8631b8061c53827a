/*
 * Realm record whose only field, name, is its primary key, so each name is stored only once.
 */
package com.seldeto.getride.driver.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserOnline extends RealmObject {
    @PrimaryKey
    private String name;

    public UserOnline() {

    }

    public UserOnline(String name) {
        this.name = name;
    }
}
