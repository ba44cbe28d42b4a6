// Stand-in for the colour picker library's listener told of each picked colour (com.b.a.g, the name
// the app calls it by).
package com.b.a;

public interface g {
    void a(int color);
}
