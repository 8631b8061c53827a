package com.seldeto.getride.driver.interfaces.main;

/**
 * Told when the running order can no longer be completed.
 */
public interface IncompleteOrderListener {
    void onIncompleted();
}
