// Stand-in for Google's interstitial ad (com.google.android.gms.ads.k in the obfuscated build). Ad
// services are not rebuilt here: it loads no ad, so it never reports one as loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class k {

    public k(Context context) {
    }

    /** Takes the ad unit id; no ad is asked for with it. */
    public void a(String unitId) {
    }

    /** Takes the listener; with no ad served, it is never told of one. */
    public void a(a listener) {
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
