// Stand-in for the support library's ContextCompat (the served support-v4 r7 jar predates it, and
// later support-compat is served only as an AAR).
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /** The colour of a colour resource. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
