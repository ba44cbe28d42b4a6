// Stand-in for Facebook's interstitial ad (com.facebook.ads.x in the obfuscated build). Ad services
// are not rebuilt here: it loads no ad, so it never reports one as loaded.
package com.facebook.ads;

import android.content.Context;

public class x implements a_2 {
    public x(Context context, String placementId) {
    }

    /** Takes the listener; with no ad served, it is never told of one. */
    public void a(z listener) {
    }

    /** Asks for an ad; none is served. */
    public void a() {
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void c() {
    }
}
