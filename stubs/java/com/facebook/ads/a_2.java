// Stand-in for Facebook's ad type (com.facebook.ads.a_2 in the obfuscated build).
package com.facebook.ads;

public interface a_2 {
}
