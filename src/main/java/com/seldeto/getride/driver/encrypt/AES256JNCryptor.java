/*
 * Adapts the jncryptor library's AES-256 cryptor to the app's JNCryptor interface. The library's
 * exception is wrapped in the app's CryptorException with the same message and cause.
 */
package com.seldeto.getride.driver.encrypt;

/**
 * RNCryptor v3 (AES-256-CBC, HMAC-SHA256, PBKDF2 keys); hands the work on to
 * org.cryptonode.jncryptor.
 */
public class AES256JNCryptor implements JNCryptor {
    private final org.cryptonode.jncryptor.JNCryptor cryptor = new org.cryptonode.jncryptor.AES256JNCryptor();

    public AES256JNCryptor() {
    }

    @Override
    public byte[] decryptData(byte[] data, char[] password) throws CryptorException {
        try {
            return cryptor.decryptData(data, password);
        } catch (org.cryptonode.jncryptor.CryptorException e) {
            throw new CryptorException(e.getMessage(), e);
        }
    }
}
