// Stand-in for the Google Maps Services Java client's DirectionsLeg (the served client only reaches
// Google's own host).
package com.google.maps.model;

public class DirectionsLeg {
    public DirectionsStep[] steps;
}
