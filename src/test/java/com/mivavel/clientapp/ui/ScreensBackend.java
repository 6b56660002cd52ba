package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertTrue;

import android.content.Context;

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
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import stubserver.BackendServer;

/**
 * The screens tests' backend: a fresh in-process stand-in server per test (its state starts from
 * data.json every time), the app pointed at it, a signed-in session, and Volley's wait loop.
 */
final class ScreensBackend {
    static final String ANA_UUID = "0b5c7e2a-1f3d-4c8e-9a6b-2d4f6e8a0c11";
    static final String CARLA_UUID = "c3a8d5f1-6e2b-4a9c-b7d0-4e6f8a0b2c33";

    final BackendServer server;
    final int port;
    String token;

    private ScreensBackend() {
        server = new BackendServer(new File("stubs/server/data.json"), new File("target/stub-tls.p12"), "changeit");
        port = server.start(0);
        String host = "localhost:" + port;
        // Read by every new TomatoApp: main, backup and heartbeat host.
        System.setProperty("tomato.servers", host + "," + host + "," + host);
    }

    static ScreensBackend start() {
        return new ScreensBackend();
    }

    /** Signs in with the server as the sign-in screen does and stores the session keys it saves. */
    ScreensBackend signIn(String email) {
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

    void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (Volley delivers its responses there). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for: " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A POST to the stand-in from the test itself, to read the state the app's actions left. */
    JsonObject post(String path, JsonObject body) {
        try {
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://localhost:" + port + path).openConnection();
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
    JsonObject body(Object... keyValues) {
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
