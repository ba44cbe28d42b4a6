// Stand-in for Facebook's native ad (com.facebook.ads.ab in the obfuscated build). Ad services are
// not rebuilt here: it loads no ad.
package com.facebook.ads;

import android.content.Context;

public class ab implements a_2 {
    private final String placementId;
    private z listener;

    public ab(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Sets the listener told of the ad's events. */
    public void a(z listener) {
        this.listener = listener;
    }

    /** Asks for an ad; none is served. */
    public void b() {
    }
}
