/*
 * Process-wide static state shared by the activities, ad listeners and application class: the
 * StartApp switch, the shared full-page ad, the analytics tracker and the counter that spaces out
 * full-page ads.
 */
package com.app.shivamritwani;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class ConfigApp {
     static boolean isStartappEnable=false;
    public static StartAppAd startAppAdInner = null;
    static boolean isAdMobFailed = true;
    static InterstitialAd interstitialAd;
    static Tracker appTracker;

    /**
     * Advanced by AartiActivity.onCreate and reset at 3, so the full-page ad is tried on every
     * third opening.
     */
    static int showad=0;
    static int[] ringtoneArray = {R.raw.shiv_amritwani};
}
