package com.seldeto.getride.driver.talkie.ui.address_book;

/**
 * One number of a contact in the phone's address book.
 */
public class PhoneContact {

    public String name;
    public String phone;

    public PhoneContact(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
