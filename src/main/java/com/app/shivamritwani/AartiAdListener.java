/*
 * Handles banner ad events for AartiActivity. Each event is logged to ConfigApp.appTracker under
 * the label "Inner Banner", and the banner is shown or hidden through AartiActivity's static
 * mAdView. On failure the banner is hidden and, when StartApp is enabled, a fallback banner layout
 * is added to adview_rel. The tracker and AartiActivity's static views must be set before any
 * callback arrives.
 */
package com.app.shivamritwani;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.HitBuilders;

public class AartiAdListener extends AdListener {
     /**
      * Used only to get a LayoutInflater for the fallback banner.
      */
     private Context mContext;

     public AartiAdListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        AartiActivity.mAdView.setVisibility(View.VISIBLE);

        ConfigApp.appTracker.send(new HitBuilders.EventBuilder().setCategory("Banner Ad").setAction("Ad Loaded").setLabel("Inner Banner").build());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        // Error codes outside the four handled cases keep the empty string, so the event action
        // reads just "Ad failed--".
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

        ConfigApp.appTracker.send(new HitBuilders.EventBuilder().setCategory("Banner Ad").setAction("Ad failed--"+errorString).setLabel("Inner Banner").build());

        AartiActivity.mAdView.setVisibility(View.GONE);
        if (ConfigApp.isStartappEnable) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated with no parent; addView then places it in the banner container.
            View rootView = inflater.inflate(R.layout.startapp_banner, null, false);
            AartiActivity.adview_rel.addView(rootView);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AartiActivity.mAdView.setVisibility(View.VISIBLE);
        ConfigApp.appTracker.send(new HitBuilders.EventBuilder().setCategory("Banner Ad").setAction("Ad Open").setLabel("Inner Banner").build());
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        ConfigApp.appTracker.send(new HitBuilders.EventBuilder().setCategory("Banner Ad").setAction("Ad Close").setLabel("Inner Banner").build());
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }
}
