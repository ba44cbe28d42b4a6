// Stand-in for the colour picker library's "ok" listener (com.b.a.a.a, the name the app calls it
// by): it is given the picked colour.
package com.b.a.a;

import android.content.DialogInterface;

public interface a {
    void a(DialogInterface dialog, int color);
}
