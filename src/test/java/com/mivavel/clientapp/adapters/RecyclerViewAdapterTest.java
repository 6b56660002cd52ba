/*
 * Binds one row of RecyclerViewAdapter by hand inside a bare activity. Tapping that row's image
 * must start EpisodesHandler with the row's id and cover URL. The image must then refuse taps
 * until 100 ms of main-looper time have passed.
 */
package com.mivavel.clientapp.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavel.clientapp.R;
import com.mivavel.clientapp.ui.EpisodesHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewAdapterTest {

    @After
    public void stopKoin() {
        // Koin is global, so it is stopped after each test to let the next application start it
        // again.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void cardOpensEpisodesHandlerWithItsId() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(host);
        // The recycler only serves as the parent for creating a holder. It is never laid out.
        recycler.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        ArrayList<Integer> ids = new ArrayList<>(Arrays.asList(2, 3));
        ArrayList<String> covers = new ArrayList<>(Arrays.asList("https://localhost/media/anime-2.png", "https://localhost/media/anime-3.png"));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(host, ids, covers, 3);
        assertEquals(2, adapter.getItemCount());

        // The holder is created and bound directly, so position 1 is bound without any layout or
        // scrolling.
        RecyclerViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(recycler, 0);
        adapter.onBindViewHolder(holder, 1);
        View card = holder.itemView.findViewById(R.id.image_view);
        card.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(EpisodesHandler.class.getName(), opened.getComponent().getClassName());
        // Position 1 maps to the second entries of both lists: id 3 and the anime-3 cover.
        assertEquals(3, opened.getIntExtra("ANIMEID", 0));
        assertEquals("https://localhost/media/anime-3.png", opened.getStringExtra("URL"));
        // a second tap is ignored for a moment
        assertFalse(card.isClickable());
        // Advancing the paused main looper by 100 ms runs whatever delayed work makes the image
        // clickable again.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(card.isClickable());
    }
}
