/*
 * Realm async transaction success handler that performs no action.
 */
package com.seldeto.getride.driver.fragments;

import io.realm.Realm;

class TransactionSuccessCallback implements Realm.Transaction.OnSuccess {
    @Override
    public void onSuccess() {

    }
}
