// Stand-in for the Google Maps Services Java client's DirectionsStep (the served client only reaches
// Google's own host). steps holds sub-steps (transit details), null for a plain step.
package com.google.maps.model;

public class DirectionsStep {
    public DirectionsStep[] steps;
    public EncodedPolyline polyline;
}
