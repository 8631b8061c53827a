package com.seldeto.getride.driver.rest.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login reply: the driver id and the access token, RNCryptor-encrypted and Base64-encoded.
 */
public class PostLoginRes {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("authorization")
    @Expose
    private String authorization;

    public Long getId() {
        return id;
    }

    public String getAuthorization() {
        return authorization;
    }
}
