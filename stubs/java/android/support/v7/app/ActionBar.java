// Stand-in for the support library's ActionBar (appcompat-v7 is served only as an AAR): passes its
// calls to the platform action bar, or does nothing where there is none.
package android.support.v7.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the bar's background. */
    public void setBackgroundDrawable(Drawable background) {
        if (bar != null) {
            bar.setBackgroundDrawable(background);
        }
    }

    /** Hides the bar. */
    public void hide() {
        if (bar != null) {
            bar.hide();
        }
    }
}
