// Stand-in for the analytics tracker, which no registry here serves: each hit goes to the Android
// log under the tag "Analytics", with the tracking id, the screen name and the hit's fields.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.i("Analytics", trackingId + " screen=" + screenName + " " + new TreeMap<>(params));
    }
}
