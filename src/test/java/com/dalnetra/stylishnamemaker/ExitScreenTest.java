/*
 * Tests ExitActivity against the local catalog server from TestSupport. Online, its card lists
 * four catalog apps and opens the one tapped; offline, the card is hidden. The yes and no buttons
 * and a double back press close the screen. setUp calls TestSupport.clearCache before each test so
 * that it starts without catalog data from another test.
 */
package com.dalnetra.stylishnamemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.dalnetra.stylishnamemaker.d.AppCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    @Before
    public void setUp() {
        TestSupport.clearCache();
    }

    @Test
    public void onlineCardShowsCatalogAppsAndOpensTheTappedOne() throws InterruptedException {
        HttpServer server = TestSupport.startCatalog();
        try {
            ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
            GridView grid = activity.findViewById(R.id.gvAppList);
            // The grid fills in asynchronously, so the test waits for an adapter and four cells
            // before it asserts.
            TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 4);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.card).getVisibility());
            // Icon URLs are stored in AppCache as baseUrl followed by the catalog's relative image
            // path.
            assertEquals(ApiClient.baseUrl + "images/app4.png", AppCache.exitAppIcons.get(3));
            // A tap on cell 3 must open that app's store page.
            grid.performItemClick(grid.getChildAt(3), 3, 3);
            assertEquals("https://play.google.com/store/apps/details?id=example.textonphoto",
                    shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineHidesTheCard() {
        TestSupport.goOffline();
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void yesClosesTheAppAndNoReturnsHome() {
        TestSupport.goOffline();
        ExitActivity leaving = Robolectric.setupActivity(ExitActivity.class);
        leaving.findViewById(R.id.btnYes).performClick();
        assertTrue(leaving.isFinishing());

        ExitActivity staying = Robolectric.setupActivity(ExitActivity.class);
        staying.findViewById(R.id.btnNo).performClick();
        // No starts MainActivity and finishes the exit screen.
        Intent home = shadowOf(staying).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(staying.isFinishing());
    }

    @Test
    public void backClosesOnlyOnASecondPressWithinFiveSeconds() {
        TestSupport.goOffline();
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After five seconds the first press no longer counts. The next press only starts the wait
        // again, and the press after it closes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
