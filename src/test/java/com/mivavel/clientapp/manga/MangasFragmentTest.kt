/*
 * Hosts MangasFragment in a plain AppCompatActivity against a test backend and checks how the tab
 * handles each kind of feed answer. A signed-in feed gives two sections whose rows use two
 * layouts. A status other than 4, or a page that is not JSON, closes the task with a connection
 * toast. An answer that arrives after the fragment is removed must be ignored. A failed request
 * leaves pull-to-refresh ready for a retry. Tapping a feed item opens DetailsActivity with a Manga
 * built from the feed. Rows exist only after the window is measured and laid out.
 */
package com.mivavel.clientapp.manga

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.RequestQueue
import com.mivavel.clientapp.R
import com.mivavel.clientapp.TestBackend
import com.mivavel.clientapp.fragments.MangasFragment
import com.mivavel.clientapp.manga.core.model.Manga
import com.mivavel.clientapp.manga.core.model.MangaSource
import com.mivavel.clientapp.manga.details.ui.DetailsActivity
import com.mivavel.clientapp.util.TomatoApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MangasFragmentTest {

    private lateinit var backend: TestBackend

    @Before
    fun setUp() {
        backend = TestBackend.start()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** The mangas tab in an activity, as the home page holds it. */
    private fun showTab(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MangasFragment()).commitNow()
        return activity
    }

    /** Lays the screen out as a 1080x1920 display would (so the lists make and bind their rows) and returns a list's rows. */
    private fun rows(list: RecyclerView): List<View> {
        // Laying out from the root view also lays out the section lists nested inside the feed's
        // rows.
        val decor = list.rootView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        // Counts only the attached children, that is, rows that fit in a 1080x1920 window.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun feed(activity: AppCompatActivity) = activity.findViewById<RecyclerView>(R.id.feed_rv)!!

    private fun items(section: View) = rows(section.findViewById(R.id.section_recyclerView)!!)

    /** A pull on the list, as SwipeRefreshLayout reports it once the gesture ends. */
    private fun pull(activity: AppCompatActivity) {
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.manga_swipe_refresh)!!
        // The private listener field is read by reflection, and calling onRefresh directly stands
        // in for the finished pull gesture.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun tabShowsTheFeedSectionsAndPullLoadsItAgain() {
        backend.signIn("ana@example.com")
        val activity = showTab()
        // adapter is null until the feed arrives, and an itemCount of 2 means both sections are
        // there.
        TestBackend.waitFor("feed") { feed(activity).adapter?.itemCount == 2 }
        val sections = rows(feed(activity))
        assertEquals(listOf("Populares", "Atualizados recentemente"),
            sections.map { it.findViewById<TextView>(R.id.section_title)!!.text.toString() })
        val big = items(sections[0])
        val simple = items(sections[1])
        // At this display size, 3 big rows and 4 simple rows are attached.
        assertEquals(3, big.size)
        assertEquals(4, simple.size)
        // Section type 2 uses the big item layout, type 1 the simple one.
        val bigWidth = big[0].findViewById<View>(R.id.image_view)!!.layoutParams.width
        val simpleWidth = simple[0].findViewById<View>(R.id.image_view)!!.layoutParams.width
        // The message shows both widths if the big image is not wider.
        assertTrue("$bigWidth > $simpleWidth", bigWidth > simpleWidth)
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.manga_swipe_refresh)!!
        // After a successful load, pull-to-refresh stays enabled and the loading indicator is
        // hidden.
        assertTrue(swipe.isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_indicator)!!.visibility)

        // A reload installs a new adapter, so object identity tells the second load from the
        // first.
        val first = feed(activity).adapter
        pull(activity)
        TestBackend.waitFor("feed reloaded") { feed(activity).adapter !== first }
        assertEquals(2, feed(activity).adapter!!.itemCount)
    }

    @Test
    fun statusOtherThanFourShowsTheConnectionToastAndClosesTheTask() {
        // No session: the stand-in answers status 1.
        val activity = showTab()
        TestBackend.waitFor("connection toast") { ShadowToast.getTextOfLatestToast() == "Erro de conexão. Verifique sua internet." }
        // The failed status must finish the host activity, and no feed adapter may ever be set.
        assertTrue(activity.isFinishing)
        assertEquals(null, feed(activity).adapter)
    }

    @Test
    fun pageThatIsNotJsonCountsAsAFailedStatus() {
        // With this setting, the feed request gets this HTML page back, which cannot parse as
        // JSON.
        backend.server.settings().addProperty("maintenance_page", "<html><body>Em manutenção</body></html>")
        val activity = showTab()
        TestBackend.waitFor("connection toast") { ShadowToast.getTextOfLatestToast() == "Erro de conexão. Verifique sua internet." }
        // The parse failure is expected to go through the same path as a failed status: the same
        // toast, and the activity finishing.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun answerAfterLeavingTheTabIsDropped() {
        // No session: the stand-in answers status 1, once the tab is gone.
        val activity = showTab()
        var delivered = false
        // The listener on the app's shared request queue fires when the request finishes, whatever
        // the fragment does with the answer.
        val queue = TomatoApp.getRequestQueue(activity)
        val finished = RequestQueue.RequestFinishedListener<Any> { delivered = true }
        queue.addRequestFinishedListener(finished)
        // Removes the only fragment before the answer can arrive. single() throws if there is not
        // exactly one fragment.
        activity.supportFragmentManager.beginTransaction().remove(activity.supportFragmentManager.fragments.single()).commitNow()
        TestBackend.waitFor("answer delivered") { delivered }
        // Removed so the listener does not stay on the shared queue for later tests.
        queue.removeRequestFinishedListener(finished)
        // Had the late status-1 answer been handled, the activity would be finishing, as in the
        // test above.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun failedLoadLeavesPullToRefreshForARetry() {
        backend.signIn("ana@example.com")
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(TomatoApp().prefsName(), Context.MODE_PRIVATE)
        // Nothing listens on port 1: the request fails.
        prefs.edit().putString("API_HOST", "localhost:1").commit()
        // API_HOST is written before showTab so the first load already uses the unreachable host.
        val activity = showTab()
        TestBackend.waitFor("load failed toast") { ShadowToast.getTextOfLatestToast() == "Não foi possível carregar os dados. Tente novamente." }
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.manga_swipe_refresh)!!
        // After the failure, refreshing is off and the swipe is enabled, so a pull is the way to
        // retry.
        assertFalse(swipe.isRefreshing)
        assertTrue(swipe.isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_indicator)!!.visibility)

        // The real host is restored before the pull, so the retry must reach the backend and fill
        // the feed.
        prefs.edit().putString("API_HOST", backend.host).commit()
        pull(activity)
        TestBackend.waitFor("feed") { feed(activity).adapter?.itemCount == 2 }
    }

    @Test
    fun tappingAFeedItemOpensItsDetails() {
        backend.signIn("ana@example.com")
        val activity = showTab()
        TestBackend.waitFor("feed") { feed(activity).adapter?.itemCount == 2 }
        val sections = rows(feed(activity))
        val opened = mutableListOf<Manga>()
        // Covers the items of both sections in order, 3 big then 4 simple, so `opened` lists every
        // tapped manga.
        for (item in items(sections[0]) + items(sections[1])) {
            item.findViewById<View>(R.id.image_view)!!.performClick()
            // nextStartedActivity removes the intent it returns, so each pass reads the intent
            // from its own click.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(DetailsActivity::class.java.name, intent.component!!.className)
            // The single-argument getSerializableExtra is deprecated on newer API levels, hence
            // the suppression.
            @Suppress("DEPRECATION")
            opened += intent.getSerializableExtra("manga") as Manga
        }
        val first = opened[0]
        assertEquals(501L, first.id)
        assertEquals("Lâmina do Crepúsculo", first.title)
        assertEquals("R. Tanaka", first.author)
        assertEquals("https://app.example/fonte/lamina-do-crepusculo", first.publicUrl)
        // Feed items carry no chapter list, so chapters stays null until the details screen loads
        // them.
        assertEquals(null, first.chapters)
        // Source ids 1 to 4 map in order.
        val sources = opened.associate { it.id to it.source }
        assertEquals(MangaSource.NINEMANGA_BR, sources[501L])
        assertEquals(MangaSource.MANGADEX, sources[502L])
        assertEquals(MangaSource.MANGALIVRE, sources[503L])
        assertEquals(MangaSource.TOMATOANIMES, sources[504L])
        // Any other id (506 has 5) opens the manga with no source.
        assertEquals(null, sources[506L])
        // Each tap must build its own Manga object rather than reuse one instance.
        assertNotSame(opened[0], opened[1])
    }
}
