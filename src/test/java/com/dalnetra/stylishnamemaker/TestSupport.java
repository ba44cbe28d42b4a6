/*
 * Helpers shared by the tests. They start a local HTTP file server and point ApiClient at it,
 * reset every static AppCache field, simulate having no network, and pump the main looper until a
 * condition holds.
 */
package com.dalnetra.stylishnamemaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalnetra.stylishnamemaker.d.AppCache;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.SimpleFileServer;

import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared set-up: the catalog server's stand-in, a clean AppCache, the network switch and waits. */
final class TestSupport {
    private TestSupport() {
    }

    /** Serves stubs/catalog on 127.0.0.1 and points ApiClient at it. */
    static HttpServer startCatalog() {
        // Port 0 lets the system choose a free port. The directory is resolved against the working
        // directory, and NONE turns off request logging.
        HttpServer server = SimpleFileServer.createFileServer(new InetSocketAddress("127.0.0.1", 0),
                Path.of("stubs/catalog").toAbsolutePath(), SimpleFileServer.OutputLevel.NONE);
        server.start();
        // The real port is read from the bound address, because 0 was requested.
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    static void clearCache() {
        AppCache.appNames.clear();
        AppCache.appIcons.clear();
        AppCache.appLinks.clear();
        AppCache.shareApps.clear();
        AppCache.exitAppNames.clear();
        AppCache.exitAppIcons.clear();
        AppCache.exitAppLinks.clear();
        // These two URLs are reset to a single space, not null.
        AppCache.moreAppsUrl = " ";
        AppCache.privacyPolicyUrl = " ";
    }

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app's connectivity check is made to find no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, as work from other threads arrives. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This allows at most 200 rounds, about 5 seconds. Each sleep lets the background thread
        // run, and idleFor runs the tasks that thread posted to the paused main looper.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // The condition is checked once more after the loop, since the last round may have
        // satisfied it.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
