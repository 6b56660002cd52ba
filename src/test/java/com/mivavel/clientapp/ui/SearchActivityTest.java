/*
 * Drives SearchActivity under Robolectric against a TestBackend. Each test types a query into the
 * binding's edit text and clicks search, then waits until the results list's adapter reports the
 * expected count. It reads rows back through row(), which scrolls a position into view before
 * fetching that row's view. setUp writes the API host and a user token into preferences before
 * building the activity, and tearDown stops both the backend and Koin.
 */
package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.mivavel.clientapp.R;
import com.mivavel.clientapp.TestBackend;
import com.mivavel.clientapp.adapters.SearchAdapter;
import com.mivavel.clientapp.manga.core.model.Manga;
import com.mivavel.clientapp.manga.core.model.MangaSource;
import com.mivavel.clientapp.manga.details.ui.DetailsActivity;
import com.mivavel.clientapp.util.TomatoApp;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private TestBackend backend;
    /**
     * Built fresh for each test in setUp, after the host and token are stored.
     */
    private SearchActivity activity;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        Context context = RuntimeEnvironment.getApplication();
        TomatoApp tomato = new TomatoApp();
        // Points the app's API at this test's backend; emptyQuerySendsNothing later repoints it at
        // its own counting listener.
        tomato.setAPIHostSSL(context, backend.host);
        // commit() writes synchronously, so the token is stored before the activity below is
        // built.
        context.getSharedPreferences(tomato.prefsName(), Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "seed-token-ana").commit();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Koin's global context outlives the activity; stopping it lets the next test's
        // application start Koin again.
        DefaultContextExtKt.stopKoin();
    }

    private void idle() {
        // Robolectric's main looper is paused; this advances its clock 20 ms and runs the tasks
        // due by then, such as the list's layout pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private void search(String text) {
        activity.binding.searchEditText.setText(text);
        activity.binding.searchButton.performClick();
    }

    private int rows() {
        ListView list = activity.binding.resultsListView;
        // Counts adapter items, not laid-out views; 0 before any search has set an adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The row view the list shows for a position, scrolled into view. */
    private View row(int position) {
        ListView list = activity.binding.resultsListView;
        // setSelection scrolls the position into view; after a layout pass the row's child index
        // is its position minus the first visible one, e.g. position 8 with first visible 5 is
        // child 3.
        list.setSelection(position);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void queryShowsMatchingAnimesAndMangas() throws Exception {
        search("estrela");
        // Results arrive asynchronously, so the test waits for the count rather than asserting
        // right after the click.
        TestBackend.waitWithClock("3 rows", () -> rows() == 3);
        assertEquals("Jardim das Estrelas", text(0, R.id.result_title));
        assertEquals("Anime", text(0, R.id.search_result_type));
        assertEquals("Estrela Cadente", text(1, R.id.result_title));
        assertEquals("Estrela do Norte", text(2, R.id.result_title));
        assertEquals("Mangá", text(2, R.id.search_result_type));
        // With all three results on one page, nothing is loading and no further page is offered.
        assertEquals(View.GONE, activity.binding.loadingIndicator.getVisibility());
        assertEquals(View.GONE, activity.binding.loadMoreButton.getVisibility());
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        search("a"); // 9 matches, 4 per page
        TestBackend.waitWithClock("4 rows", () -> rows() == 4);
        // A full first page leaves the load-more button visible.
        assertEquals(View.VISIBLE, activity.binding.loadMoreButton.getVisibility());
        activity.binding.loadMoreButton.performClick();
        // The second page is appended rather than swapped in: row 0 is still the first result, and
        // row 4 is the first of the new page.
        TestBackend.waitWithClock("8 rows", () -> rows() == 8);
        assertEquals("Jardim das Estrelas", text(0, R.id.result_title));
        assertEquals("Lâmina do Crepúsculo", text(4, R.id.result_title));
        activity.binding.loadMoreButton.performClick();
        // The third page brings only the ninth and last match, after which the button is gone.
        TestBackend.waitWithClock("9 rows", () -> rows() == 9);
        assertEquals("Vapor e Aço", text(8, R.id.result_title));
        assertEquals(View.GONE, activity.binding.loadMoreButton.getVisibility());
    }

    @Test
    public void emptyQuerySendsNothing() throws Exception {
        // A listener that counts connections stands in for the API host.
        AtomicInteger connections = new AtomicInteger();
        // Port 0 takes a free loopback port; closing the socket at the end of the try makes
        // accept() throw, which ends the thread's loop.
        try (ServerSocket counter = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Thread t = new Thread(() -> {
                try {
                    while (true) { Socket s = counter.accept(); connections.incrementAndGet(); s.close(); }
                } catch (Exception closed) { /* test over */ }
            });
            // Daemon, so a thread still blocked in accept() cannot keep the JVM running.
            t.setDaemon(true);
            t.start();
            // Repoints the already-built activity's API host, so the backend from setUp sees no
            // traffic from here on.
            new TomatoApp().setAPIHostSSL(activity, "localhost:" + counter.getLocalPort());

            // Whitespace only, submitted through the button and then through the keyboard's search
            // action.
            search("   ");
            activity.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Gives any request about 300 ms, in both looper time and real time, to reach the
            // counter before the count is read.
            for (int i = 0; i < 15; i++) { idle(); Thread.sleep(20); }
            assertEquals(0, connections.get());
            assertEquals(View.GONE, activity.binding.loadingIndicator.getVisibility());
            // No adapter is set at all, so rows() would report 0.
            assertNull(activity.binding.resultsListView.getAdapter());

            search("a"); // the counter does see a real query
            TestBackend.waitWithClock("a connection", () -> connections.get() > 0);
        }
    }

    @Test
    public void tappingEachTypeOpensItsScreen() throws Exception {
        search("jardim");
        TestBackend.waitWithClock("2 rows", () -> rows() == 2);

        // Anime rows start EpisodesHandler at once, with the anime's id in the ANIMEID extra.
        row(0).findViewById(R.id.resultItem).performClick();
        Intent anime = shadowOf(activity).getNextStartedActivity();
        assertEquals(EpisodesHandler.class.getName(), anime.getComponent().getClassName());
        assertEquals(1, anime.getIntExtra("ANIMEID", -1));

        // The manga row asks /manga/query/ first: the author and source come from that answer.
        row(1).findViewById(R.id.resultItem).performClick();
        // The details screen starts only once that reply arrives; peek waits without taking the
        // intent, and the get below takes it.
        TestBackend.waitWithClock("details started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        Manga manga = (Manga) details.getSerializableExtra("manga");
        assertEquals(505L, manga.getId());
        assertEquals("Jardim Secreto", manga.getTitle());
        assertEquals("H. Ito", manga.getAuthor());
        assertEquals(MangaSource.NINEMANGA_BR, manga.getSource());
    }

    @Test
    public void aMangaOfASourceNotKnownHereOpensAndNoResultsTakeAnAdapter() throws Exception {
        // A single match whose manga still opens DetailsActivity, but with a null source.
        search("vapor e");
        TestBackend.waitWithClock("1 row", () -> rows() == 1);
        row(0).findViewById(R.id.resultItem).performClick();
        TestBackend.waitWithClock("details started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Manga manga = (Manga) shadowOf(activity).getNextStartedActivity().getSerializableExtra("manga");
        assertEquals(506L, manga.getId());
        assertNull(manga.getSource());

        // An adapter over an empty list reports 0 items, the same count rows() gives when there is
        // no adapter.
        activity.binding.resultsListView.setAdapter(new SearchAdapter(activity, new ArrayList<>()));
        assertEquals(0, rows());
    }
}
