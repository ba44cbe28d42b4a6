// Stand-in for Facebook's ad error (com.facebook.ads.h in the obfuscated build).
package com.facebook.ads;

public class h {
}
