/*
 * A launcher run as a Robolectric test that first starts the test server as a child Java process.
 * It reads the server's HTTPS and HTTP ports from its output and points the app at them through
 * system properties. start() then chains screens: follow waits on StartTestBase.awaitStarted,
 * rebuilds the started activity from its intent, and passes it to show. show prints the visible
 * texts and saves a numbered screenshot. tap and type log each step before acting, and the server
 * process is destroyed in a finally block whatever happens.
 */
package com.mivavel.clientapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivavel.clientapp.react.TomatoReactive;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's launcher, not a test (surefire skips it unless named: see the README). It starts
 * the backend stand-in as its own process, launches SplashActivity on a fresh install and follows the
 * app as a user would: welcome, sign in with a demo account, splash again, up to the React Native host,
 * which can't run here. Each screen reached is printed (activity, visible texts) and saved as
 * target/screens/NN-Activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
    /**
     * Counts saved screenshots. It numbers the PNG files in the order screens are shown.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        // The server starts first, because its ports become the tomato.servers hosts that the app
        // reads when it starts.
        Process server = startServer();
        try {
            Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
            screen = follow(screen);
            // Compared by simple name. On a fresh install the splash must reach the welcome screen
            // first.
            if (!screen.getClass().getSimpleName().equals("WelcomeActivity")) {
                throw new AssertionError("expected the welcome screen, reached " + screen.getClass().getName());
            }
            // tap returns the same activity, so follow can wait for the screen it starts.
            screen = follow(tap(screen, R.id.button_login));
            type(screen, R.id.text_input_email, "ana@example.com");
            type(screen, R.id.text_input_password, "senha123");
            screen = follow(tap(screen, R.id.button_sign_in));
            // After sign-in and the second splash, the next intent is only printed, not built.
            Intent next = StartTestBase.awaitStarted(screen);
            System.out.println("\n== " + next.getComponent().getShortClassName() + " (next screen)");
            if (next.getComponent().getClassName().equals(TomatoReactive.class.getName())) {
                System.out.println("   The React Native host: its JavaScript bundle and engine can't run here. The launcher stops.");
            }
        } finally {
            // Runs even when a step throws, so the child process never outlives the launcher.
            server.destroy();
        }
    }

    /** The backend stand-in as its own process on free ports; the app is pointed at it. */
    private static Process startServer() throws Exception {
        // Uses the running JVM's own java binary and the test class path. Port 0 lets the server
        // pick free ports.
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("surefire.test.class.path"), "stubserver.BackendServer",
                "stubs/server/data.json", "target/stub-tls.p12", "changeit", "0")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String https = null, http = null;
        // Reads the server's output until both port lines have arrived. End of stream before then
        // means the process has exited.
        while (https == null || http == null) {
            String line = out.readLine();
            if (line == null) throw new IllegalStateException("the stand-in server did not start");
            // 11 and 10 are the lengths of the "HTTPS_PORT=" and "HTTP_PORT=" prefixes, so only
            // the port number remains.
            if (line.startsWith("HTTPS_PORT=")) https = line.substring(11);
            if (line.startsWith("HTTP_PORT=")) http = line.substring(10);
        }
        System.out.println("Backend stand-in: https://localhost:" + https + " (pid " + server.pid() + ")");
        String host = "localhost:" + https;
        // The same host serves as main, backup and heartbeat host.
        System.setProperty("tomato.servers", host + "," + host + "," + host);
        // Plain-HTTP requests from the app go through the server's HTTP port as a proxy.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", http);
        // Keeps reading the server's remaining output so the pipe never fills. As a daemon thread
        // it does not hold the JVM open.
        Thread log = new Thread(() -> out.lines().forEach(l -> System.out.println("   [server] " + l)));
        log.setDaemon(true);
        log.start();
        return server;
    }

    /** Waits for the screen to open the next one, opens it as the system would and shows it. */
    private Activity follow(Activity from) throws Exception {
        Intent intent = StartTestBase.awaitStarted(from);
        // The class named in the intent's component, which must be an Activity, is built with that
        // same intent as the system would do.
        Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return show(Robolectric.buildActivity(next, intent).setup().get());
    }

    private Activity show(Activity activity) throws Exception {
        // Moves the main looper clock 300 ms ahead so delayed layout and UI steps have run before
        // reading the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("\n== " + activity.getClass().getSimpleName() + "\n   " + String.join(" | ", texts));
        // A root with zero width or height cannot be drawn into a bitmap, so only its texts are
        // printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The counter is incremented first, so files are named like 01-SplashActivity.png,
            // then 02-WelcomeActivity.png, and so on.
            File file = new File("target/screens", String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
            file.getParentFile().mkdirs();
            try (FileOutputStream png = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("   screenshot: " + file);
        }
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            // Fields are printed in brackets with their text, or with their hint when they are
            // empty.
            texts.add("[" + (field.length() > 0 ? field.getText() : field.getHint()) + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static Activity tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        CharSequence label = view instanceof TextView ? ((TextView) view).getText() : "";
        // Prints the visible label, or the view's resource entry name when there is no text.
        System.out.println("-> tap " + (label.length() > 0 ? "'" + label + "'" : activity.getResources().getResourceEntryName(id)));
        view.performClick();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        System.out.println("-> type '" + text + "' into " + activity.getResources().getResourceEntryName(id));
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
