// Stand-in for the Google Maps Services Java client's GeoApiContext (the served client only reaches
// Google's own host): holds the API key; no request leaves the device.
package com.google.maps;

public class GeoApiContext {

    private String apiKey;

    public GeoApiContext setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }
}
