// Stand-in for Google's ad request builder (com.google.android.gms.ads.f in the obfuscated build).
package com.google.android.gms.ads;

public class f {

    /** Builds the request. */
    public c a() {
        return new c();
    }
}
