/*
 * Opens HomePageActivity signed in through the test backend, with preferences written as sign-in
 * leaves them. The tests then work on the view of the fragment tagged "4". They read its labels
 * and click its rows, capturing each activity started. Logout must clear the session keys, set
 * FIRST_RUN and mark a history sync as pending. Both the backend and Koin are stopped after each
 * test.
 */
package com.mivavel.clientapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.mivavel.clientapp.BuildConfig;
import com.mivavel.clientapp.HomePageActivity;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.TestBackend;
import com.mivavel.clientapp.ui.AppSettingsActivity;
import com.mivavel.clientapp.ui.DownloadsActivity;
import com.mivavel.clientapp.ui.ProfileActivity;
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

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    private TestBackend backend;
    private HomePageActivity activity;
    private View dashboard;

    /** Signed in as the sign-in saves it, on the home page, whose first tab is the dashboard. */
    @Before
    public void openDashboard() {
        // signIn returns the backend itself, so starting the server and signing in chain into one
        // field.
        backend = TestBackend.start().signIn("ana@example.com");
        // commit writes synchronously, so the activity built next reads these values.
        prefs().edit().putBoolean("LOGIN_STATUS", true).putBoolean("FIRST_RUN", false)
                .putString("USER_EMAIL", "ana@example.com").commit();
        // Cleared here so that the logout test can see logout switch it back on.
        new TomatoApp().setPendingHistorySync(RuntimeEnvironment.getApplication(), false);
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // requireView throws if the fragment has no view yet, so a missing dashboard fails in
        // setup rather than inside a test.
        dashboard = activity.getSupportFragmentManager().findFragmentByTag("4").requireView();
    }

    @After
    public void stop() {
        backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    private static SharedPreferences prefs() {
        // Uses the file name TomatoApp gives, so these are the same preferences the screens read
        // and write.
        return RuntimeEnvironment.getApplication().getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE);
    }

    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        dashboard.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each click sees only the
        // activity it started, or null if none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsNameEmailAndBuild() {
        // No USER_NAME is written in setup, yet the shown name must be "ana".
        assertEquals("ana", text(R.id.user_name));
        assertEquals("ana@example.com", text(R.id.user_mail));
        // The build label must contain both the version name and the version code.
        assertTrue(text(R.id.build_info_tv).contains(BuildConfig.VERSION_NAME));
        assertTrue(text(R.id.build_info_tv).contains(String.valueOf(BuildConfig.VERSION_CODE)));
    }

    @Test
    public void eachWiredRowOpensItsScreen() {
        Intent profile = click(R.id.dashboard_item_profile);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile must open in edit mode for the signed-in account's UUID.
        assertEquals(TestBackend.ANA_UUID, profile.getStringExtra("USER_UUID"));
        assertTrue(profile.getBooleanExtra("user_edit", false));
        assertEquals(DownloadsActivity.class.getName(), click(R.id.dashboard_item_downloads).getComponent().getClassName());
        assertEquals(AppSettingsActivity.class.getName(), click(R.id.dashboard_item_settings).getComponent().getClassName());
    }

    @Test
    public void logoutSignsOut() {
        Intent welcome = click(R.id.dashboard_item_logout);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // The welcome screen must start in a new task while the home page finishes, so the
        // signed-out home page is not left behind it.
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());

        SharedPreferences prefs = prefs();
        // Each default is the opposite of the expected value, so a missing key also fails the
        // check.
        assertFalse(prefs.getBoolean("LOGIN_STATUS", true));
        assertTrue(prefs.getBoolean("FIRST_RUN", false));
        // Each session string must be gone entirely, not merely emptied.
        for (String key : new String[]{"USER_TOKEN", "USER_UUID", "USER_NAME", "USER_BIO", "USER_PROFILE_PICTURE"})
            assertNull(key, prefs.getString(key, null));
        // Logout must set the pending history sync back on after setup switched it off.
        assertTrue(new TomatoApp().getPendingHistorySync(RuntimeEnvironment.getApplication()));
    }
}
