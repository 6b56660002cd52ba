package com.mivavel.clientapp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.SplashActivity;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import java.util.Objects;

/**
 * Entry point for a link carrying an ID. It stores the ID and restarts the app from the splash
 * screen.
 */
public class IntentProcessor extends AppCompatActivity {
    private static final String TAG = "IntentProcessor";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initial UI Setup
        setContentView(R.layout.activity_doinglogin);
        final ImageView splash_logo = findViewById(R.id.splash_tomato_logo);
        splash_logo.setVisibility(View.INVISIBLE);

        TomatoApp tomato = new TomatoApp();
        String requestedID = null;

        /* Parse the intent */
        Intent intent = getIntent();

        try {
            // Get the received URL and Parse it.
            Uri data = intent.getData();
            // A link with no data throws here. The catch leaves requestedID null, and the app
            // still restarts.
            Logging.logI(TAG, "Requested ID from URL: " + data.getQuery());
            // The query's "id" parameter, e.g. "id=42&ref=x" gives "42"; a link without one throws.
            requestedID = Objects.requireNonNull(data.getQueryParameter("id"));
        } catch (Exception e) {
            // If failure, err no further, might as well open the app.
            Logging.logE(TAG, "Error getting data from URL, " + e);
        }

        // If receiving intent data was successfully, Propagate the ID to the App.
        if (requestedID != null) {
            SharedPreferences prefs = this.getSharedPreferences(
                    tomato.prefsName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("INTENT_ANIME_ID", requestedID);
            // apply() writes to disk in the background, but the in-memory value is updated at once
            // for readers in this process.
            editor.apply();
        }

        // Restart the app from the splash screen
        Logging.logD(TAG, "Restarting app...");
        Intent reboot = new Intent(this, SplashActivity.class);

        // CLEAR_TOP removes activities above an existing SplashActivity in the task.
        reboot.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_IntentProcessor_startActivity_722ecfe7653d7b5b5f2130a184300bb5(this, reboot);
        // Finished so this pass-through screen is not left on the back stack.
        finish();
    }

    public static void safedk_IntentProcessor_startActivity_722ecfe7653d7b5b5f2130a184300bb5(IntentProcessor p0,
            Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/mivavel/clientapp/ui/IntentProcessor;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }
}
