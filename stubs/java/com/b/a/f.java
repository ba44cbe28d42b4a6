// Stand-in for the colour picker library's wheel type (com.b.a.f, the name the app calls it by).
package com.b.a;

public enum f {
    /** Colours laid out by hue, with a lighter and a darker ring of each. */
    FLOWER
}
