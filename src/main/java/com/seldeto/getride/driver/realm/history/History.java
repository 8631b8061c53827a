/*
 * Realm-persisted record that groups a list of Order rows under one Integer primary key; the empty
 * constructor at the end is the one Realm needs to create managed instances.
 */
package com.seldeto.getride.driver.realm.history;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class History extends RealmObject {

    @PrimaryKey
    private Integer id;

    private RealmList<Order> list;

    public RealmList<Order> getList() {
        return list;
    }

    public void setList(RealmList<Order> list) {
        this.list = list;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public History(Integer id, RealmList<Order> list) {
        this.id = id;
        this.list = list;
    }

    public History(){}
}
