// Stand-in for Firebase Instance ID's InstanceIdResult (Firebase needs the Google Play services host).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
