package com.dalnetra.stylishnamemaker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: opens MainActivity under Robolectric against the catalog server named by
 * -Dcatalog.url, and prints what the home screen shows. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainActivity {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = activity.findViewById(R.id.grid_More_Apps);
        System.out.println("MainActivity started with layout activity_main, catalog " + ApiClient.baseUrl);
        System.out.println("banner shown: " + (activity.findViewById(R.id.banner_layout).getVisibility() == View.VISIBLE));
        TestSupport.waitFor(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("more-apps cell " + i + ": " + ((TextView) ((ViewGroup) grid.getChildAt(i)).getChildAt(1)).getText());
        }
    }
}
