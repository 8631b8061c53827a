package com.seldeto.getride.driver.utils;

/**
 * Input checks for the login form.
 */
public class StringUtils {

    /**
     * True when the text is present, i.e. neither null nor empty.
     */
    public static boolean validateNull(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * True when the text has at least minLength characters.
     */
    public static boolean validateLength(String text, int minLength) {
        return text.length() >= minLength;
    }
}
