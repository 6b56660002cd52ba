/*
 * Checks that a browsable anime web link resolves to IntentProcessor. Built with that link,
 * IntentProcessor stores the id from the query string in preferences, starts SplashActivity with
 * CLEAR_TOP and finishes itself.
 */
package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.mivavel.clientapp.SplashActivity;
import com.mivavel.clientapp.StartTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentProcessorTest extends StartTestBase {

    // Job 9
    @Test
    public void animeLinkStoresIdAndRestartsSplash() {
        // The id 42 is read from the link's "id" query parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/anime?id=42"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(IntentProcessor.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        IntentProcessor processor = Robolectric.buildActivity(IntentProcessor.class, link).setup().get();
        // The id is stored as the string "42", not as an int.
        assertEquals("42", prefs().getString("INTENT_ANIME_ID", null));
        Intent restart = shadowOf(processor).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent must carry CLEAR_TOP, checked by masking the flags.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(processor.isFinishing());
    }
}
