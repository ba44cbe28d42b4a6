// Stand-in for the colour picker library's listener told of each picked colour (com.b.a.g in the
// obfuscated build).
package com.b.a;

public interface g {
    void a(int color);
}
