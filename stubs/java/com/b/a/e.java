// Stand-in for the colour picker library's second listener told of each picked colour (com.b.a.e,
// the name the app calls it by).
package com.b.a;

public interface e {
    void a(int color);
}
