/*
 * Robolectric tests of SplashActivity's start-up checks, built on StartTestBase's per-test server
 * and proxy. Each test shapes the server settings, the tomato.servers hosts or the stored session,
 * builds the splash screen and waits with a running clock. It then checks the dialog shown, the
 * next activity started, or the values the splash left in the preferences. The steps covered are
 * server reachability and API host choice, version and country checks, the first-run and
 * token-login paths, bans, and history sync.
 */
package com.mivavel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mivavel.clientapp.react.TomatoReactive;
import com.mivavel.clientapp.ui.WelcomeActivity;
import com.mivavel.clientapp.util.TomatoApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends StartTestBase {

    /**
     * Builds SplashActivity with setup(). Its checks then go on asynchronously, so callers wait on
     * the result.
     */
    private SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static String opened(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Uses the clock-advancing wait because the splash steps that end in a dialog may be delayed,
     * not only posted.
     */
    private static Dialog awaitDialog() {
        TestBackend.waitWithClock("a dialog", () -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void signedIn(String token) {
        // FIRST_RUN false, LOGIN_STATUS true and a token make the splash take the token-login
        // path.
        prefs().edit().putBoolean("FIRST_RUN", false).putBoolean("LOGIN_STATUS", true).putString("USER_TOKEN", token).commit();
    }

    // Job 2
    @Test
    public void noServerReachableShowsNoConnectionDialogAndRetryChecksAgain() {
        // With the server stopped, all three hosts in tomato.servers are unreachable.
        backend.stop();
        SplashActivity splash = splash();
        Dialog dialog = awaitDialog();
        assertEquals("Sem conexão com a internet", text(dialog, R.id.textView_title));
        // Restarts on the same port, so the retry reaches a server and the splash goes on to the
        // welcome screen.
        backend.server.start(backend.port);
        dialog.findViewById(R.id.button_positive).performClick();
        assertEquals(WelcomeActivity.class.getName(), opened(awaitStarted(splash)));
    }

    @Test
    public void reachableServerBecomesApiHost() throws Exception {
        // The main host's port refuses connections, so the reachable backup host is stored as the
        // API host.
        useServers("localhost:" + closedPort(), backend.host, backend.host);
        awaitStarted(splash());
        assertEquals("https://" + backend.host, new TomatoApp().getAPIHostSSL(app()));
    }

    @Test
    public void silentMainServerNeitherHoldsTheScreenNorBecomesApiHost() throws Exception {
        // It takes connections but never answers them.
        try (ServerSocket silent = new ServerSocket(0)) {
            useServers("localhost:" + silent.getLocalPort(), backend.host, backend.host);
            SplashActivity splash = splash();
            // The screen is up while that probe still waits.
            assertNull(prefs().getString("API_HOST", null));
            assertEquals(WelcomeActivity.class.getName(), opened(awaitStarted(splash)));
            assertEquals("https://" + backend.host, new TomatoApp().getAPIHostSSL(app()));
        }
    }

    // Job 3
    @Test
    public void newerServerVersionShowsUpdateDialog() {
        // The server reports a version newer than the app, so the update dialog shows the server's
        // changelog as its message.
        backend.server.settings().addProperty("server_version", "1.4.4");
        splash();
        Dialog dialog = awaitDialog();
        assertEquals(app().getString(R.string.new_update), text(dialog, R.id.textView_title));
        assertEquals(backend.server.settings().get("server_changelog").getAsString(), text(dialog, R.id.textView_message));
    }

    @Test
    public void appNewerThanServerAppVersionOpensMock() {
        // With this app_version in the server settings, the splash sends the user to MockActivity.
        backend.server.settings().addProperty("app_version", "1.4.2");
        assertEquals(MockActivity.class.getName(), opened(awaitStarted(splash())));
    }

    @Test
    public void countryCheckLetsAllowedCountriesOnly() {
        // The country lookup goes over plain HTTP through the proxy StartTestBase set, and the
        // server answers with its country setting.
        backend.server.settings().addProperty("check_country", true);
        backend.server.settings().addProperty("country", "PT");
        assertEquals(WelcomeActivity.class.getName(), opened(awaitStarted(splash())));
        // Changing the setting and building a second splash in the same test switches the result,
        // and the mock flag stays stored afterwards.
        backend.server.settings().addProperty("country", "US");
        assertEquals(MockActivity.class.getName(), opened(awaitStarted(splash())));
        assertTrue(new TomatoApp().getIsMockEnabled(app()));
    }

    // Job 4
    @Test
    public void firstRunOpensWelcomeThenSignedOutOpensSignIn() {
        // Fresh preferences mean a first run, so the welcome screen opens. Once FIRST_RUN is false
        // and there is no login, the sign-in screen opens instead.
        assertEquals(WelcomeActivity.class.getName(), opened(awaitStarted(splash())));
        prefs().edit().putBoolean("FIRST_RUN", false).commit();
        assertEquals(TomatoSignIn.class.getName(), opened(awaitStarted(splash())));
    }

    @Test
    public void tokenLoginSavesSessionAndOpensReactive() {
        signedIn("seed-token-ana");
        assertEquals(TomatoReactive.class.getName(), opened(awaitStarted(splash())));
        // Token login stores the account's uuid, name and email from the server's reply.
        assertEquals("0b5c7e2a-1f3d-4c8e-9a6b-2d4f6e8a0c11", prefs().getString("USER_UUID", null));
        assertEquals("ana", prefs().getString("USER_NAME", null));
        assertEquals("ana@example.com", new TomatoApp().getUserEmail(app()));
    }

    @Test
    public void bannedUserSeesBanDialogAndAcceptClearsSession() {
        signedIn("seed-token-diego");
        splash();
        Dialog dialog = awaitDialog();
        // The server marks this token's account as banned, and the dialog shows its reason.
        assertEquals("Spam repetido nos comentários.", text(dialog, R.id.ban_reason_text));
        dialog.findViewById(R.id.acceptButton).performClick();
        assertFalse(prefs().getBoolean("LOGIN_STATUS", true));
        assertTrue(prefs().getBoolean("FIRST_RUN", false));
        // Accepting clears the session: logged out, first run again, and an empty token instead of
        // a removed key.
        assertEquals("", prefs().getString("USER_TOKEN", null));
    }

    @Test
    public void refusedTokenOpensSignInWithError() {
        signedIn("not-a-session");
        Intent intent = awaitStarted(splash());
        assertEquals(TomatoSignIn.class.getName(), opened(intent));
        // A token the server refuses sends the user to sign-in with show_login_error set.
        assertTrue(intent.getBooleanExtra("show_login_error", false));
    }

    // Job 5
    @Test
    public void pendingHistorySyncFillsPrefsWithServerPlayheads() {
        Prefs stale = new Prefs(app());
        // A stale local position for an episode the server does not return, saved before the
        // splash runs.
        stale.manuallyAddPosition(1, 1, "999", "9", 1);
        stale.savePositions();
        signedIn("seed-token-ana");
        splash();
        // Waits until the splash clears the pending-sync flag, running the clock so delayed steps
        // happen.
        TestBackend.waitWithClock("history synced", () -> !new TomatoApp().getPendingHistorySync(app()));
        Prefs prefs = new Prefs(app());
        // The stale entry is replaced by the server's two playheads. The first is for episode
        // 1002, at 600000 ms (10 minutes) and 42%.
        assertEquals(2, prefs.getPositionsCount());
        assertTrue(prefs.getAllPositionsAsJsonString().startsWith(
                "[{\"offset\":600000,\"percentage\":42,\"episode_id\":\"1002\",\"content_id\":\"1\",\"epoch\":"));
    }
}
