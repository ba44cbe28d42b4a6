// Stand-in for Facebook's ad settings (com.facebook.ads.j in the obfuscated build).
package com.facebook.ads;

public class j {
    /** Adds a test device by its hash; with no ads served, there is nothing to test. */
    public static void a(String deviceHash) {
    }
}
