/*
 * Immutable pair of a certificate's row id and its display name, returned when a certificate is
 * added; the certificate bytes stay in the database.
 */
package com.seldeto.getride.driver.talkie.db;

/**
 * A certificate row as stored by PlumbleDatabase.addCertificate.
 */
public class DatabaseCertificate {

    private final long id;
    private final String name;

    public DatabaseCertificate(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
