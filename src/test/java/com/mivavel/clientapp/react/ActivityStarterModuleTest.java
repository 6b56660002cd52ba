/*
 * Drives the ActivityStarter native module as React Native would, taking it by its JavaScript name
 * from the package's module list on a ReactApplicationContext over the Robolectric application,
 * then checks the intent each call starts. Each check reads the next intent from the application's
 * shadow queue, so a test consumes intents in the order its calls made them. The started helper
 * also requires the new-task flag, which Android needs to start an activity from a non-activity
 * context such as the application. Koin is stopped after each test so the next test's application
 * can start it again.
 */
package com.mivavel.clientapp.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.mivavel.clientapp.HomePageActivity;
import com.mivavel.clientapp.PlayerActivity;
import com.mivavel.clientapp.manga.core.model.Manga;
import com.mivavel.clientapp.manga.core.model.MangaSource;
import com.mivavel.clientapp.manga.details.ui.DetailsActivity;
import com.mivavel.clientapp.ui.AppSettingsActivity;
import com.mivavel.clientapp.ui.CommentsActivity;
import com.mivavel.clientapp.ui.DownloadsActivity;
import com.mivavel.clientapp.ui.EpisodesHandler;
import com.mivavel.clientapp.ui.ProfileActivity;
import com.mivavel.clientapp.ui.ProfileEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** ActivityStarter called as the JavaScript calls it, on a real ReactApplicationContext. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStarterModuleTest {

    private Application app;
    private ActivityStarterModule starter;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The modules as React Native gets them: from the app's package, by their JavaScript names.
        for (NativeModule module : new TomatoReactPackage().createNativeModules(new ReactApplicationContext(app))) {
            // If the package renamed the module, starter would stay null and every test would fail
            // with a NullPointerException rather than an assertion.
            if (module.getName().equals("ActivityStarter")) starter = (ActivityStarterModule) module;
        }
    }

    // The Application (MainActivity) starts Koin for each test.
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Takes the oldest started intent not yet read, so two calls in a row check two starts in
     * order. It checks only the class name and the new-task bit and leaves other flags to the
     * caller. An empty queue fails with a NullPointerException at getComponent.
     */
    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }

    /**
     * Order matters here: ActivityStarter must be at index 0 and TomatoNativeTools at index 1. The
     * package also supplies no view managers.
     */
    @Test
    public void packageGivesBothModulesAndNoViewManagers() {
        ReactApplicationContext context = new ReactApplicationContext(app);
        List<NativeModule> modules = new TomatoReactPackage().createNativeModules(context);
        assertEquals(2, modules.size());
        assertEquals("ActivityStarter", modules.get(0).getName());
        assertEquals("TomatoNativeTools", modules.get(1).getName());
        assertTrue(new TomatoReactPackage().createViewManagers(context).isEmpty());
    }

    /**
     * SplashActivity is not one of the names this call opens, so after the four starts nothing
     * more is queued and the next read is null.
     */
    @Test
    public void openActivityOpensEachOfItsFourScreensAndNothingElse() {
        starter.openActivity("HomePageActivity");
        started(HomePageActivity.class);
        starter.openActivity("AppSettingsActivity");
        started(AppSettingsActivity.class);
        starter.openActivity("ProfileEditActivity");
        started(ProfileEditActivity.class);
        starter.openActivity("DownloadsActivity");
        started(DownloadsActivity.class);
        starter.openActivity("SplashActivity");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Compares the whole flag set rather than one bit, so any extra flag, such as
     * exclude-from-recents or clear-task, would fail the check.
     */
    @Test
    public void navigateToHomeScreenKeepsItInRecents() {
        starter.navigateToHomeScreen();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started(HomePageActivity.class).getFlags());
    }

    /**
     * JavaScript passes the id as a string, and it must reach the screen as an int extra. The -1
     * default makes a missing extra, or one stored as a string, fail.
     */
    @Test
    public void openAnimeScreenGivesTheAnimeId() {
        starter.openAnimeScreen("42");
        assertEquals(42, started(EpisodesHandler.class).getIntExtra("ANIMEID", -1));
    }

    /**
     * Same as the anime screen, but the key is ANIME_ID with an underscore, unlike ANIMEID above.
     */
    @Test
    public void openCommentsScreenGivesTheAnimeId() {
        starter.openCommentsScreen("42");
        assertEquals(42, started(CommentsActivity.class).getIntExtra("ANIME_ID", -1));
    }

    /**
     * The JSON fields map onto Manga as follows: id to id, name to title, source_url to the public
     * URL, cover to the cover URL, and the source string to TOMATOANIMES. The JSON has no
     * chapters, so they stay null.
     */
    @Test
    public void openMangaScreenOpensDetailsWithTheManga() {
        starter.openMangaScreen("{\"source\":\"4\",\"id\":7,\"name\":\"Lâmina Azul\",\"url\":\"/manga/7\","
                + "\"source_url\":\"https://app.example/manga/7\",\"cover\":\"https://app.example/c/7.jpg\",\"author\":\"Sato\"}");
        Manga manga = (Manga) started(DetailsActivity.class).getSerializableExtra("manga");
        assertEquals(7L, manga.getId());
        assertEquals("Lâmina Azul", manga.getTitle());
        assertEquals("https://app.example/manga/7", manga.getPublicUrl());
        assertEquals("https://app.example/c/7.jpg", manga.getCoverUrl());
        assertEquals("Sato", manga.getAuthor());
        assertEquals(MangaSource.TOMATOANIMES, manga.getSource());
        assertNull(manga.getChapters());
    }

    /**
     * The player receives the URL the way a share would: ACTION_SEND with a text/plain type, plus
     * clear-top on top of the new-task flag.
     */
    @Test
    public void openEpisodeV2SendsTheUrlToThePlayer() {
        starter.openEpisodeV2("https://app.example/v/1.mp4");
        Intent intent = started(PlayerActivity.class);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("https://app.example/v/1.mp4", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * Each getBooleanExtra default is the opposite of the expected value, so a missing extra fails
     * both checks.
     */
    @Test
    public void openProfileGivesUuidAndEdit() {
        starter.openProfile("uuid-ana", true);
        Intent intent = started(ProfileActivity.class);
        assertEquals("uuid-ana", intent.getStringExtra("USER_UUID"));
        assertTrue(intent.getBooleanExtra("user_edit", false));
        starter.openProfile("uuid-bruno", false);
        assertFalse(started(ProfileActivity.class).getBooleanExtra("user_edit", true));
    }

    /**
     * Not checked through started, because a view intent has no component; it carries only the URL
     * as its data and the new-task flag.
     */
    @Test
    public void openUrlViewsIt() {
        starter.openURL("https://app.example/sobre");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://app.example/sobre", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
