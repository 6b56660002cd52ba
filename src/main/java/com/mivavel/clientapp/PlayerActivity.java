package com.mivavel.clientapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivavel.clientapp.databinding.ActivityPlayerBinding;
import com.mivavel.clientapp.databinding.CardPlayerSettingsBinding;
import com.mivavel.clientapp.databinding.CardPlayerSpeedBinding;
import com.mivavel.clientapp.databinding.ExoPlayerControlViewBinding;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays what its callers send as EXTRA_TEXT of a text/plain SEND intent: a media URL directly, or an
 * episode id, whose stream is first asked of the backend and starts at the position Prefs holds for
 * it. When the user leaves, the position of an episode is stored in Prefs. Single-top: a new intent
 * (CLEAR_TOP) plays in the same player.
 */
public class PlayerActivity extends AppCompatActivity {

    private static final String TAG = "PlayerActivity";

    TomatoApp tomato = new TomatoApp();
    ActivityPlayerBinding binding;
    ExoPlayerControlViewBinding controls;
    ExoPlayer player;
    RequestQueue queue;

    // Set only while an episode from the backend is playing; a plain URL has no episode to remember.
    String episodeId;
    String contentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        player = new ExoPlayer.Builder(this).build();
        binding.videoView.setPlayer(player);

        // The controller (exo_player_control_view) is inflated by the player view; play/pause and
        // seeking are media3's own.
        controls = ExoPlayerControlViewBinding.bind(binding.videoView);
        controls.backButton.setOnClickListener(v -> finish());
        controls.exoSettings.setOnClickListener(v -> showSettings());

        queue = TomatoApp.getRequestQueue(getApplicationContext());
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        savePosition();
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        savePosition();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.cancelAll(TAG);
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void handleIntent(Intent intent) {
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        episodeId = null;
        contentId = null;

        if (text == null || text.trim().isEmpty()) {
            Logging.logE(TAG, "Nothing to play, closing.");
            finish();
            return;
        }
        text = text.trim();

        if (TextUtils.isDigitsOnly(text)) {
            loadEpisode(text);
        } else {
            controls.streamTitle.setText("");
            play(text, 0);
        }
    }

    /** Asks the backend for the episode's stream, then plays it. */
    private void loadEpisode(String requestedId) {
        String url = tomato.getAPIHostSSL(this) + "/episode/";

        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("token", tomato.userToken(this));
            bodyJson.put("ep_id", requestedId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logging.logD(TAG, "Asking stream of EP_ID: " + requestedId);
        controls.loading.setVisibility(View.VISIBLE);

        JsonObjectRequest episodeRequest = new JsonObjectRequest(Request.Method.POST, url, bodyJson, (response) -> {
            controls.loading.setVisibility(View.GONE);
            JsonObject json = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();
            int statusCode = json.get("status_code").getAsInt();
            Logging.logD(TAG, "Received code: " + statusCode);

            switch (statusCode) {
                case 4:
                    controls.streamTitle.setText(json.get("name").getAsString());
                    String playedId = json.get("episode_id").getAsString();
                    if (play(json.get("url").getAsString(), new Prefs(this).getOffset(playedId))) {
                        episodeId = playedId;
                        contentId = json.get("content_id").getAsString();
                    }
                    break;
                case 1:
                    Toast.makeText(getApplicationContext(), getString(R.string.invalid_session), Toast.LENGTH_LONG).show();
                    finish();
                    break;
                default:
                    Toast.makeText(getApplicationContext(), getString(R.string.generic_error), Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
        }, error -> {
            error.printStackTrace();
            controls.loading.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), getString(R.string.connection_error), Toast.LENGTH_LONG).show();
            Logging.logD(TAG, "Error when creating connection.");
            finish();
        });

        episodeRequest.setTag(TAG);
        tomato.patchRequest(episodeRequest);
        queue.add(episodeRequest);
    }

    /** Plays the URL from startMs; false (and the player closes) when the app has no media source for that kind of stream. */
    private boolean play(String url, long startMs) {
        if (player == null) {
            return false;
        }
        Logging.logD(TAG, "Playing " + url);
        try {
            player.setMediaItem(MediaItem.fromUri(url), startMs);
        } catch (IllegalStateException e) {
            // media3 has no media source in the app for this stream type (e.g. HLS or DASH, whose
            // modules the app does not include).
            Logging.logE(TAG, "Can't play " + url + ": " + e.getMessage());
            Toast.makeText(getApplicationContext(), getString(R.string.generic_error), Toast.LENGTH_LONG).show();
            finish();
            return false;
        }
        player.prepare();
        player.play();
        return true;
    }

    /** Stores where the user stopped in the current episode. */
    private void savePosition() {
        if (player == null || episodeId == null) {
            return;
        }
        long offset = player.getCurrentPosition();
        long duration = player.getDuration();
        long percentage = duration != C.TIME_UNSET && duration > 0 ? offset * 100 / duration : 0;

        Logging.logD(TAG, "Saving EP_ID " + episodeId + " at " + offset + " ms (" + percentage + "%)");
        Prefs prefs = new Prefs(this);
        prefs.manuallyAddPosition(offset, percentage, episodeId, contentId, System.currentTimeMillis());
        prefs.savePositions();
    }

    /** The controller's settings button: its speed choice leads to the speed card. */
    private void showSettings() {
        BottomSheetDialog settingsDialog = new BottomSheetDialog(this);
        CardPlayerSettingsBinding settings = CardPlayerSettingsBinding.inflate(getLayoutInflater());
        settingsDialog.setContentView(settings.getRoot());
        settings.speedButton.setOnClickListener(v -> {
            settingsDialog.dismiss();
            showSpeed();
        });
        settingsDialog.show();
    }

    private void showSpeed() {
        BottomSheetDialog speedDialog = new BottomSheetDialog(this);
        CardPlayerSpeedBinding speed = CardPlayerSpeedBinding.inflate(getLayoutInflater());
        speedDialog.setContentView(speed.getRoot());
        speed.normal.setOnClickListener(v -> setSpeed(speedDialog, 1f));
        speed.oneQuarterFast.setOnClickListener(v -> setSpeed(speedDialog, 1.25f));
        speed.halfFast.setOnClickListener(v -> setSpeed(speedDialog, 1.5f));
        speed.fast.setOnClickListener(v -> setSpeed(speedDialog, 2f));
        speedDialog.show();
    }

    private void setSpeed(BottomSheetDialog dialog, float speed) {
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
        dialog.dismiss();
    }
}
