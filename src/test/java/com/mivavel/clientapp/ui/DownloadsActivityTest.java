/*
 * Checks DownloadsActivity against real files in the app's external Downloads folder, with no
 * backend involved. The list container always holds one fixed child at index 0, and file rows
 * follow it. With one 2048-byte file the container therefore has 2 children and the empty-state
 * layout is hidden. With no file it has only 1 child, the empty state is visible, and the back
 * arrow finishes the activity.
 */
package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivavel.clientapp.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {

    // The Application (MainActivity) starts Koin for each test.
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void listsAFilePlacedInTheDownloadsFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a fresh sandbox folder, so mkdirs creates it before the file
        // is written into it.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // Only the size matters here, so the content is 2048 zero bytes.
        Files.write(new File(dir, "Episodio 1.mp4").toPath(), new byte[2048]);

        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.nothing_yet_layout).getVisibility());
        ViewGroup list = activity.findViewById(R.id.constraintDownloads);
        // A count of 2 means one fixed child plus one row for the file, so the file's row is read
        // at index 1.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Episodio 1.mp4", ((TextView) row.findViewById(R.id.textView_title)).getText().toString());
        // The expected text is built with the same Formatter call and context, so the check
        // doesn't depend on locale or unit wording.
        assertEquals(Formatter.formatShortFileSize(context, 2048),
                ((TextView) row.findViewById(R.id.textView_details)).getText().toString());
    }

    @Test
    public void showsTheEmptyStateWhenThereIsNothingAndBackCloses() {
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nothing_yet_layout).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.constraintDownloads)).getChildCount());
        activity.findViewById(R.id.back_arrow).performClick();
        assertTrue(activity.isFinishing());
    }
}
