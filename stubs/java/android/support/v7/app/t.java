// Stand-in for the support library's compat activity (android.support.v7.app.t in the obfuscated
// build): an Activity whose f() returns its action bar.
package android.support.v7.app;

import android.app.Activity;

public class t extends Activity {

    /**
     * The action bar of this activity's window; its calls do nothing where the window has none.
     */
    public a f() {
        return new a(getActionBar());
    }
}
