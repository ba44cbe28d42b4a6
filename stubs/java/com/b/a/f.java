// Stand-in for the colour picker library's wheel type (com.b.a.f in the obfuscated build).
package com.b.a;

public enum f {
    /** Colours laid out by hue, with a lighter and a darker ring of each. */
    FLOWER
}
