// Stand-in for Facebook's ad listener (com.facebook.ads.z in the obfuscated build).
package com.facebook.ads;

public interface z {
    /** The ad loaded. */
    void a(a_2 ad);

    /** The ad failed to load. */
    void a(a_2 ad, h error);

    /** The ad was clicked. */
    void b(a_2 ad);

    /** The ad was shown. */
    void c(a_2 ad);

    /** The ad was closed. */
    void d(a_2 ad);
}
