/*
 * Handles banner ad events for MainActivity in the same way AartiAdListener does for
 * AartiActivity. Events go to ConfigApp.appTracker under the label "Home Banner". The banner is
 * toggled through MainActivity's static mAdView. On failure, when StartApp is enabled, a fallback
 * banner is added to MainActivity.adview_rel.
 */
package com.app.shivamritwani;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.HitBuilders;

public class BannerAdListener extends AdListener {
     private Context mContext;

     public BannerAdListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        MainActivity.mAdView.setVisibility(View.VISIBLE);

        ConfigApp.appTracker.send(new HitBuilders.EventBuilder().setCategory("Banner Ad").setAction("Ad Loaded").setLabel("Home Banner").build());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        // Unhandled error codes leave this empty, so the event action becomes "Ad failed--".
        String errorString = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorString = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorString = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorString = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorString = "No fill";
                break;

        }

        // Hidden before the failure is logged and before the fallback banner is added to the same
        // container.
        MainActivity.mAdView.setVisibility(View.GONE);

        ConfigApp.appTracker.send(new HitBuilders.EventBuilder().setCategory("Banner Ad").setAction("Ad failed--"+errorString).setLabel("Home Banner").build());

        if (ConfigApp.isStartappEnable) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View rootView = inflater.inflate(R.layout.startapp_banner, null, false);
            MainActivity.adview_rel.addView(rootView);
        }

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        MainActivity.mAdView.setVisibility(View.VISIBLE);
        ConfigApp.appTracker.send(new HitBuilders.EventBuilder().setCategory("Banner Ad").setAction("Ad Open").setLabel("Home Banner").build());
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        ConfigApp.appTracker.send(new HitBuilders.EventBuilder().setCategory("Banner Ad").setAction("Ad Close").setLabel("Home Banner").build());
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }
}
