/*
 * Robolectric tests of PlayerActivity, started the way its callers do, with the episode id or
 * video URL sent as EXTRA_TEXT. An episode id is turned into a stream through the test server, so
 * those tests sign in and wait for the media item. A URL is played directly. The tests check the
 * media item's URI, the title, the position stored in Prefs on leaving and restored on reopening,
 * and the speed chosen through the settings dialogs.
 */
package com.mivavel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Assigned before every test, and its settings may be changed before the activity starts.
     */
    private TestBackend backend;

    @Before
    public void startServer() {
        backend = TestBackend.start();
        // The app plays progressive streams (media3's HLS module is not among its libraries), so the
        // stand-in hands out .mp4 stream URLs here.
        backend.server.settings().addProperty("stream_url_pattern", "https://app.example/stream/{ep_id}.mp4");
    }

    @After
    public void stopServer() {
        backend.stop();
        // Closes the global Koin context the application started, so the next test begins without
        // one.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Starts the player as its callers do: a text/plain SEND intent with EXTRA_TEXT. */
    private ActivityController<PlayerActivity> start(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // setup() runs create, start and resume, so the returned controller holds a visible
        // activity.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    private static Player player(PlayerActivity activity) {
        // The Player the activity attached to its PlayerView.
        return ((PlayerView) activity.findViewById(R.id.video_view)).getPlayer();
    }

    @Test
    public void episodeIdPlaysItsStream() throws Exception {
        backend.signIn("ana@example.com");
        // The id is resolved through a server request whose Volley response arrives on the main
        // looper, so the media item is set only after waitFor runs the looper.
        PlayerActivity activity = start("1101").get();
        TestBackend.waitFor("media item", () -> player(activity).getCurrentMediaItem() != null);

        MediaItem item = player(activity).getCurrentMediaItem();
        // The stream URI holds the id because stream_url_pattern puts {ep_id} into the path.
        assertTrue(item.localConfiguration.uri.toString().contains("1101"));
        assertEquals("O retorno de Lia", ((TextView) activity.findViewById(R.id.stream_title)).getText().toString());
    }

    @Test
    public void urlIsPlayedDirectly() {
        String url = "https://app.example/videos/trailer.mp4";
        // A URL needs no server call, so the media item is already set when setup() returns and no
        // wait is needed.
        PlayerActivity activity = start(url).get();

        assertEquals(url, player(activity).getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void leavingStoresThePositionAndReopeningStartsThere() throws Exception {
        backend.signIn("ana@example.com");
        ActivityController<PlayerActivity> controller = start("1102");
        PlayerActivity activity = controller.get();
        TestBackend.waitFor("media item", () -> player(activity).getCurrentMediaItem() != null);
        // 90_000 ms, that is 90 seconds into the episode.
        player(activity).seekTo(90_000);

        activity.findViewById(R.id.back_button).performClick();
        // The back button, then pause, stop and destroy: the position is saved on the way out.
        controller.pause().stop().destroy();

        Prefs prefs = new Prefs(activity);
        // One saved entry, holding the episode id, the content id the server gives for that
        // episode, and the offset in milliseconds.
        assertEquals(1, prefs.getPositionsCount());
        JsonObject position = JsonParser.parseString(prefs.getAllPositionsAsJsonString())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("1102", position.get("episode_id").getAsString());
        assertEquals("1", position.get("content_id").getAsString());
        assertEquals(90_000, position.get("offset").getAsLong());

        // A new activity for the same episode starts at the stored offset of 90,000 ms instead of
        // at zero.
        PlayerActivity again = start("1102").get();
        TestBackend.waitFor("media item", () -> player(again).getCurrentMediaItem() != null);
        assertEquals(90_000, player(again).getCurrentPosition());
    }

    @Test
    public void speedChoiceChangesPlayerSpeed() {
        PlayerActivity activity = start("https://app.example/videos/trailer.mp4").get();

        // The settings button opens one dialog, and its speed button opens a second dialog. Each
        // is read after the looper runs.
        activity.findViewById(R.id.exo_settings).performClick();
        ShadowLooper.idleMainLooper();
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.speedButton).performClick();
        ShadowLooper.idleMainLooper();
        Dialog speed = ShadowDialog.getLatestDialog();
        speed.findViewById(R.id.fast).performClick();

        // The fast choice sets exactly 2x, so the delta is 0.
        assertEquals(2f, player(activity).getPlaybackParameters().speed, 0f);
    }
}
