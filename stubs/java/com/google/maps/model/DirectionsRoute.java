// Stand-in for the Google Maps Services Java client's DirectionsRoute (the served client only
// reaches Google's own host).
package com.google.maps.model;

public class DirectionsRoute {
    public DirectionsLeg[] legs;
    public EncodedPolyline overviewPolyline;
}
