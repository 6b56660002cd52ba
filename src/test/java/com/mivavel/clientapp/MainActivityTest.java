/*
 * Checks what the application class, which app() shows MainActivity to be, sets up at process
 * start, with StartTestBase's per-test server and cleanup. One test checks that Koin's graph hands
 * the feed view model a repository on the same database singleton. The other feeds OneSignal
 * callbacks and checks the started splash intent and the stored player id.
 */
package com.mivavel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mivavel.clientapp.manga.core.db.MangaDatabase;
import com.mivavel.clientapp.manga.tracker.ui.FeedViewModel;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StartTestBase {

    // Job 1
    @Test
    public void processStartStartsKoinWithTheModules() {
        assertTrue(app() instanceof MainActivity);
        FeedViewModel feed = KoinJavaComponent.get(FeedViewModel.class);
        // Same instance: the repository inside the view model is given the database that Koin
        // holds as a single shared object.
        assertSame(KoinJavaComponent.get(MangaDatabase.class), feed.getRepository().getDb());
    }

    // Job 10
    @Test
    public void pushOpenStartsSplashAndSubscriptionStoresPlayerId() {
        // Opening a push starts SplashActivity from the application context, with the title and
        // message passed as extras.
        OneSignal.deliverNotificationOpened("Novo episódio", "Já disponível");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Novo episódio", intent.getStringExtra("push_title"));
        assertEquals("Já disponível", intent.getStringExtra("push_message"));

        // A subscription change stores the new player id under ONESIGNAL_PLAYER_ID.
        OneSignal.deliverSubscriptionChange(true, "player-42");
        assertEquals("player-42", prefs().getString("ONESIGNAL_PLAYER_ID", null));
    }
}
