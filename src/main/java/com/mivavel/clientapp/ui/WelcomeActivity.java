package com.mivavel.clientapp.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mivavel.clientapp.R;
import com.mivavel.clientapp.TomatoSignIn;
import com.mivavel.clientapp.TomatoSignUp;
import com.mivavel.clientapp.util.Logging;

/**
 * First screen of a fresh install or a signed-out user: sign in or create an account. The Google
 * sign-in button has no flow of its own in the app and stays without one.
 */
public class WelcomeActivity extends AppCompatActivity {
    private static final String TAG = "WelcomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // SHOW_BACK lets the sign-in screen come back here; without it, it returns here at once.
        findViewById(R.id.button_login).setOnClickListener(v -> {
            Logging.logD(TAG, "Opening TomatoSignIn");
            Intent intent = new Intent(this, TomatoSignIn.class);
            intent.putExtra("SHOW_BACK", true);
            startActivity(intent);
        });

        findViewById(R.id.button_register).setOnClickListener(v -> {
            Logging.logD(TAG, "Opening TomatoSignUp");
            startActivity(new Intent(this, TomatoSignUp.class));
        });
    }
}
