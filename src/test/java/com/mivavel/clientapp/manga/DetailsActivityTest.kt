/*
 * Opens DetailsActivity for a given Manga through its newIntent factory, with a test backend
 * running. The first test gives a manga whose chapters fall under two named branches and no
 * branch, and writes a history row into the manga database. It checks the header fields, tag
 * chips, branch spinner and which chapter row is marked as being read. The second gives a manga
 * built as the feed builds it. It checks the empty-state row, the hidden spinner and warning, and
 * that favouriting it reaches the backend's favourites list. Chapter rows exist only after the
 * window is forced through measure and layout.
 */
package com.mivavel.clientapp.manga

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.mivavel.clientapp.R
import com.mivavel.clientapp.TestBackend
import com.mivavel.clientapp.manga.core.db.MangaDatabase
import com.mivavel.clientapp.manga.core.model.Manga
import com.mivavel.clientapp.manga.core.model.MangaChapter
import com.mivavel.clientapp.manga.core.model.MangaSource
import com.mivavel.clientapp.manga.core.model.MangaTag
import com.mivavel.clientapp.manga.details.ui.DetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailsActivityTest {

    /**
     * Set in setUp, so every test gets a freshly started backend.
     */
    private lateinit var backend: TestBackend

    @Before
    fun setUp() {
        backend = TestBackend.start()
    }

    @After
    fun tearDown() {
        backend.stop()
        // Koin is stopped after each test so the next application start can create it again.
        stopKoin()
    }

    private fun open(manga: Manga): DetailsActivity {
        val intent = DetailsActivity.newIntent(RuntimeEnvironment.getApplication(), manga)
        // setup() runs the whole lifecycle, so the details load has begun by the time this
        // returns.
        return Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
    }

    /** The chapter rows, once the screen is laid out as a 1080x1920 display would. */
    private fun rows(activity: DetailsActivity): List<View> {
        val decor = activity.window.decorView
        // Exact specs force a full measure. Without measure and layout, the RecyclerView attaches
        // no children and childCount stays 0.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView_chapters)!!
        // Returns only the attached children, that is, rows that fit in the 1920-pixel height, not
        // the adapter's full count.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!

    @Test
    fun showsTheMangaItsBranchesChaptersAndReadingHistory() {
        // Chapters 11 and 12 share "Scan A", 21 is alone in "Scan B", and 31 has no branch.
        val chapters = listOf(
            MangaChapter(11, "O começo", 1, "Scan A"),
            MangaChapter(12, "A viagem", 2, "Scan A"),
            MangaChapter(21, "O começo", 1, "Scan B"),
            MangaChapter(31, "Extra", 1, null)
        )
        // isNsfw is true here, which the warning check below relies on.
        val manga = Manga(
            id = 501, title = "Lâmina do Crepúsculo", altTitle = null, url = "https://app.example/manga/501",
            publicUrl = "https://app.example/fonte/lamina", rating = -1f, isNsfw = true,
            coverUrl = "https://${backend.host}/media/manga-501.png", largeCoverUrl = null,
            description = "Uma espadachim caça sombras.", tags = setOf(MangaTag("Ação"), MangaTag("Fantasia")),
            state = null, author = "R. Tanaka", chapters = chapters, source = MangaSource.NINEMANGA_BR
        )
        // The user last read chapter 12 of this manga.
        GlobalContext.get().get<MangaDatabase>().writableDatabase
            .execSQL("INSERT INTO history (manga_id, chapter_id) VALUES (?, ?)", arrayOf<Any>(501L, 12L))

        val activity = open(manga)
        // The progress bar turning GONE is taken as the end of loading.
        TestBackend.waitFor("details loaded") { activity.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE }

        assertEquals("Lâmina do Crepúsculo", activity.findViewById<TextView>(R.id.textView_title)!!.text.toString())
        assertEquals("R. Tanaka", activity.findViewById<TextView>(R.id.textView_author)!!.text.toString())
        assertEquals("Uma espadachim caça sombras.", activity.findViewById<TextView>(R.id.textView_description)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nsfw_warning)!!.visibility)
        val chips = activity.findViewById<ViewGroup>(R.id.chips_tags)!!
        // Chips must come out in the tag set's order, "Ação" then "Fantasia".
        assertEquals(listOf("Ação", "Fantasia"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })

        // Branches sorted, the chapters without one first; that branch is listed at first.
        val spinner = activity.findViewById<Spinner>(R.id.spinner_branches)!!
        assertEquals(View.VISIBLE, spinner.visibility)
        // The no-branch group is labelled "Padrão". Only chapter 31 belongs to it, so a single row
        // is expected.
        assertEquals(listOf("Padrão", "Scan A", "Scan B"), (0 until spinner.count).map { spinner.getItemAtPosition(it).toString() })
        // Each poll lays the screen out again, since rows appear only after the adapter is filled
        // and a layout pass runs.
        TestBackend.waitFor("1 row") { rows(activity).size == 1 }
        assertEquals("Extra", text(rows(activity)[0], R.id.textView_title).text.toString())

        // Index 1 is "Scan A", whose two chapters must be listed in the order given.
        spinner.setSelection(1)
        TestBackend.waitFor("2 rows") { rows(activity).size == 2 }
        val rows = rows(activity)
        assertEquals(listOf("O começo", "A viagem"), rows.map { text(it, R.id.textView_title).text.toString() })
        assertEquals(listOf("1", "2"), rows.map { text(it, R.id.textView_number).text.toString() })
        // Chapter 12 is marked as the one being read.
        assertFalse(text(rows[0], R.id.textView_description).isShown)
        // Chapter 12 matches the history row written above, so its description reads "Lendo".
        assertEquals(View.VISIBLE, text(rows[1], R.id.textView_description).visibility)
        assertEquals("Lendo", text(rows[1], R.id.textView_description).text.toString())
    }

    @Test
    fun mangaFromTheFeedShowsNoChaptersAndCanBeFavourited() {
        // Signs in first, so the favourite is stored under ana's account.
        backend.signIn("ana@example.com")
        // As the feed builds it: no chapters, no tags, an empty description.
        val manga = Manga(
            502, "O Último Herdeiro", null, "https://app.example/manga/502", "https://app.example/fonte/o-ultimo-herdeiro",
            -1f, false, "https://${backend.host}/media/manga-502.png", null, "", emptySet(), null, "M. Sato", null,
            MangaSource.MANGADEX
        )
        val activity = open(manga)
        TestBackend.waitFor("1 row") { rows(activity).size == 1 }
        // With null chapters, the list still holds one row carrying the empty-state message.
        assertEquals("Nenhum capítulo disponível.", text(rows(activity)[0], R.id.textPrimary).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spinner_branches)!!.visibility)
        // isNsfw is false for this manga, so the warning stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nsfw_warning)!!.visibility)

        activity.findViewById<Button>(R.id.buttonFavorite)!!.performClick()
        // The toast must name the manga by its title once the favourite is saved.
        TestBackend.waitFor("favourite toast") { ShadowToast.getTextOfLatestToast() == "Você adicionou O Último Herdeiro" }
        // The button must still be enabled after the request completes.
        assertTrue(activity.findViewById<Button>(R.id.buttonFavorite)!!.isEnabled)

        // The stand-in now lists it among ana's favourites.
        val ids = backend.post("/favoritesquery/", backend.body("uuid", TestBackend.ANA_UUID))["list"].asJsonArray
            .filter { it.asJsonObject["type"].asString == "manga" }.map { it.asJsonObject["id"].asInt }
        // The list is passed as the message, so a failure shows which ids the favourites query
        // actually returned.
        assertTrue(ids.toString(), 502 in ids)
    }
}
