package com.seldeto.getride.driver.talkie.db;

import java.util.List;

/**
 * The talkie's local store of client certificates and of the access tokens sent to a server.
 */
public interface PlumbleDatabase {

    List<String> getAccessTokens(long serverId);

    /**
     * Null when no certificate has this id.
     */
    byte[] getCertificateData(long id);

    DatabaseCertificate addCertificate(String name, byte[] data);

    void close();
}
