/*
 * Robolectric tests of HomePageActivity, each run against a fresh TestBackend server with a
 * signed-in session written into the app's shared preferences before the activity is built. Each
 * test builds the activity with setup(), then drives its views: the bottom navigation, the search
 * icon, the avatar and the back press. It checks which fragment is hidden, which intent was
 * started, which dialog shows, or whether Glide started a new load. After each test the server is
 * stopped and the global Koin context is closed.
 */
package com.mivavel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivavel.clientapp.fragments.DashboardFragment;
import com.mivavel.clientapp.fragments.MangasFragment;
import com.mivavel.clientapp.ui.ProfileActivity;
import com.mivavel.clientapp.ui.SearchActivity;
import com.mivavel.clientapp.util.TomatoApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    /**
     * Assigned by signedIn before every test and stopped by stop after it.
     */
    private TestBackend backend;

    @Before
    public void signedIn() {
        // signIn writes the token, uuid, name, bio and picture keys but not LOGIN_STATUS, so the
        // next line sets that flag. Both must be written before any test builds its activity.
        backend = TestBackend.start().signIn("ana@example.com");
        // signIn stores ana's uuid and picture (https://localhost:<port>/media/avatar-ana.png).
        prefs().edit().putBoolean("LOGIN_STATUS", true).commit();
    }

    @After
    public void stop() {
        backend.stop();
        // Closes the Koin context that the application started for this test, so the next test's
        // application starts with none.
        DefaultContextExtKt.stopKoin();
    }

    private static android.content.SharedPreferences prefs() {
        // Uses the same preferences file name as the app, through TomatoApp.prefsName(). Values
        // written here with commit() are therefore stored before the activity reads them.
        return RuntimeEnvironment.getApplication().getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE);
    }

    /**
     * Returns the first attached fragment of the given type. A missing fragment fails the test
     * with its class name instead of a null pointer later.
     */
    private static Fragment fragment(HomePageActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void tabsSwitchBetweenDashboardAndMangas() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        Fragment dashboard = fragment(activity, DashboardFragment.class);
        Fragment mangas = fragment(activity, MangasFragment.class);
        // Both fragments are attached from the start, and switching tabs only hides one and shows
        // the other.
        assertFalse(dashboard.isHidden());
        assertTrue(mangas.isHidden());

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_mangas);
        // Runs any work the selection posted to the main looper, such as an asynchronously
        // committed fragment transaction, before visibility is read.
        ShadowLooper.idleMainLooper();
        assertTrue(dashboard.isHidden());
        assertFalse(mangas.isHidden());

        navigation.setSelectedItemId(R.id.navigation_dashboard);
        ShadowLooper.idleMainLooper();
        assertFalse(dashboard.isHidden());
        assertTrue(mangas.isHidden());
    }

    @Test
    public void recreatedScreenKeepsItsTwoTabsAndTheShownOne() {
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_mangas);
        ShadowLooper.idleMainLooper();

        // recreate() destroys the activity and builds a new one from its saved state, as on a
        // configuration change.
        HomePageActivity activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        // Exactly two: if the new activity added fresh fragments on top of the restored ones, the
        // count would be four.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DashboardFragment || f instanceof MangasFragment).count());
        assertTrue(fragment(activity, DashboardFragment.class).isHidden());
        assertFalse(fragment(activity, MangasFragment.class).isHidden());
    }

    @Test
    public void searchIconAndAvatarOpenTheirScreens() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        activity.findViewById(R.id.search_icon).performClick();
        // getNextStartedActivity removes the intent it returns, so the avatar click's intent is
        // the next one read below.
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.user_profile_picture).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen gets the uuid that signIn stored, and the edit flag set.
        assertEquals(TestBackend.ANA_UUID, profile.getStringExtra("USER_UUID"));
        assertTrue(profile.getBooleanExtra("user_edit", false));
    }

    @Test
    public void backAsksBeforeLeaving() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The first back press only shows a confirmation dialog. Its negative button dismisses the
        // dialog, and only the positive button of a second dialog finishes the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.button_negative).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pictureReloadsWhenItChanged() {
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity activity = controller.get();
        // Builds a picture URL on the first host of tomato.servers, which TestBackend set to the
        // server's own host, so that it differs from the stored picture.
        String changed = "https://" + System.getProperty("tomato.servers").split(",")[0] + "/media/avatar-carla.png";
        assertFalse(changed.equals(activity.userPictureUrl));
        View picture = activity.findViewById(R.id.user_profile_picture);
        // Glide keeps its request target in this view tag. The same object after a resume means no
        // new load, and a different one means the picture was loaded again.
        Object firstLoad = picture.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertNotNull(firstLoad);

        // An unchanged picture is not loaded again.
        controller.pause().resume();
        assertSame(firstLoad, picture.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));

        // The new picture is written to the preferences between resumes. onResume reads it back,
        // and the field and the Glide target both change.
        prefs().edit().putString("USER_PROFILE_PICTURE", changed).commit();
        controller.pause().resume();
        assertEquals(changed, activity.userPictureUrl);
        assertNotSame(firstLoad, picture.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}
