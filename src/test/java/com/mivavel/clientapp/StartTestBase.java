package com.mivavel.clientapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mivavel.clientapp.util.TomatoApp;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.BackendServer;

/** The backend stand-in in-process for each test, the app pointed at it, and Koin stopped afterwards. */
public abstract class StartTestBase {
    protected BackendServer backend;
    protected String host;
    protected int port;

    @Before
    public void startBackend() {
        backend = new BackendServer(new File("stubs/server/data.json"), new File("target/stub-tls.p12"), "changeit");
        port = backend.start(0);
        host = "localhost:" + port;
        useServers(host, host, host);
        // The country lookup's plain-HTTP URL goes to the stand-in.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(backend.getHttpPort()));
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("tomato.servers");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        DefaultContextExtKt.stopKoin();
    }

    /** A local port nothing listens on. */
    protected static int closedPort() throws java.io.IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    protected static void useServers(String main, String backup, String heartbeat) {
        System.setProperty("tomato.servers", main + "," + backup + "," + heartbeat);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return app().getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper (where Volley delivers), its clock going on with real time so delayed
     * steps run too, until the condition holds; fails after 10 s.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static Intent awaitStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
