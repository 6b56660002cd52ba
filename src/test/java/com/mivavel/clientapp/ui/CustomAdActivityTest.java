package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonNull;
import com.mivavel.clientapp.R;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CustomAdActivityTest {

    private BackendServer server;

    @Before
    public void startServer() {
        server = new BackendServer(new File("stubs/server/data.json"), new File("target/stub-tls.p12"), "changeit");
        String host = "localhost:" + server.start(0);
        System.setProperty("tomato.servers", host + "," + host + "," + host);
    }

    @After
    public void stopServer() {
        server.stop();
        DefaultContextExtKt.stopKoin();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void imageAdShowsOpensItsLinkAndBackAppearsAfterFiveSeconds() throws Exception {
        CustomAdActivity activity = Robolectric.buildActivity(CustomAdActivity.class).setup().get();
        View image = activity.findViewById(R.id.adImageView);
        View back = activity.findViewById(R.id.backButton);
        waitFor(() -> image.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, back.getVisibility());

        image.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://app.example/promo", open.getDataString());

        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, back.getVisibility());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesAtOnceWhenThereIsNoAd() throws Exception {
        server.customAd().add("image", JsonNull.INSTANCE);
        server.customAd().add("video", JsonNull.INSTANCE);
        CustomAdActivity activity = Robolectric.buildActivity(CustomAdActivity.class).setup().get();
        waitFor(activity::isFinishing);
        assertEquals(View.GONE, activity.findViewById(R.id.adImageView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adSurfaceView).getVisibility());
    }
}
