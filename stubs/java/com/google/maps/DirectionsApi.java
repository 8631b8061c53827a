// Stand-in for the Google Maps Services Java client's DirectionsApi (the served client only reaches
// Google's own host): requests are answered locally, see DirectionsApiRequest.
package com.google.maps;

public class DirectionsApi {

    private DirectionsApi() {
    }

    public static DirectionsApiRequest newRequest(GeoApiContext context) {
        return new DirectionsApiRequest(context);
    }

    public static DirectionsApiRequest getDirections(GeoApiContext context, String origin, String destination) {
        return new DirectionsApiRequest(context).origin(origin).destination(destination);
    }
}
