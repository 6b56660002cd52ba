package com.mivavel.clientapp;

import static org.junit.Assert.fail;

import android.content.Context;

import com.android.volley.NetworkDispatcher;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivavel.clientapp.util.TomatoApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import stubserver.BackendServer;

/**
 * The tests' backend: a fresh in-process stand-in server per test (its state starts from data.json
 * every time), the app pointed at it, a signed-in session, and the wait on the main looper, where
 * Volley delivers its responses.
 */
public final class TestBackend {
    public static final String ANA_UUID = "0b5c7e2a-1f3d-4c8e-9a6b-2d4f6e8a0c11";
    public static final String CARLA_UUID = "c3a8d5f1-6e2b-4a9c-b7d0-4e6f8a0b2c33";
    private static final long TIMEOUT_MS = 60000;

    public final BackendServer server;
    public final int port;
    /** "localhost:port", the app's main, backup and heartbeat host. */
    public final String host;
    /** The session token of the last signIn. */
    public String token;

    private TestBackend() {
        server = new BackendServer(new File("stubs/server/data.json"), new File("target/stub-tls.p12"), "changeit");
        port = server.start(0);
        host = "localhost:" + port;
        // Read by every new TomatoApp: main, backup and heartbeat host.
        System.setProperty("tomato.servers", host + "," + host + "," + host);
    }

    public static TestBackend start() {
        return new TestBackend();
    }

    /** Signs in with the server as the sign-in screen does and stores the session keys it saves. */
    public TestBackend signIn(String email) {
        JsonObject r = server.login(email, "senha123");
        token = r.get("token").getAsString();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", token)
                .putString("USER_UUID", r.get("uuid").getAsString())
                .putString("USER_NAME", r.get("user_name").getAsString())
                .putString("USER_BIO", r.get("bio").getAsString())
                .putString("USER_PROFILE_PICTURE", r.get("user_profile_picture").isJsonNull() ? null : r.get("user_profile_picture").getAsString())
                .commit();
        return this;
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 60 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, 0);
    }

    /** As waitFor, with the looper's clock going on with real time, so delayed steps run too. */
    public static void waitWithClock(String what, BooleanSupplier condition) {
        waitFor(what, condition, 20);
    }

    private static void waitFor(String what, BooleanSupplier condition, long clockStepMs) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for: " + what);
            if (clockStepMs > 0) ShadowLooper.idleMainLooper(clockStepMs, TimeUnit.MILLISECONDS);
            else ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Volley's network threads alive now; the app's one queue keeps their number fixed, whatever it asks. */
    public static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** A POST to the stand-in from the test itself, to read the state the app's actions left. */
    public JsonObject post(String path, JsonObject body) {
        try {
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + host + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError("POST " + path + " failed: " + e, e);
        }
    }

    /** A JSON body with this session's token and the given key/value pairs. */
    public JsonObject body(Object... keyValues) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Number) o.addProperty((String) keyValues[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) keyValues[i], (Boolean) v);
            else o.addProperty((String) keyValues[i], String.valueOf(v));
        }
        return o;
    }
}
