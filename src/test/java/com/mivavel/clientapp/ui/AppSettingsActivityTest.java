/*
 * Sets the episode-order preference on the settings screen through its list dialog, then shows
 * that EpisodesHandler, opened for an anime against a local TestBackend, starts in the chosen
 * order. The choice travels through the app's shared preferences under EPISODES_DEFAULT_ORDER, so
 * the episode screen is built only after the dialog has stored the value. The backend is stopped
 * and Koin cleared after the test.
 */
package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.mivavel.clientapp.R;
import com.mivavel.clientapp.TestBackend;
import com.mivavel.clientapp.util.TomatoApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    // The Application (MainActivity) starts Koin for each test.
    private TestBackend backend;

    @After
    public void stop() {
        // backend stays null if the test fails before starting it, so it is checked before
        // stopping.
        if (backend != null) backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void storesTheChosenEpisodeOrderWhichEpisodesHandlerUses() {
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        ListPreference order = fragment.findPreference("EPISODES_DEFAULT_ORDER");
        // Before any choice, the summary shows the default, most recent first.
        assertEquals("Mais recentes", order.getSummary().toString());

        // The user taps the row and picks "Mais antigos" in its dialog.
        fragment.getListView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the work the click posted, so the list dialog exists before it is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the dialog's second entry, oldest first, which is stored as ASC.
        dialog.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("ASC", context.getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE)
                .getString("EPISODES_DEFAULT_ORDER", null));
        assertEquals("Mais antigos", order.getSummary().toString());

        // The anime page starts with that order: oldest first, asked of the server as ASC.
        backend = TestBackend.start().signIn("ana@example.com");
        // The anime id is passed as an int extra under ANIMEID.
        Intent anime = new Intent(context, EpisodesHandler.class).putExtra("ANIMEID", 1);
        EpisodesHandler episodes = Robolectric.buildActivity(EpisodesHandler.class, anime).setup().get();
        assertEquals(episodes.getString(R.string.order_old), episodes.sortButton.getText().toString());
        // Episodes arrive from the backend asynchronously, so the test waits until the list has
        // entries.
        TestBackend.waitFor("episodes", () -> episodes.episodeList.size() > 0);
        ListView list = episodes.episodes_listView;
        // The first row is episode 1, which only an oldest-first order puts on top.
        assertEquals("1. Episódio 1", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.title)).getText().toString());
    }
}
