/*
 * Covers a user's favourites screen and followers/following screens against a TestBackend signed
 * in as ana. Small helpers build fresh rows from an adapter, read a text view, and take the next
 * activity started through the application. Removal is tested through a FavoritesAdapter the test
 * builds over a list it holds, so each removal shows up as that list shrinking, and the server's
 * favourites are then queried to confirm it. The friends test also records the Volley thread count
 * after the first screen and requires a second screen not to raise it. The backend is stopped and
 * Koin is cleared after each test.
 */
package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivavel.clientapp.R;
import com.mivavel.clientapp.TestBackend;
import com.mivavel.clientapp.adapters.FavoriteData;
import com.mivavel.clientapp.adapters.FavoritesAdapter;
import com.mivavel.clientapp.manga.core.model.Manga;
import com.mivavel.clientapp.manga.details.ui.DetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FavoritesAndFriendsTest {
    private TestBackend backend;

    @After
    public void stop() {
        if (backend != null) backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    /**
     * A null convertView forces a new row, so each call reflects the adapter's current data.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next start, or
     * null when none remain.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Ana's favourites screen, once its list has its adapter. */
    private UserProfileFavoritesActivity openFavourites() {
        backend = TestBackend.start().signIn("ana@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileFavoritesActivity.class)
                .putExtra("uuid", TestBackend.ANA_UUID);
        UserProfileFavoritesActivity a = Robolectric.buildActivity(UserProfileFavoritesActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.favorites_list);
        // The list gets its adapter only once the favourites have arrived, so that is the signal
        // to wait for.
        TestBackend.waitFor("favourites", () -> list.getAdapter() != null);
        return a;
    }

    @Test
    public void favouritesListOpenAnimeAndMangaAndRemove() {
        UserProfileFavoritesActivity a = openFavourites();
        ListView list = a.findViewById(R.id.favorites_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Jardim das Estrelas", text(row(list, 0), R.id.title));
        assertEquals("2019", text(row(list, 0), R.id.year));
        assertEquals("Lâmina do Crepúsculo", text(row(list, 1), R.id.title));

        // an anime opens its page
        row(list, 0).findViewById(R.id.title).performClick();
        Intent anime = nextStarted();
        assertEquals(EpisodesHandler.class.getName(), anime.getComponent().getClassName());
        assertEquals(1, anime.getIntExtra("ANIMEID", 0));

        // a manga is looked up and opens its details screen
        row(list, 1).findViewById(R.id.anime_thumbnail).performClick();
        // The loading toast is shown at once on the tap, before the manga lookup answers.
        assertEquals(a.getString(R.string.search_loading_manga), ShadowToast.getTextOfLatestToast());
        // A one-element array lets the polling lambda keep the intent it found, since reading it
        // again would return the next start instead.
        Intent[] details = new Intent[1];
        TestBackend.waitFor("manga details", () -> (details[0] = nextStarted()) != null);
        assertEquals(DetailsActivity.class.getName(), details[0].getComponent().getClassName());
        Bundle extras = details[0].getExtras();
        // The Manga parcelable can only be read back once the bundle has a class loader that knows
        // its class.
        extras.setClassLoader(Manga.class.getClassLoader());
        Manga manga = (Manga) extras.get("manga");
        assertEquals(501L, manga.getId());
        assertEquals("Lâmina do Crepúsculo", manga.getTitle());

        // removal, where the list is the user's own editable one (the profile's hides the icon)
        ArrayList<FavoriteData> own = new ArrayList<>();
        own.add(new FavoriteData(1, "Jardim das Estrelas", "2019", null, 33, "anime"));
        own.add(new FavoriteData(501, "Lâmina do Crepúsculo", "2018", null, 48, "manga"));
        // The test owns the list it passes in. The adapter removes from that same list, so
        // own.size() shows when a removal has completed.
        FavoritesAdapter editable = new FavoritesAdapter(a, own, null, list, null, TestBackend.ANA_UUID, backend.token, false);
        list.setAdapter(editable);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.delete_icon).getVisibility());
        row(list, 1).findViewById(R.id.delete_icon).performClick();
        TestBackend.waitFor("removed", () -> own.size() == 1);
        assertEquals(a.getString(R.string.you_removed) + " Lâmina do Crepúsculo", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        // The server now lists one favourite for ana, proving the removal reached it.
        assertEquals(1, backend.post("/favoritesquery/", backend.body("uuid", TestBackend.ANA_UUID)).getAsJsonArray("list").size());
    }

    @Test
    public void followersAndFollowingListsOpenProfiles() {
        backend = TestBackend.start().signIn("ana@example.com");
        // Without a "following" extra the screen shows followers. The same intent is reused below
        // with the flag set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileFriendsActivity.class).putExtra("id", 1);
        UserProfileFriendsActivity followers = Robolectric.buildActivity(UserProfileFriendsActivity.class, intent).setup().get();
        ListView list = followers.findViewById(R.id.friends_list);
        TestBackend.waitFor("followers", () -> list.getAdapter() != null);
        // This is the Volley thread count after the first screen's load; the second screen must
        // leave it unchanged.
        long threads = TestBackend.volleyThreads();
        assertEquals(followers.getString(R.string.followers), ((TextView) followers.findViewById(R.id.userFriends)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("bruno", text(row(list, 0), R.id.username));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.userbio).getVisibility());
        assertEquals("carla", text(row(list, 1), R.id.username));
        row(list, 1).findViewById(R.id.rootLayout).performClick();
        Intent profile = nextStarted();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(TestBackend.CARLA_UUID, profile.getStringExtra("USER_UUID"));

        // Setting "following" to true on the same intent switches the screen to the users ana
        // follows.
        intent.putExtra("following", true);
        UserProfileFriendsActivity following = Robolectric.buildActivity(UserProfileFriendsActivity.class, intent).setup().get();
        ListView list2 = following.findViewById(R.id.friends_list);
        TestBackend.waitFor("following", () -> list2.getAdapter() != null);
        // opening the screen again starts no request threads of its own
        assertEquals(threads, TestBackend.volleyThreads());
        assertEquals(following.getString(R.string.following), ((TextView) following.findViewById(R.id.userFriends)).getText().toString());
        assertEquals(1, list2.getAdapter().getCount());
        assertEquals("Moderadora. Respeito nos comentários!", text(row(list2, 0), R.id.userbio));
        assertTrue(list2.getVisibility() == View.VISIBLE);
    }

    @Test
    public void twoRemovalsEachTakeTheirOwnItemDownToAnEmptyList() {
        UserProfileFavoritesActivity a = openFavourites();
        ListView list = a.findViewById(R.id.favorites_list);
        ArrayList<FavoriteData> own = new ArrayList<>();
        own.add(new FavoriteData(1, "Jardim das Estrelas", "2019", null, 33, "anime"));
        own.add(new FavoriteData(501, "Lâmina do Crepúsculo", "2018", null, 48, "manga"));
        list.setAdapter(new FavoritesAdapter(a, own, null, list, null, TestBackend.ANA_UUID, backend.token, false));
        // the second row was built before the first removal shrank the list
        View first = row(list, 0), second = row(list, 1);
        first.findViewById(R.id.delete_icon).performClick();
        TestBackend.waitFor("first removed", () -> own.size() == 1);
        second.findViewById(R.id.delete_icon).performClick();
        TestBackend.waitFor("second removed", own::isEmpty);
        assertEquals(a.getString(R.string.you_removed) + " Lâmina do Crepúsculo", ShadowToast.getTextOfLatestToast());
        // Both removals reached the server, leaving ana with 0 favourites.
        assertEquals(0, backend.post("/favoritesquery/", backend.body("uuid", TestBackend.ANA_UUID)).getAsJsonArray("list").size());
        // a list with no favourites takes its adapter too
        list.setAdapter(new FavoritesAdapter(a, own, null, list, null, TestBackend.ANA_UUID, backend.token, false));
        assertEquals(0, list.getCount());
    }
}
