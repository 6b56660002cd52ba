/*
 * Base class for the start-up tests that need a fresh in-process server for each test. It also
 * sends plain-HTTP requests through that server as a proxy and clears every system property it or
 * TestBackend set once the test ends. Its static helpers point the app at chosen hosts, find a
 * closed port, reach the application and its preferences, and wait on the main looper for an
 * activity to start another one.
 */
package com.mivavel.clientapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mivavel.clientapp.util.TomatoApp;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RuntimeEnvironment;

/** The backend stand-in in-process for each test (TestBackend), the country lookup proxied to it, and Koin stopped afterwards. */
public abstract class StartTestBase {
    /**
     * Created fresh for each test in startBackend, and stopped in stopBackend.
     */
    protected TestBackend backend;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
        // The country lookup's plain-HTTP URL goes to the stand-in.
        System.setProperty("http.proxyHost", "localhost");
        // The server's HTTP port, separate from the HTTPS port that TestBackend put in
        // tomato.servers.
        System.setProperty("http.proxyPort", String.valueOf(backend.server.getHttpPort()));
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Clears the properties so the next test starts with only what its own setup writes.
        System.clearProperty("tomato.servers");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        DefaultContextExtKt.stopKoin();
    }

    /** A local port nothing listens on. */
    protected static int closedPort() throws java.io.IOException {
        // Binds an ephemeral port and closes the socket at once, so nothing is listening on the
        // returned port.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    protected static void useServers(String main, String backup, String heartbeat) {
        // Joins the three hosts in the main, backup and heartbeat order that the app reads from
        // tomato.servers.
        System.setProperty("tomato.servers", main + "," + backup + "," + heartbeat);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return app().getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE);
    }

    protected static Intent awaitStarted(Activity activity) {
        // peek leaves the intent in place while waiting, and the next line then removes it and
        // returns it.
        TestBackend.waitWithClock("next screen started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
