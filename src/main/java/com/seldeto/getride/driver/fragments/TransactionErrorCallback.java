/*
 * Realm async transaction error handler that ignores the error.
 */
package com.seldeto.getride.driver.fragments;

import io.realm.Realm;

class TransactionErrorCallback implements Realm.Transaction.OnError {
    TransactionErrorCallback() {
    }

    @Override
    public void onError(Throwable error) {
    }
}
