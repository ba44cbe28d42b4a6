// Stand-in for Google's ad request (com.google.android.gms.ads.c in the obfuscated build).
package com.google.android.gms.ads;

public class c {
}
