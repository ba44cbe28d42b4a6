// Stand-in for the support library's AppCompatActivity (appcompat-v7 is served only as an AAR): an
// Activity whose getSupportActionBar() returns its action bar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * The action bar of this activity's window; its calls do nothing where the window has none.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
