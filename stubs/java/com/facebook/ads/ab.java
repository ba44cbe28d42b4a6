// Stand-in for Facebook's native ad (com.facebook.ads.ab in the obfuscated build). Ad services are
// not rebuilt here: it loads no ad.
package com.facebook.ads;

import android.content.Context;

public class ab implements a_2 {
    public ab(Context context, String placementId) {
    }

    /** Takes the listener; with no ad served, it is never told of one. */
    public void a(z listener) {
    }

    /** Asks for an ad; none is served. */
    public void b() {
    }
}
