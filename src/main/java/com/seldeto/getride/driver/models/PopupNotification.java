/*
 * Keeps a Realm record, keyed by id, holding a limit, the last seen Date and an openTimes count.
 * It has no Gson annotations and only exposes these values; no code here compares openTimes with
 * limit or checks the date.
 */
package com.seldeto.getride.driver.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class PopupNotification extends RealmObject {
    @PrimaryKey
    private int id;
    private int limit;
    private Date lastSeenDate;
    private int openTimes;

    public PopupNotification() {
    }

    /**
     * Sets all four stored values at once; the no-argument constructor leaves them at 0 and null.
     */
    public PopupNotification(int id, int limit, Date lastSeenDate, int openTimes) {
        this.id = id;
        this.limit = limit;
        this.lastSeenDate = lastSeenDate;
        this.openTimes = openTimes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public Date getLastSeenDate() {
        return lastSeenDate;
    }

    public void setLastSeenDate(Date lastSeenDate) {
        this.lastSeenDate = lastSeenDate;
    }

    public int getOpenTimes() {
        return openTimes;
    }

    public void setOpenTimes(int openTimes) {
        this.openTimes = openTimes;
    }
}
