// Stand-in for Google's NativeExpressAdView (play-services-ads is served only as an AAR). Ad
// services are not rebuilt here: the view loads no ad and stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for an ad; none is served. */
    public void loadAd(AdRequest request) {
    }
}
