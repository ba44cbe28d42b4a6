// Stand-in for Google's interstitial ad (com.google.android.gms.ads.k in the obfuscated build). Ad
// services are not rebuilt here: it loads no ad, so it never reports one as loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
    private String unitId;
    private a listener;

    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
        this.unitId = unitId;
    }

    /** Sets the listener told of the ad's events. */
    public void a(a listener) {
        this.listener = listener;
    }

    /** Asks for an ad; none is served. */
    public void a(c request) {
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void b() {
    }
}
