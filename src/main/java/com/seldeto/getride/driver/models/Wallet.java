/*
 * Plain mutable holder of wallet values, with public fields and no Realm storage.
 */
package com.seldeto.getride.driver.models;

public class Wallet {
    public String id;
    public String wallet_key;
    public Double balance;
    public String created_at;
    public String modify_at;
}
