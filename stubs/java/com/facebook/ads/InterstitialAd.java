// Stand-in for Facebook's InterstitialAd. Ad services are not rebuilt here: it loads no ad, so it
// never reports one as loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /** Takes the listener; with no ad served, it is never told of one. */
    public void setAdListener(InterstitialAdListener listener) {
    }

    /** Asks for an ad; none is served. */
    public void loadAd() {
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad; there is none, so it shows nothing. */
    public boolean show() {
        return false;
    }
}
