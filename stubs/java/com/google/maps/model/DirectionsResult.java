// Stand-in for the Google Maps Services Java client's DirectionsResult (the served client only
// reaches Google's own host).
package com.google.maps.model;

public class DirectionsResult {
    public DirectionsRoute[] routes;
}
