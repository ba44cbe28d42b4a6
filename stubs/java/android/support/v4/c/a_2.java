// Stand-in for the support library's context helper (android.support.v4.c.a_2 in the obfuscated
// build).
package android.support.v4.c;

import android.content.Context;

public class a_2 {

    /** The colour of a colour resource. */
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
