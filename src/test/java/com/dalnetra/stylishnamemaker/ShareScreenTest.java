/*
 * Robolectric tests of ShareActivity, which shows the edited image, sends it to share targets and
 * lists a few cached apps. The activity reads static state: the bitmap and saved path in
 * EditImageActivity, and the lists in AppCache. setUp resets all of it, so no test depends on
 * another. Each test chooses one of three app-list sources: offline through goOffline, a cache
 * pre-filled by cacheApps, or an empty cache that makes the activity fetch the catalog from the
 * local server. send clicks one button and returns whatever the click started.
 */
package com.dalnetra.stylishnamemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalnetra.stylishnamemaker.d.AppCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {

    private HttpServer server;

    @Before
    public void setUp() {
        TestSupport.clearCache();
        server = TestSupport.startCatalog();
        EditImageActivity.sharedBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        EditImageActivity.savedImagePath = "/sdcard/StylishNameMaker/20260101_120000.jpeg";
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once and frees its port before the next test starts a
        // new one.
        server.stop(0);
    }

    private static void cacheApps(int count) {
        for (int i = 1; i <= count; i++) {
            AppCache.appNames.add("App " + i);
            // The icon index cycles through app1 to app4; for i = 1..5 it gives 2, 3, 4, 1, 2.
            AppCache.appIcons.add("images/app" + (i % 4 + 1) + ".png");
            AppCache.appLinks.add("https://store.example/app" + i);
        }
    }

    private Intent send(ShareActivity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsImageAndSendsItToEachTarget() {
        TestSupport.goOffline();
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        ImageView shown = activity.findViewById(R.id.iv_Show_Image);
        assertSame(EditImageActivity.sharedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        Intent whatsapp = send(activity, R.id.iv_Whatsapp);
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(Uri.fromFile(new File(EditImageActivity.savedImagePath)), whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share box is still empty here, so the text falls back to the app title and creator
        // name.
        assertEquals(AppCache.appTitle + " Create By : " + AppCache.creatorName, whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        ((EditText) activity.findViewById(R.id.share_Detail)).setText("My name art");
        assertEquals("com.facebook.katana", send(activity, R.id.iv_Facebook).getPackage());
        assertEquals("com.bsb.hike", send(activity, R.id.iv_Hike).getPackage());
        Intent instagram = send(activity, R.id.iv_Instagram);
        assertEquals("com.instagram.android", instagram.getPackage());
        assertEquals("My name art", instagram.getStringExtra(Intent.EXTRA_TEXT));
        Intent more = send(activity, R.id.tv_more);
        assertEquals(Intent.ACTION_CHOOSER, more.getAction());
        assertEquals("My name art", ((Intent) more.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // With resolution checks on, starting an intent that no activity resolves throws. The test
        // expects the activity to show a toast in that case and record no start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(send(activity, R.id.iv_Whatsapp));
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        assertNull(send(activity, R.id.iv_Hike));
        assertEquals("Hike doesn't installed", ShadowToast.getTextOfLatestToast());
        // This turns the default back on before the home button is tested.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        Intent home = send(activity, R.id.iv_Home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheScreen() {
        TestSupport.goOffline();
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        activity.findViewById(R.id.iv_Back_Share).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineShowsThreeOfTheCachedAppsAndOpensTheTappedOne() {
        cacheApps(5);
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll1).getVisibility());
        GridView grid = activity.findViewById(R.id.app_List);
        // Five apps are cached but only three are shown.
        assertEquals(3, grid.getAdapter().getCount());
        Set<String> links = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            links.add(AppCache.shareApps.get(i).getLink());
        }
        // Only distinctness and membership in the cache are checked, not which three apps appear
        // or their order.
        assertEquals(3, links.size());
        assertTrue(AppCache.appLinks.containsAll(links));

        // A click at position 1 must open an intent whose data is the link of the second shared
        // app.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(AppCache.shareApps.get(1).getLink(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void fewerThanThreeCachedAppsAllShow() {
        cacheApps(2);
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        // Fewer than three cached apps are shown as they are, with no padding.
        assertEquals(2, ((GridView) activity.findViewById(R.id.app_List)).getAdapter().getCount());
    }

    @Test
    public void emptyCacheFetchesTheCatalog() throws InterruptedException {
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        GridView grid = activity.findViewById(R.id.app_List);
        // The fetch runs off the main thread, so the test pumps the main looper until the adapter
        // is set.
        TestSupport.waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        // The served catalog fills the cache with four apps, and three of them are shown.
        assertEquals(4, AppCache.appNames.size());
        assertEquals("images/app1.png", AppCache.appIcons.get(0));
    }

    @Test
    public void offlineHidesTheAppList() {
        cacheApps(5);
        TestSupport.goOffline();
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.ll1).getVisibility());
        // Offline, the list stays hidden and no apps are chosen, even though five are cached.
        assertTrue(AppCache.shareApps.isEmpty());
    }
}
