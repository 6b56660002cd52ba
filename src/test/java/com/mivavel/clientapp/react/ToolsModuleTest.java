/*
 * Exercises the TomatoNativeTools module, built directly on a ReactApplicationContext over the
 * Robolectric application, against the real app preferences, notification manager, Google Sign-In
 * storage and started-intent queue. The TomatoApp instance writes and reads the same preferences
 * the module uses, and its prefsName names the file the checks open directly. Calls that need an
 * activity get one only after currentActivity resumes the host with it; until then the module has
 * no current activity. Koin is stopped after each test so the next test's application can start it
 * again.
 */
package com.mivavel.clientapp.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.mivavel.clientapp.Prefs;
import com.mivavel.clientapp.ui.WelcomeActivity;
import com.mivavel.clientapp.util.TomatoApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

/** TomatoNativeTools called as the JavaScript calls it, on a real ReactApplicationContext. */
@RunWith(RobolectricTestRunner.class)
public class ToolsModuleTest {

    private Application app;
    private ReactApplicationContext context;
    private ToolsModule tools;
    /**
     * Gives the tests the preferences file name the module uses, so values written through either
     * side are visible to the other.
     */
    private final TomatoApp tomato = new TomatoApp();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        context = new ReactApplicationContext(app);
        tools = new ToolsModule(context);
    }

    // The Application (MainActivity) starts Koin for each test.
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Resumes the React host with a fully set-up activity. That makes it the context's current
     * activity for calls such as the permission request and the palette.
     */
    private Activity currentActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(activity);
        return activity;
    }

    @Test
    public void storageSetsAndGetsStringsAndBooleansInTheAppPrefs() {
        // A missing key reads as null for a string and as false for a boolean.
        assertNull(tools.getItem("THEME"));
        assertFalse(tools.getItemBoolean("AUTOPLAY"));
        tools.setItem("THEME", "escuro");
        tools.setItemBoolean("AUTOPLAY", true);
        assertEquals("escuro", tools.getItem("THEME"));
        assertTrue(tools.getItemBoolean("AUTOPLAY"));
        // Reads the shared preferences file directly, which shows that setItem writes to the app
        // preferences and not to a store of its own.
        assertEquals("escuro", app.getSharedPreferences(tomato.prefsName(), Context.MODE_PRIVATE).getString("THEME", null));
    }

    @Test
    public void hostVersionAndUserAuth() {
        tomato.setAPIHostSSL(app, "localhost:9443");
        // The stored host comes back with the https scheme prefixed.
        assertEquals("https://localhost:9443", tools.getAPIHostSSL());
        assertEquals("1.4.3", tools.getAppVersion());
        // The auth value is the USER_TOKEN preference, and none exists until the commit below.
        assertNull(tools.getUserAuth());
        app.getSharedPreferences(tomato.prefsName(), Context.MODE_PRIVATE).edit().putString("USER_TOKEN", "seed-token-ana").commit();
        assertEquals("seed-token-ana", tools.getUserAuth());
    }

    @Test
    public void shareContentOpensTheChooserWithTheText() {
        tools.shareContent("Assista comigo!");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The share goes through a chooser, whose wrapped EXTRA_INTENT carries the send action and
        // the text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Assista comigo!", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notificationsAllowedAndRequest() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        shadowOf(manager).setNotificationsEnabled(true);
        // The answer follows the manager's switch every time it is asked, not a value from an
        // earlier call.
        assertTrue(tools.areNotificationsAllowed());
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(tools.areNotificationsAllowed());

        // The permission request needs an activity to ask from, so one is resumed first.
        Activity activity = currentActivity();
        tools.requestNotificationPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void logoutRemovesTheSessionAndOpensWelcome() {
        tools.setItem("USER_TOKEN", "seed-token-ana");
        tools.setItem("USER_UUID", "uuid-ana");
        tools.setItemBoolean("LOGIN_STATUS", true);
        // Set to false first, so that reading true after logout shows that logout sets it.
        tomato.setPendingHistorySync(app, false);
        // Stores a signed-in Google account so the logout can be seen to sign it out.
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(GoogleSignInAccount.createDefault(), GoogleSignInOptions.DEFAULT_SIGN_IN);
        assertNotNull(GoogleSignIn.getLastSignedInAccount(app));
        Activity activity = currentActivity();

        tools.logoutUser();

        assertNull(GoogleSignIn.getLastSignedInAccount(app));
        assertNull(tools.getUserAuth());
        assertNull(tools.getItem("USER_UUID"));
        assertFalse(tools.getItemBoolean("LOGIN_STATUS"));
        assertTrue(tools.getItemBoolean("FIRST_RUN"));
        assertTrue(tomato.getPendingHistorySync(app));
        // Logout also finishes the current activity before Welcome is opened in a new task.
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagePaletteGivesTheDominantColourOrTheFallback() {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x30, 0x68, 0x98));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The image is passed as a data URI: the PNG bytes in base64 without line breaks, after
        // the image/png prefix.
        String image = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);

        // "ffffffff" is the fallback value: it is returned here because there is no activity, and
        // again below for text that is not an image.
        assertEquals("ffffffff", tools.getImagePalette(image)); // no current activity
        currentActivity();
        // A single-colour image's dominant colour is that colour, written as six hex digits with
        // no alpha, so 0x30, 0x68, 0x98 reads back as "306898".
        assertEquals("306898", tools.getImagePalette(image));
        assertEquals("ffffffff", tools.getImagePalette("não é uma imagem"));
    }

    @Test
    public void watchedHistoryAndItsCountComeFromPrefs() {
        // With nothing saved, the history is an empty JSON array and its count is zero.
        assertEquals("[]", tools.getWatchedHistory());
        assertEquals(0, tools.getWatchedHistoryCount());
        Prefs prefs = new Prefs(app);
        prefs.manuallyAddPosition(120, 40, "ep-1", "anime-1", 1700000000);
        prefs.manuallyAddPosition(300, 90, "ep-2", "anime-1", 1700000100);
        // The module sees the positions only after savePositions writes them; two added entries
        // give a count of 2.
        prefs.savePositions();
        assertEquals(2, tools.getWatchedHistoryCount());
        assertEquals(prefs.getAllPositionsAsJsonString(), tools.getWatchedHistory());
    }

    @Test
    public void reportPlayerIdGivesTheStoredPushId() {
        tomato.setOneSignalPlayerID(app, "player-123");
        assertEquals("player-123", tools.reportPlayerID());
    }

    @Test
    public void integrityCallsAnswerWithoutAKey() {
        // With no key, the module reports untrusted and returns an empty signature for a null or
        // unreadable key. The hash still comes out as 64 lowercase hex digits, which is 256 bits.
        assertFalse(tools.isTrusted());
        assertTrue(tools.reportHash().matches("[0-9a-f]{64}"));
        assertEquals("", tools.reportSignature(null));
        assertEquals("", tools.reportSignature("não é uma chave"));
    }
}
