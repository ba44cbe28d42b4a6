// Stand-in for Facebook's AdSettings.
package com.facebook.ads;

public class AdSettings {
    /** Adds a test device by its hash; with no ads served, there is nothing to test. */
    public static void addTestDevice(String deviceHash) {
    }
}
