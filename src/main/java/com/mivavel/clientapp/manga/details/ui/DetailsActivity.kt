/*
 * Shows one manga, received as a Serializable extra, with its chapter list, all driven by the
 * flows of DetailsViewModel. onCreate puts the chapters layout inside the details layout, wires
 * the branch spinner and the favourite and comments buttons, then collects four flows while the
 * activity is started. showBranches stores the branch list that the spinner's positions index
 * into, and the chapter rows read readingChapterId, so these two fields carry state between the
 * collectors and the adapter. Adding a favourite is a Volley POST whose reply updates the button.
 */
package com.mivavel.clientapp.manga.details.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.chip.Chip
import com.google.gson.JsonParser
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mivavel.clientapp.R
import com.mivavel.clientapp.databinding.FragmentChaptersBinding
import com.mivavel.clientapp.databinding.FragmentDetailsBinding
import com.mivavel.clientapp.databinding.ItemChapterBinding
import com.mivavel.clientapp.databinding.ItemEmptyStateBinding
import com.mivavel.clientapp.manga.core.model.Manga
import com.mivavel.clientapp.manga.core.model.MangaChapter
import com.mivavel.clientapp.ui.CommentsActivity
import com.mivavel.clientapp.util.Logging
import com.mivavel.clientapp.util.TomatoApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A manga's page: the manga given in the extra "manga" on fragment_details, its chapters (with the
 * branch picker) on fragment_chapters below it.
 */
class DetailsActivity : AppCompatActivity() {

    /**
     * The factory runs lazily on first use of viewModel, which is inside onCreate. The intent must
     * carry the extra as newIntent puts it, or the cast throws.
     */
    private val viewModel: DetailsViewModel by viewModel {
        // getSerializableExtra(String) is deprecated from API 33 in favour of the typed overload.
        @Suppress("DEPRECATION")
        parametersOf(intent.getSerializableExtra(EXTRA_MANGA) as Manga)
    }
    private val tomatoApp = TomatoApp()
    private lateinit var binding: FragmentDetailsBinding
    private lateinit var chaptersBinding: FragmentChaptersBinding
    private var branches: List<String?> = emptyList()
    private var readingChapterId: Long? = null
    /**
     * Items are typed Any, either MangaChapter or EmptyChapters, and each of the two delegates
     * draws the type it declares.
     */
    private val chaptersAdapter = ListDelegationAdapter<List<Any>>(chapterAD(), emptyChaptersAD())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentDetailsBinding.inflate(layoutInflater)
        // Attaching to chaptersContainer here puts the chapters layout inside the details layout
        // before setContentView.
        chaptersBinding = FragmentChaptersBinding.inflate(layoutInflater, binding.chaptersContainer, true)
        setContentView(binding.root)

        chaptersBinding.recyclerViewChapters.layoutManager = LinearLayoutManager(this)
        chaptersBinding.recyclerViewChapters.adapter = chaptersAdapter
        chaptersBinding.spinnerBranches.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // names in showBranches keeps the order of branches, so a spinner position indexes
                // branches directly, including a null branch.
                viewModel.selectBranch(branches[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.buttonFavorite.setOnClickListener {
            // first() suspends until MangaIdFlow emits, which it does only for a non-null manga.
            lifecycleScope.launch { addToFavourites(viewModel.favouriteMangaId.first()) }
        }
        binding.buttonComments.setOnClickListener {
            lifecycleScope.launch {
                val comments = Intent(this@DetailsActivity, CommentsActivity::class.java)
                comments.putExtra("MANGA_ID", viewModel.commentsMangaId.first())
                startActivity(comments)
            }
        }

        lifecycleScope.launch {
            // Collection stops on stop and starts again on start. Because the view model's list
            // and id flows are cold, each restart recomputes the lists and queries the history
            // again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.manga.collect { if (it != null) showManga(it) } }
                launch { viewModel.branches.collect { showBranches(it) } }
                // Chapter rows read this field when bound, so the whole list is redrawn to move
                // the "reading" mark.
                launch { viewModel.readingChapterId.collect { readingChapterId = it; chaptersAdapter.notifyDataSetChanged() } }
                launch { viewModel.chapters.collect { showChapters(it) } }
            }
        }
    }

    private fun showManga(manga: Manga) {
        binding.textViewTitle.text = manga.title
        binding.textViewAuthor.text = manga.author
        // A null or blank author hides the line.
        binding.textViewAuthor.isVisible = !manga.author.isNullOrBlank()
        binding.textViewDescription.text = manga.description
        binding.textViewDescription.isVisible = !manga.description.isNullOrBlank()
        binding.nsfwWarning.isVisible = manga.isNsfw
        binding.chipsTags.removeAllViews()
        for (tag in manga.tags) {
            binding.chipsTags.addView(Chip(this).apply { text = tag.title })
        }
        // The large cover is used when present, otherwise coverUrl.
        Glide.with(this)
            .load(manga.largeCoverUrl ?: manga.coverUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(binding.imageViewCover)
        binding.progressBar.visibility = View.GONE
    }

    private fun showBranches(list: List<String?>) {
        branches = list
        // A null branch is shown under the default name. For example, branches [null, "pt"] give
        // the names [default, "pt"], and the spinner is shown because there are two of them.
        val names = list.map { it ?: getString(R.string.manga_branch_default) }
        val adapter = ArrayAdapter(this, R.layout.item_branch, names)
        adapter.setDropDownViewResource(R.layout.item_branch_dropdown)
        chaptersBinding.spinnerBranches.adapter = adapter
        // A choice only matters between two or more branches.
        chaptersBinding.spinnerBranches.isVisible = list.size > 1
    }

    private fun showChapters(list: List<MangaChapter>) {
        // An empty list is replaced by the single EmptyChapters item, so the empty-state row is
        // drawn instead of a blank list.
        chaptersAdapter.items = list.ifEmpty { listOf(EmptyChapters) }
        chaptersAdapter.notifyDataSetChanged()
        chaptersBinding.progressBar.visibility = View.GONE
    }

    /** POSTs the manga to the user's favourites, as FavoritesAdapter removes one. */
    private fun addToFavourites(mangaId: Long) {
        // The button stays disabled until either callback runs, so repeated taps send no second
        // request meanwhile.
        binding.buttonFavorite.isEnabled = false
        val url = tomatoApp.getAPIHostSSL(this) + "/favoritesaction/"
        val queue = TomatoApp.getRequestQueue(this)
        val jsonBody = JSONObject()
        try {
            jsonBody.put("action", "add")
            jsonBody.put("type", "manga")
            jsonBody.put("mangaid", mangaId)
            // The session token identifies the user to the favourites endpoint.
            jsonBody.put("token", tomatoApp.userToken(this))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Logging.logD(TAG, "Adding manga $mangaId to favourites")
        val request = JsonObjectRequest(Request.Method.POST, url, jsonBody, {
            binding.buttonFavorite.isEnabled = true
            val json = JsonParser.parseString(it.toString()).asJsonObject
            // status_code arrives as a string and is parsed. For example, "4" becomes 4, which
            // fills the heart and shows the toast, and any other code shows the generic error.
            val statusCode = json["status_code"].asString.toInt()
            Logging.logD(TAG, "Received code: $statusCode")
            if (statusCode == 4) {
                // The drawable goes in the top slot, above the button's text.
                binding.buttonFavorite.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_favorite_24, 0, 0)
                Toast.makeText(this, getString(R.string.you_added) + " " + binding.textViewTitle.text, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show()
            }
        }, { error ->
            binding.buttonFavorite.isEnabled = true
            // A network or HTTP failure re-enables the button and shows the query error.
            Toast.makeText(this, R.string.anime_query_error, Toast.LENGTH_SHORT).show()
            error.printStackTrace()
            Logging.logD(TAG, "Error when creating connection.")
        })
        tomatoApp.patchRequest(request)
        queue.add(request)
    }

    private fun chapterAD() = adapterDelegateViewBinding<MangaChapter, Any, ItemChapterBinding>(
        { inflater, parent -> ItemChapterBinding.inflate(inflater, parent, false) }
    ) {
        bind {
            binding.textViewNumber.text = item.number.toString()
            binding.textViewTitle.text = item.name
            // The chapter the user last read is marked.
            binding.textViewDescription.setText(R.string.chapter_reading)
            // A null readingChapterId matches no chapter, so no row is marked.
            binding.textViewDescription.isVisible = item.id == readingChapterId
            binding.imageViewNew.visibility = View.GONE
            binding.imageViewDownloaded.visibility = View.GONE
        }
    }

    /**
     * The empty row never varies, so its content is set once when the row's views are created,
     * with no bind block.
     */
    private fun emptyChaptersAD() = adapterDelegateViewBinding<EmptyChapters, Any, ItemEmptyStateBinding>(
        { inflater, parent -> ItemEmptyStateBinding.inflate(inflater, parent, false) }
    ) {
        binding.icon.setImageResource(R.drawable.sad_tomato)
        binding.textPrimary.setText(R.string.chapters_empty)
        binding.textSecondary.visibility = View.GONE
    }

    /** The one row of an empty chapter list. */
    private object EmptyChapters

    companion object {
        private const val TAG = "DetailsActivity"
        private const val EXTRA_MANGA = "manga"

        /**
         * The manga is put under EXTRA_MANGA, the key the viewModel factory reads.
         */
        fun newIntent(context: Context, manga: Manga): Intent =
            Intent(context, DetailsActivity::class.java).putExtra(EXTRA_MANGA, manga)
    }
}
