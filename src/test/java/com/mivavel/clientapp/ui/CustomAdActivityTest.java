/*
 * Tests drive CustomAdActivity under Robolectric against a TestBackend that is started before each
 * test and stopped after it, together with Koin. The first test uses the backend's default ad. It
 * checks that the image shows, that tapping it opens its link, and that the back button appears
 * between 4900 and 5100 ms of idled main-looper time and finishes the activity. The other two
 * tests change the backend's custom ad payload before building the activity. One sets both fields
 * to JSON null to get an ad-less close. The other supplies only a video URL, to check that the
 * ExoPlayer is released on teardown.
 */
package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonNull;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.TestBackend;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomAdActivityTest {

    private TestBackend backend;

    @Before
    public void startServer() {
        backend = TestBackend.start();
    }

    @After
    public void stopServer() {
        backend.stop();
        // Koin is stopped after every test so the next test's application can start it again from
        // an empty context.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void imageAdShowsOpensItsLinkAndBackAppearsAfterFiveSeconds() throws Exception {
        CustomAdActivity activity = Robolectric.buildActivity(CustomAdActivity.class).setup().get();
        View image = activity.findViewById(R.id.adImageView);
        View back = activity.findViewById(R.id.backButton);
        // The image becomes visible only once the ad arrives asynchronously, so the test polls
        // instead of asserting straight after setup.
        TestBackend.waitFor("ad image", () -> image.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, back.getVisibility());

        image.performClick();
        // Robolectric records the intent the click started without launching anything, so the link
        // can be read back here.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://app.example/promo", open.getDataString());

        // The two idles bracket the delay. After 4900 ms the back button is still hidden, and
        // after 5100 ms in total it is visible, which places the switch between those two points.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, back.getVisibility());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesAtOnceWhenThereIsNoAd() throws Exception {
        // With both the image and video fields set to JSON null, the activity has nothing to show
        // and must finish on its own.
        backend.server.customAd().add("image", JsonNull.INSTANCE);
        backend.server.customAd().add("video", JsonNull.INSTANCE);
        CustomAdActivity activity = Robolectric.buildActivity(CustomAdActivity.class).setup().get();
        TestBackend.waitFor("finishing", activity::isFinishing);
        assertEquals(View.GONE, activity.findViewById(R.id.adImageView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adSurfaceView).getVisibility());
    }

    @Test
    public void videoAdsPlayerIsReleasedWhenClosedWithBack() throws Exception {
        backend.server.customAd().add("image", JsonNull.INSTANCE);
        // Only the video field is set, pointing at a file on the test backend's own host.
        backend.server.customAd().addProperty("video", "https://" + backend.host + "/media/ad-video.mp4");
        ActivityController<CustomAdActivity> controller = Robolectric.buildActivity(CustomAdActivity.class).setup();
        CustomAdActivity activity = controller.get();
        // A non-null exoPlayer means a video ad was found and a player was created for it.
        TestBackend.waitFor("ad video", () -> activity.exoPlayer != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adSurfaceView).getVisibility());

        // Idling the full 5000 ms makes the back button visible before it is clicked, as the first
        // test shows.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.backButton).performClick();
        // The lifecycle is driven all the way to destroy before the release is checked, so the
        // assertion holds after full teardown.
        controller.pause().stop().destroy();
        assertTrue(activity.exoPlayer.isReleased());
    }
}
