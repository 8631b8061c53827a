package com.seldeto.getride.driver.encrypt;

/**
 * Decrypts data in the RNCryptor format with a password.
 */
public interface JNCryptor {
    byte[] decryptData(byte[] data, char[] password) throws CryptorException;
}
