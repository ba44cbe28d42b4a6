// Stand-in for Facebook's NativeAd. Ad services are not rebuilt here: it loads no ad.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    /** Takes the listener; with no ad served, it is never told of one. */
    public void setAdListener(AdListener listener) {
    }

    /** Asks for an ad; none is served. */
    public void loadAd() {
    }
}
