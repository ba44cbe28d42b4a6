// Stand-in for Facebook's Ad type (the Audience Network SDK is served only as an AAR, and ad
// services are not rebuilt here).
package com.facebook.ads;

public interface Ad {
}
