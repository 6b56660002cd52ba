/*
 * Shows one full-screen ad fetched from the API, then lets the user leave after a delay. onCreate
 * hides the system bars and calls requestCustomAd, which GETs the ad JSON through the shared
 * Volley queue. A non-empty image is preferred: Glide loads it, and tapping it opens the ad's url.
 * Otherwise a video is played by ExoPlayer on a SurfaceView. With neither, or on a parse or
 * network error, the activity finishes. Both display paths call startAdTimer to reveal the back
 * button, and the system back press is ignored.
 */
package com.mivavel.clientapp.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAdActivity extends AppCompatActivity {
    private static final String TAG = "CustomAdActivity";
    ImageButton backButton;
    RequestQueue requestQueue;
    TomatoApp tomato;
    /**
     * Stays null unless prepareAdVideo reaches the builder, which is why onDestroy checks it
     * before releasing.
     */
    ExoPlayer exoPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_ad);
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(v -> {
            finish();
        });
        // Any failure while hiding the bars is swallowed, so the ad still shows with the bars
        // visible instead of crashing.
        try {
            WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(
                    getWindow(), getWindow().getDecorView());
            // With this behavior a swipe shows the bars temporarily, and they hide again on their
            // own.
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        } catch (Exception ignored) {
        }

        requestQueue = TomatoApp.getRequestQueue(this);
        // Must be set before requestCustomAd, which uses it for the host, the Authorization header
        // and patchRequest.
        tomato = new TomatoApp();
        requestCustomAd(this);
    }

    private void requestCustomAd(Context context) {
        final String host = tomato.getAPIHostSSL(context);
        final String url = host + "/v2/customads/get";

        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null,
                response -> {
                    try {
                        Logging.logI(TAG, "Response: " + response.toString());
                        // A missing "custom_ad" object or "url" string throws JSONException, which
                        // reaches the catch below and closes the activity.
                        JSONObject customAd = response.getJSONObject("custom_ad");
                        String adUrl = customAd.getString("url");
                        Logging.logD(TAG, "Ad URL: " + adUrl);
                        String adImage = null;
                        String adVideo = null;

                        // A missing key throws and leaves adImage null. A JSON null value comes
                        // back from getString as the text "null", which the finally block turns
                        // back into null.
                        try {
                            adImage = customAd.getString("image");
                        } catch (Exception ignored) {
                        } finally {
                            if (adImage != null) {
                                Logging.logD(TAG, "Ad Image: " + adImage);
                                if (adImage.equals("null")) adImage = null;
                            }
                        }

                        try {
                            adVideo = customAd.getString("video");
                        } catch (Exception ignored) {
                        } finally {
                            if (adVideo != null) {
                                Logging.logD(TAG, "Ad Video: " + adVideo);
                                if (adVideo.equals("null")) adVideo = null;
                            }
                        }

                        // When both fields are present the image wins. An empty string counts as
                        // absent, so {"image":"","video":"v.mp4"} plays the video.
                        if (adImage != null && !adImage.isEmpty()) {
                            Logging.logD(TAG, "Displaying ad image");
                            ImageView adImageView = findViewById(R.id.adImageView);
                            adImageView.setVisibility(View.VISIBLE);
                            Glide.with(context).load(adImage).into(adImageView);
                            // adUrl is captured from the response, so a tap opens that address
                            // with ACTION_VIEW in whatever app handles it.
                            adImageView.setOnClickListener(v -> {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl));
                                safedk_CustomAdActivity_startActivity_4157dd3c8ae88a6aa57964746db632a6(
                                        CustomAdActivity.this, intent);
                            });
                            startAdTimer();
                        } else if (adVideo != null && !adVideo.isEmpty()) {
                            Logging.logD(TAG, "Displaying ad video");
                            prepareAdVideo(adVideo);
                        } else {
                            Logging.logE(TAG, "No ad available");
                            finish();
                        }
                    } catch (JSONException e) {
                        Logging.logE(TAG, "Error parsing JSON response: " + e.getMessage());
                        finish();
                    }
                },
                error -> {
                    // Network failures and non-success HTTP responses both land here and close the
                    // activity.
                    Logging.logE(TAG, "Request error: " + error);
                    finish();
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "tomato-android");
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", tomato.getAuthBearer(context));
                return headers;
            }
        };

        tomato.patchRequest(jsonObjectRequest);
        requestQueue.add(jsonObjectRequest);
    }

    private void prepareAdVideo(String videoUrl) {
        try {
            SurfaceView adSurfaceView = findViewById(R.id.adSurfaceView);
            adSurfaceView.setVisibility(View.VISIBLE);
            // A new player is built per call, so this path must run at most once per activity or
            // the earlier player would never be released.
            exoPlayer = new ExoPlayer.Builder(this).build();
            exoPlayer.setVideoSurfaceView(adSurfaceView);
            MediaItem mediaItem = MediaItem.fromUri(videoUrl);
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();
            exoPlayer.play();
            startAdTimer();
        } catch (Exception e) {
            Logging.logE(TAG, "Error preparing ad video: " + e.getMessage());
            finish();
        }
    }

    /**
     * Posted on the main looper, so the lambda can touch the view. The 5000 ms count starts when
     * display begins, not when the image or video finishes loading.
     */
    private void startAdTimer() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            backButton.setVisibility(View.VISIBLE);
        }, 5000);
    }

    /**
     * Logs a fixed message and then starts the activity. A null intent is silently skipped.
     */
    public static void safedk_CustomAdActivity_startActivity_4157dd3c8ae88a6aa57964746db632a6(CustomAdActivity p0,
            Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/mivavel/clientapp/ui/CustomAdActivity;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }

    @Override
    protected void onDestroy() {
        // Frees the player's decoder and network resources. On the image path it was never
        // created.
        if (exoPlayer != null) exoPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
    }
}
