package com.mivavel.clientapp.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.mivavel.clientapp.R;
import com.mivavel.clientapp.util.TomatoApp;

/**
 * The user-facing settings the app reads from its prefs file: the default episode order
 * (EPISODES_DEFAULT_ORDER, "DESC" or "ASC") that EpisodesHandler starts with.
 */
public class AppSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Must come before the preferences are inflated, so they read and write TomatoApp's file.
            getPreferenceManager().setSharedPreferencesName(new TomatoApp().prefsName());
            setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        }
    }
}
