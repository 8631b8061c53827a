package com.seldeto.getride.driver.interfaces.main;

import com.seldeto.getride.driver.models.Delivery;

/**
 * Result of accepting an order: the delivery to pick up, or an error.
 */
public interface PickUpListener {
    void onPickUp(Delivery delivery);

    void onPickUpError();
}
