package com.seldeto.getride.driver.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a paged list. next is null on the last page. extra_data carries values that belong
 * to the whole list, e.g. total_unread for notifications.
 */
public class BaseListResponse<T> {
    @SerializedName("count")
    private int count;
    @SerializedName("next")
    private String next;
    @SerializedName("results")
    private List<T> results;
    @SerializedName("extra_data")
    private T extra_data;

    public int getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public List<T> getResults() {
        return results;
    }

    public T getExtra_data() {
        return extra_data;
    }
}
