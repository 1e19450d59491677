/*
 * Application class that creates analytics trackers lazily and caches one per TrackerName. It also
 * installs MultiDex when the base context is attached. At startup it stores the app tracker in
 * ConfigApp.
 */
package com.app.shivamritwani;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AnalyticsSampleApp extends Application {

    // The following line should be changed to include the correct property id.
    private static final String PROPERTY_ID = "UA-00000000-0";


    public static int GENERAL_TRACKER = 0;


    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * Synchronized so that two threads asking for the same name cannot both create and store a
     * tracker. APP_TRACKER is built from its XML config and GLOBAL_TRACKER from PROPERTY_ID. Any
     * other name, which is ECOMMERCE_TRACKER, uses the ecommerce XML.
     */
    synchronized public Tracker getTracker(TrackerName trackerName) {
        if (!mTrackers.containsKey(trackerName)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

            Tracker t = null;
            if(trackerName == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(R.xml.app_tracker);

            }else if(trackerName == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(PROPERTY_ID);
            }else{
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }

            mTrackers.put(trackerName, t);

        }
        return mTrackers.get(trackerName);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The banner listeners send their events through this tracker.
        ConfigApp.appTracker = getTracker(TrackerName.APP_TRACKER);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so that classes in secondary dex files can be loaded.
        MultiDex.install(this);
    }
}
