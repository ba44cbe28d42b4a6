// Stand-in for Google's InterstitialAd (play-services-ads is served only as an AAR). Ad services
// are not rebuilt here: it loads no ad, so it never reports one as loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** Takes the ad unit id; no ad is asked for with it. */
    public void setAdUnitId(String unitId) {
    }

    /** Takes the listener; with no ad served, it is never told of one. */
    public void setAdListener(AdListener listener) {
    }

    /** Asks for an ad; none is served. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void show() {
    }
}
