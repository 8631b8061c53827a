package com.seldeto.getride.driver.rest;

public class ConstantsRest {
    /**
     * Package-private, shared by the header annotations in APIEndpoint.
     */
    static final String AUTHORIZATION = "Authorization";

    /**
     * Prefix placed before the token in the Authorization header value.
     */
    public static final String TOKEN_KEY_TAG = "Token ";

    public static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";
}
