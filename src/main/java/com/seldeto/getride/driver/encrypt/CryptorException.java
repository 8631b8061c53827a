package com.seldeto.getride.driver.encrypt;

/**
 * Thrown when data cannot be decrypted (wrong password, damaged data or failed HMAC check).
 */
public class CryptorException extends Exception {
    public CryptorException(String message, Throwable cause) {
        super(message, cause);
    }
}
