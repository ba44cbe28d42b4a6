// Stand-in for Facebook's ad settings (com.facebook.ads.j in the obfuscated build).
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class j {
    private static final Set<String> testDevices = new HashSet<>();

    /** Adds a test device by its hash. */
    public static void a(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
