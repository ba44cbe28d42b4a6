/*
 * Tests MainActivity against the local catalog server: the More Apps grid, the banner, the
 * buttons, the menu items, back handling and the registration broadcast. setUp clears the cached
 * catalog and starts the server before each test, and tearDown stops it. launchWithCatalog returns
 * once the grid shows four apps. Offline tests first call TestSupport.goOffline, after which the
 * banner is expected and nothing is fetched.
 */
package com.dalnetra.stylishnamemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetra.stylishnamemaker.d.AppCache;
import com.dalnetra.stylishnamemaker.gcm_notification.RegistrationIntentService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private HttpServer server;

    @Before
    public void setUp() {
        TestSupport.clearCache();
        server = TestSupport.startCatalog();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private MainActivity launchWithCatalog() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = activity.findViewById(R.id.grid_More_Apps);
        // The grid fills in asynchronously, so the launch waits for an adapter and four cells.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 4);
        return activity;
    }

    @Test
    public void onlineLaunchShowsCatalogAppsWithIconsAndHidesBanner() throws InterruptedException {
        MainActivity activity = launchWithCatalog();
        GridView grid = activity.findViewById(R.id.grid_More_Apps);
        // In each cell, child 0 is the icon and child 1 the name. The icon loads after the grid,
        // so the test waits for it separately.
        ViewGroup cell = (ViewGroup) grid.getChildAt(1);
        assertEquals("Name Art", ((TextView) cell.getChildAt(1)).getText().toString());
        ImageView icon = (ImageView) cell.getChildAt(0);
        TestSupport.waitFor(() -> icon.getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(ApiClient.baseUrl + "images/app2.png", AppCache.appIcons.get(1));
        assertTrue(AppCache.privacyPolicyUrl.startsWith("https://"));
    }

    @Test
    public void offlineLaunchShowsBannerAndFetchesNothing() throws InterruptedException {
        TestSupport.goOffline();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // This gives background work time to run and then drains the tasks posted to the main
        // thread, so the empty cache and null adapter show that nothing was fetched, not that it
        // was still pending.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_layout).getVisibility());
        assertTrue(AppCache.appNames.isEmpty());
        assertNull(((GridView) activity.findViewById(R.id.grid_More_Apps)).getAdapter());
    }

    @Test
    public void buttonsAndGridOpenTheirScreensAndLinks() throws InterruptedException {
        MainActivity activity = launchWithCatalog();
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(EditImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_mycreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_more).performClick();
        assertEquals(AppCache.moreAppsUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        GridView grid = activity.findViewById(R.id.grid_More_Apps);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals("https://play.google.com/store/apps/details?id=example.lovecards",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // A blank URL counts as unavailable: the button shows a toast and starts nothing.
        AppCache.moreAppsUrl = " ";
        activity.findViewById(R.id.btn_more).performClick();
        assertEquals("Network not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuRatesSharesOpensMoreAppsAndPrivacyPolicy() throws InterruptedException {
        MainActivity activity = launchWithCatalog();
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.dalnetra.stylishnamemaker",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Sharing asks for the write permission even while read is granted.
        shadowOf(activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(activity).clickMenuItem(R.id.share);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The fake provider is registered under the "media" authority so that the share can insert
        // its picture. The share then starts a chooser wrapping an ACTION_SEND intent with a
        // stream extra.
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        shadowOf(activity).clickMenuItem(R.id.more);
        assertEquals(AppCache.moreAppsUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity).clickMenuItem(R.id.privacy_policy);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // WebActivity is built from the intent MainActivity sent, and its WebView must load
        // privacyPolicyUrl.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        android.webkit.WebView webView = (android.webkit.WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AppCache.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());
        // With activity resolution checked, the page's client must still return true for a link
        // whose scheme no app handles.
        shadowOf(page.getApplication()).checkActivities(true);
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "nosuchapp:page"));

        AppCache.privacyPolicyUrl = " ";
        shadowOf(activity).clickMenuItem(R.id.privacy_policy);
        assertEquals("Network not available", ShadowToast.getTextOfLatestToast());
        // Offline, More shows a different toast from the one for a blank URL, and no activity is
        // started.
        TestSupport.goOffline();
        shadowOf(activity).clickMenuItem(R.id.more);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOnlineOpensExitScreen() throws InterruptedException {
        MainActivity activity = launchWithCatalog();
        // Online, back opens ExitActivity and finishes the home screen.
        activity.onBackPressed();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOfflineNeedsTwoPressesWithinFiveSeconds() {
        TestSupport.goOffline();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // The first press sets isPressOnce, and five seconds later it is cleared, so the next
        // press only starts the wait again.
        assertTrue(activity.isPressOnce);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.isPressOnce);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registrationBroadcastReachesReceiverOnlyWhileResumed() throws ReflectiveOperationException {
        // A fresh LocalBroadcastManager: the one kept from earlier tests holds their activities' receivers.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // Clearing the static singleton field through reflection makes the next call build a new
        // manager.
        instance.setAccessible(true);
        instance.set(null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Setup starts RegistrationIntentService, and its intent is reused below to run the
        // service by hand.
        Intent started = shadowOf(controller.get()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        // While the activity is paused, running the service must log nothing under MainReceiver.
        controller.pause();
        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("MainReceiver").isEmpty());

        // After resume, the same run must reach the receiver exactly once.
        controller.resume();
        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("MainReceiver").size());
    }
}
