// Stand-in for the colour picker library's second listener told of each picked colour (com.b.a.e
// in the obfuscated build).
package com.b.a;

public interface e {
    void a(int color);
}
