package com.seldeto.getride.driver.interfaces.main;

import com.seldeto.getride.driver.models.Delivery;

/**
 * Implemented by the activity that hosts the customer accept/reject dialog.
 */
public interface IDialogFragmentListener {
    void goPickupDelivery(Delivery delivery);
}
