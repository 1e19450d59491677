// Stand-in for the StartApp full-page ad, which no registry here serves. There is no ad server:
// a load makes it ready at once, and showing it shows nothing and uses the loaded ad up.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public enum AdMode {
        FULLPAGE
    }

    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode adMode) {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
    }
}
