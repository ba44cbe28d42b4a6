// Stand-in for the support library's action bar (android.support.v7.app.a in the obfuscated
// build): passes its calls to the platform action bar, or does nothing where there is none.
package android.support.v7.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the bar's background. */
    public void a(Drawable background) {
        if (bar != null) {
            bar.setBackgroundDrawable(background);
        }
    }

    /** Hides the bar. */
    public void b() {
        if (bar != null) {
            bar.hide();
        }
    }
}
