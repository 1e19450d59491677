// Stand-in for the ad service's full-page ad, which no registry here serves: only the type, which
// ConfigApp declares and nothing uses.
package com.google.android.gms.ads;

public class InterstitialAd {
}
