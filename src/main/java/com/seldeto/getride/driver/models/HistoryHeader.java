package com.seldeto.getride.driver.models;

/**
 * A month label row in the pick-up history list.
 */
public class HistoryHeader implements History {
    private String name;

    public HistoryHeader(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
