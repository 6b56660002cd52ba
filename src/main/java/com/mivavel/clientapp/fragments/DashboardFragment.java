/*
 * Fills the dashboard tab from the shared preferences file named by TomatoApp and sends its rows
 * to other activities. onCreateView reads the name, and later the UUID, from that file and the
 * e-mail through TomatoApp, then sets the click listeners. logout edits the same file, marks a
 * history sync as pending, finishes the task's activities and opens WelcomeActivity in a new task.
 */
package com.mivavel.clientapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mivavel.clientapp.BuildConfig;
import com.mivavel.clientapp.databinding.FragmentDashboardBinding;
import com.mivavel.clientapp.ui.AppSettingsActivity;
import com.mivavel.clientapp.ui.DownloadsActivity;
import com.mivavel.clientapp.ui.ProfileActivity;
import com.mivavel.clientapp.ui.WelcomeActivity;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

/**
 * The home page's dashboard tab: the signed-in user's name and e-mail, the build, and rows that
 * open the profile, downloads and settings, and sign out. History, Discord and Support have no
 * target in the app and stay unwired.
 */
public class DashboardFragment extends Fragment {
    private static final String TAG = "DashboardFragment";
    TomatoApp tomato = new TomatoApp();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentDashboardBinding binding = FragmentDashboardBinding.inflate(inflater, container, false);
        Context context = requireContext();
        // The profile listener captures this object, so USER_UUID is read when the row is tapped,
        // not when the view is created.
        SharedPreferences prefs = context.getSharedPreferences(tomato.prefsName(), Context.MODE_PRIVATE);

        binding.userName.setText(prefs.getString("USER_NAME", ""));
        String email = tomato.getUserEmail(context);
        // A null e-mail from TomatoApp is shown as empty text.
        binding.userMail.setText(email == null ? "" : email);
        // The text joins the version name, the version code in parentheses and, after a middle
        // dot, the build type.
        binding.buildInfoTv.setText("Versão " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ") · "
                + BuildConfig.BUILD_TYPE);

        // Same as the home page's avatar: the user's own profile, editable.
        binding.dashboardItems.dashboardItemProfile.setOnClickListener(v -> {
            Intent profile = new Intent(context, ProfileActivity.class);
            // With no stored USER_UUID the extra is put as null.
            profile.putExtra("USER_UUID", prefs.getString("USER_UUID", null));
            profile.putExtra("user_edit", true);
            startActivity(profile);
        });
        binding.dashboardItems.dashboardItemDownloads.setOnClickListener(v ->
                startActivity(new Intent(context, DownloadsActivity.class)));
        binding.dashboardItems.dashboardItemSettings.setOnClickListener(v ->
                startActivity(new Intent(context, AppSettingsActivity.class)));
        binding.dashboardItems.dashboardItemLogout.setOnClickListener(v -> logout());
        return binding.getRoot();
    }

    /** Signs out as ToolsModule.logoutUser does: session keys cleared, history sync pending, WelcomeActivity. */
    private void logout() {
        Logging.logD(TAG, "Logging-out user");
        Context context = requireContext();
        // commit writes synchronously, so the cleared session is already stored when the
        // activities are finished below.
        context.getSharedPreferences(tomato.prefsName(), Context.MODE_PRIVATE).edit()
                .putBoolean("LOGIN_STATUS", false)
                .putBoolean("FIRST_RUN", true)
                .remove("USER_PASSWORD")
                .remove("USER_TOKEN")
                .remove("USER_BIO")
                .remove("USER_NAME")
                .remove("USER_UUID")
                .remove("USER_PROFILE_PICTURE")
                .remove("LAST_WARNING_ID")
                .commit();
        tomato.setPendingHistorySync(context, true);

        // Finishing the task before starting the welcome screen leaves no signed-in screen to
        // return to with Back.
        requireActivity().finishAffinity();
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The welcome screen opened by sign-out stays out of the recent-apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }
}
