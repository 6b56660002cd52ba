/*
 * Exercises EpisodesHandler against a TestBackend signed in as ana. open() starts the backend,
 * launches the activity with an ANIMEID extra and waits until the first episodes arrive. The tests
 * cover several areas: the anime page's details, description collapse, favourite and like toggles
 * (including revert when the server is gone), sharing, and links to comments and the player. They
 * also cover episode paging, the sort order and the season sheet, and deep links resolved through
 * the manifest's intent filters. Rows are read by building fresh views from the list's adapter,
 * and started activities are read from Robolectric's shadow of the activity or the application.
 * The backend is stopped and Koin is cleared after each test.
 */
package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivavel.clientapp.PlayerActivity;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.TestBackend;
import com.mivavel.clientapp.adapters.EpisodeListAdapter;
import com.mivavel.clientapp.util.TomatoApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EpisodesHandlerTest {
    /**
     * This stays null in tests that never start a backend, which is why stop() checks it.
     */
    private TestBackend backend;

    @After
    public void stop() {
        if (backend != null) backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    /**
     * The backend is started and signed in before the activity is built, so the activity sees
     * ana's session from its first request.
     */
    private EpisodesHandler open(int animeId) {
        backend = TestBackend.start().signIn("ana@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodesHandler.class).putExtra("ANIMEID", animeId);
        EpisodesHandler activity = Robolectric.buildActivity(EpisodesHandler.class, intent).setup().get();
        // Episodes load asynchronously; any non-empty list means the first page has arrived.
        TestBackend.waitFor("episodes", () -> activity.episodeList.size() > 0);
        return activity;
    }

    /**
     * Builds a fresh row from the adapter with no convertView, so the title can be read whether or
     * not the ListView has laid out that position.
     */
    private static String rowTitle(EpisodesHandler a, int position) {
        ListView list = a.episodes_listView;
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void animePageShowsDetailsTogglesAndOpensWhatItLinks() {
        EpisodesHandler a = open(1);
        assertEquals("Jardim das Estrelas", ((TextView) a.findViewById(R.id.episodes_anime_name)).getText().toString());
        assertEquals("Fantasia -  2019", ((TextView) a.findViewById(R.id.episodes_anime_info)).getText().toString());
        // ana's seed: two top-level comments on this anime, it is her favourite and she liked it
        assertEquals("2", a.commentsCounter.getText().toString());
        assertEquals(View.VISIBLE, a.commentsCounter.getVisibility());
        assertTrue(a.isAnimeFavorited);
        assertTrue(a.isAnimeLiked);

        // description: collapsed to 200 characters + "...", a tap expands it, another collapses it
        String collapsed = a.animeAbout.getText().toString();
        // 203 is the 200 kept characters plus the three characters of "...".
        assertEquals(203, collapsed.length());
        a.animeAbout.performClick();
        assertTrue(a.animeAbout.getText().length() > 203);
        // Once the description is expanded the arrow is hidden. performClick still runs its
        // listener, which collapses the text back to the same 203 characters.
        assertEquals(View.GONE, a.expandArrow.getVisibility());
        a.expandArrow.performClick();
        assertEquals(collapsed, a.animeAbout.getText().toString());

        // favourite and like toggles reach the server's state
        a.mFavoriteButton.performClick();
        // The button stays disabled while the request is in flight and is enabled again when the
        // answer arrives, which is what the waits below poll for.
        assertFalse(a.mFavoriteButton.isEnabled());
        TestBackend.waitFor("favourite answer", () -> a.mFavoriteButton.isEnabled());
        assertFalse(a.isAnimeFavorited);
        a.mLikeButton.performClick();
        TestBackend.waitFor("like answer", () -> a.mLikeButton.isEnabled());
        assertFalse(a.isAnimeLiked);
        // The server's own state is read back to prove both toggles were persisted, not just
        // shown.
        com.google.gson.JsonObject state = backend.post("/animequery/", backend.body("animeid", 1));
        assertFalse(state.get("anime_favorites").getAsBoolean());
        assertFalse(state.get("anime_likes").getAsBoolean());

        // share: the chooser carries the anime's name and link
        a.shareButton.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Assista Jardim das Estrelas no app:\nhttps://app.example/anime?id=1", share.getStringExtra(Intent.EXTRA_TEXT));

        // comments button opens the anime's comments
        a.mCommentsButton.performClick();
        Intent comments = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(1, comments.getIntExtra("ANIME_ID", 0));

        // continue watching: ana's last episode of this anime goes to the player
        assertEquals(View.VISIBLE, a.continueWatchingWatchButton.getVisibility());
        a.continueWatchingWatchButton.performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the episode id as a string in EXTRA_TEXT with ACTION_SEND; here that
        // is ana's last episode, 1002.
        assertEquals(Intent.ACTION_SEND, player.getAction());
        assertEquals("1002", player.getStringExtra(Intent.EXTRA_TEXT));

        // with the server gone, a toggle reverts and the button is usable again
        backend.stop();
        a.mFavoriteButton.performClick();
        assertTrue(a.isAnimeFavorited);
        TestBackend.waitFor("favourite error", () -> a.mFavoriteButton.isEnabled());
        assertFalse(a.isAnimeFavorited);
        a.mLikeButton.performClick();
        TestBackend.waitFor("like error", () -> a.mLikeButton.isEnabled());
        assertFalse(a.isAnimeLiked);
    }

    @Test
    public void episodesPageSortSwitchSeasonAndPlay() {
        EpisodesHandler a = open(1);
        // season 1 has 30 episodes, 24 a page, newest first by default
        assertEquals(24, a.episodeList.size());
        assertEquals("30. Episódio 30", rowTitle(a, 0));
        assertEquals(View.VISIBLE, a.seeMoreButton.getVisibility());
        a.seeMoreButton.performClick();
        TestBackend.waitFor("page 2", () -> a.episodeList.size() == 30);
        assertEquals("1. Episódio 1", rowTitle(a, 29));
        assertEquals(View.GONE, a.seeMoreButton.getVisibility());

        // sort flips to oldest first, reloads from page 0 and is remembered
        a.sortButton.performClick();
        assertEquals(a.getString(R.string.order_old), a.sortButton.getText().toString());
        TestBackend.waitFor("ascending page", () -> a.episodeList.size() == 24);
        assertEquals("1. Episódio 1", rowTitle(a, 0));
        // A TomatoApp instance is created only to get the preferences file name the activity
        // writes to.
        assertEquals("ASC", RuntimeEnvironment.getApplication().getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE)
                .getString("EPISODES_DEFAULT_ORDER", null));

        // the season sheet switches to season 2
        assertEquals("Temporada 1", a.seasonsSelect.getText().toString());
        a.seasonsSelect.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ListView seasons = sheet.findViewById(R.id.listview_seasons);
        assertEquals(2, seasons.getAdapter().getCount());
        // Position 1 of the sheet is season 2. Clicking it dismisses the sheet, relabels the
        // picker and loads that season's 3 episodes.
        seasons.getAdapter().getView(1, null, seasons).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("Temporada 2", a.seasonsSelect.getText().toString());
        TestBackend.waitFor("season 2", () -> a.episodeList.size() == 3);
        assertEquals("1. O retorno de Lia", rowTitle(a, 0));

        // a row opens the player with its episode id
        a.episodes_listView.getAdapter().getView(2, null, a.episodes_listView).performClick();
        // The row starts the player through the application context, so the start is read from the
        // application's shadow, not the activity's.
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1103", player.getStringExtra(Intent.EXTRA_TEXT));
        // Exactly one activity was started by the row click.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
    @Test
    public void deepLinksOpenTheAnimePageAndTheProfile() {
        backend = TestBackend.start().signIn("ana@example.com");
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Both links carry the BROWSABLE category, matching how a browser would send them, so
        // resolution goes through the manifest's web-link filters.
        Intent animeLink = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/episodes?id=3"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Intent userLink = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/user?id=" + TestBackend.CARLA_UUID))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertTrue(handledBy(pm, animeLink, EpisodesHandler.class));
        assertTrue(handledBy(pm, userLink, ProfileActivity.class));

        EpisodesHandler a = Robolectric.buildActivity(EpisodesHandler.class, animeLink).setup().get();
        // Anime 3 has 2 episodes, and waiting for both ensures the page has fully loaded before
        // its views are checked.
        TestBackend.waitFor("linked anime", () -> a.episodeList.size() == 2);
        assertEquals("Maré Vermelha", ((TextView) a.findViewById(R.id.episodes_anime_name)).getText().toString());
        // one season, no comments, nothing watched: no season picker, counter or continue button
        assertEquals(View.GONE, a.seasonsSelect.getVisibility());
        assertEquals(View.GONE, a.commentsCounter.getVisibility());
        assertEquals(View.GONE, a.continueWatchingWatchButton.getVisibility());
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class, userLink).setup().get();
        TestBackend.waitFor("linked profile", () -> p.userName.getText().length() > 0);
        assertEquals("carla", p.userName.getText().toString());
    }

    /**
     * Returns true if any activity resolved for the intent has exactly the given class name, and
     * false if none match or nothing resolves.
     */
    private static boolean handledBy(android.content.pm.PackageManager pm, Intent intent, Class<?> activity) {
        for (android.content.pm.ResolveInfo r : pm.queryIntentActivities(intent, 0))
            if (r.activityInfo.name.equals(activity.getName())) return true;
        return false;
    }

    @Test
    public void episodeListOfASeasonWithNoEpisodesYet() {
        // A plain Activity serves only as the Context the adapter needs. An empty list must give a
        // list with 0 rows and no error.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(host);
        list.setAdapter(new EpisodeListAdapter(host, new ArrayList<>()));
        assertEquals(0, list.getCount());
    }
}
