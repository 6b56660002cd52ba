/*
 * Exercises ProfileActivity against a TestBackend signed in as ana. open() builds the activity
 * with a USER_UUID extra and waits until the user name is filled in; each test starts the backend
 * before calling it. On her own profile the tests check badges, the last-watched anime, the
 * favourites, followers and following counts and links, direct sharing and the edit screen. On
 * carla's profile they check unfollow and follow, and the share and report menu. A missing token
 * sends the user to WelcomeActivity. A seeded long comment starts capped at 5 lines and expands on
 * tap.
 */
package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.TestBackend;
import com.mivavel.clientapp.adapters.UserCommentsAdapter;
import com.mivavel.clientapp.util.TomatoApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private TestBackend backend;

    @After
    public void stop() {
        if (backend != null) backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    /**
     * This does not start a backend; callers must start one and sign in first.
     */
    private ProfileActivity open(String uuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("USER_UUID", uuid);
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        TestBackend.waitFor("profile", () -> a.userName.getText().length() > 0);
        return a;
    }

    private static String text(ProfileActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void ownProfileBadgesLastWatchedCountsShareAndEdit() {
        backend = TestBackend.start().signIn("ana@example.com");
        ProfileActivity a = open(TestBackend.ANA_UUID);
        assertTrue(a.isMyProfile);
        assertEquals("ana", a.userName.getText().toString());
        // On the user's own profile the action button reads "edit" rather than a follow label.
        assertEquals(a.getString(R.string.edit), a.addButtonContext.getText().toString());

        assertEquals(View.VISIBLE, a.findViewById(R.id.badge_beta_lay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.badge_moderator_lay).getVisibility());
        a.findViewById(R.id.badge_beta_lay).performClick();
        assertEquals(a.getString(R.string.toast_badge_beta), ShadowToast.getTextOfLatestToast());

        // last watched: ana's latest episode belongs to "Cidade de Vapor" (anime 2)
        assertEquals("Cidade de Vapor", a.lastWatchedTitle.getText().toString());
        a.lastWatchedAboutBtn.performClick();
        Intent anime = shadowOf(a).getNextStartedActivity();
        assertEquals(EpisodesHandler.class.getName(), anime.getComponent().getClassName());
        assertEquals(2, anime.getIntExtra("ANIMEID", 0));

        // one anime and one manga favourite; bruno and carla follow her, she follows carla
        assertEquals("2 " + a.getString(R.string.items), a.favoritesTextView.getText().toString());
        a.favoritesCard.performClick();
        Intent favourites = shadowOf(a).getNextStartedActivity();
        assertEquals(UserProfileFavoritesActivity.class.getName(), favourites.getComponent().getClassName());
        assertEquals(TestBackend.ANA_UUID, favourites.getStringExtra("uuid"));
        assertEquals("2", a.followersTextView.getText().toString());
        a.followersTextView.performClick();
        Intent followers = shadowOf(a).getNextStartedActivity();
        assertEquals(UserProfileFriendsActivity.class.getName(), followers.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so reading false proves the followers intent sets
        // the flag explicitly to false.
        assertEquals(1, followers.getIntExtra("id", 0));
        assertFalse(followers.getBooleanExtra("following", true));
        a.followingTextView.performClick();
        // Here the default is false, so reading true proves the following intent sets the flag.
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("following", false));

        a.profileContextButton.performClick();
        // On her own profile the context button shares directly, while on another user's profile
        // it opens a menu sheet.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://app.example/user?id=" + TestBackend.ANA_UUID, share.getStringExtra(Intent.EXTRA_TEXT));

        a.addFriendButton.performClick();
        // The edit screen is started through the application context, so it is read from the
        // application's shadow.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), edit.getComponent().getClassName());
    }

    @Test
    public void otherProfileFollowUnfollowShareAndReport() {
        backend = TestBackend.start().signIn("ana@example.com");
        ProfileActivity a = open(TestBackend.CARLA_UUID);
        assertFalse(a.isMyProfile);
        assertEquals("carla", a.userName.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.badge_moderator_lay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.badge_beta_lay).getVisibility());
        assertEquals(View.GONE, a.bannedCard.getVisibility());
        // ana already follows carla
        assertEquals(a.getString(R.string.friend_added), a.addButtonContext.getText().toString());
        a.addFriendButton.performClick();
        // Ana was carla's only follower, so unfollowing leaves carla's server-side count at 0,
        // read back from the server below.
        TestBackend.waitFor("unfollow", () -> a.addButtonContext.getText().toString().equals(a.getString(R.string.friend_add)));
        assertEquals(0, backend.post("/userquery/", backend.body("uuid", TestBackend.CARLA_UUID))
                .getAsJsonObject("user").get("followers").getAsInt());
        a.addFriendButton.performClick();
        TestBackend.waitFor("follow", () -> a.addButtonContext.getText().toString().equals(a.getString(R.string.friend_added)));
        assertTrue(a.isFriend);

        a.profileContextButton.performClick();
        BottomSheetDialog menu = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.shareButton).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://app.example/user?id=" + TestBackend.CARLA_UUID, share.getStringExtra(Intent.EXTRA_TEXT));
        menu.findViewById(R.id.reportButton).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, report.getAction());
        assertEquals("https://app.example/report", report.getDataString());
    }

    @Test
    public void withoutTokenGoesToWelcome() {
        backend = TestBackend.start().signIn("ana@example.com");
        // The token is removed with commit before the activity is built, so the write is on disk
        // when setup reads preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE)
                .edit().remove("USER_TOKEN").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("USER_UUID", TestBackend.CARLA_UUID);
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // Without a token the activity finishes during setup and starts WelcomeActivity instead of
        // loading the profile.
        assertTrue(a.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongLastCommentStartsCappedAtFiveLinesAndATapShowsItAll() {
        backend = TestBackend.start().signIn("ana@example.com");
        // Seeds a comment of 7 lines on anime 1 before opening, so it is ana's latest comment.
        backend.post("/commentsaction/", backend.body("action", "add", "animeid", 1, "comment_text_raw", "1\n2\n3\n4\n5\n6\n7"));
        ProfileActivity a = open(TestBackend.ANA_UUID);
        TestBackend.waitWithClock("comment rows", () -> a.userComments_listview.getChildCount() > 0);
        TextView text = a.userComments_listview.getChildAt(0).findViewById(R.id.commenter_text);
        // The 5-line cap is applied after the row is shown, so it is polled for. Tapping then
        // raises the limit to 7, the comment's full line count.
        TestBackend.waitWithClock("capped at 5 lines", () -> text.getMaxLines() == 5);
        text.performClick();
        assertEquals(7, text.getMaxLines());

        // An adapter over an empty list must attach and give 0 rows.
        a.userComments_listview.setAdapter(new UserCommentsAdapter(a, new ArrayList<>(), 0));
        assertEquals(0, a.userComments_listview.getCount());
    }
}
