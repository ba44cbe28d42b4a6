// Stand-in for Google's ad listener (com.google.android.gms.ads.a in the obfuscated build).
package com.google.android.gms.ads;

public abstract class a {

    /** The ad was closed. */
    public void c() {
    }
}
