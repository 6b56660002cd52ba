/*
 * Shows a list of saved anime and manga favorites in a ListView, where each row can be removed or
 * opened. getView builds every row from a FavoriteData item. The delete icon posts a remove
 * request, and on success drops the item from arrayList, notifies the list and resizes the
 * ListView through setListViewHeightBasedOnChildren, which measures every row. Tapping a cover or
 * title calls startContent, which opens anime at once but first queries the server for manga
 * details. The onProfile flag hides deletion and swaps the manga loading dialog for a toast; all
 * activities start through the logging wrapper in the companion object.
 */
package com.mivavel.clientapp.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Adapter
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.JsonParser
import com.safedk.android.utils.Logger
import com.mivavel.clientapp.R
import com.mivavel.clientapp.manga.core.model.Manga
import com.mivavel.clientapp.manga.core.model.MangaSource
import com.mivavel.clientapp.manga.details.ui.DetailsActivity
import com.mivavel.clientapp.ui.EpisodesHandler
import com.mivavel.clientapp.util.Logging
import com.mivavel.clientapp.util.TomatoApp
import org.json.JSONException
import org.json.JSONObject

/**
 * arrayList is the adapter's backing list, read by getCount, getItem and getView and changed in
 * place by removals. nothing_yet_layout and loadingIndicator may be null, and each use checks for
 * that; context must be an Activity for the invalid-token branch.
 */
@SuppressLint("StaticFieldLeak")
class FavoritesAdapter(var context: Context, var arrayList: ArrayList<FavoriteData>, private val nothing_yet_layout: ConstraintLayout?, var listView: ListView, private val loadingIndicator: LinearProgressIndicator?, var mUUID: String, private val mAuth: String, private val onProfile: Boolean): BaseAdapter() {
    var layoutInflater: LayoutInflater

    /**
     * No row view is recycled (see getItemViewType), so the ListView never hands one row's view to
     * another.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return Adapter.IGNORE_ITEM_VIEW_TYPE
    }

    /**
     * Ids are positions (see getItemId), and a removal changes them, so they are not stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return false
    }

    /**
     * Indexes arrayList directly, so a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): FavoriteData {
        return arrayList[position]
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun getCount(): Int {
        return arrayList.size
    }

    /**
     * Removes by index, so each later item's position drops by one.
     */
    fun removeItem(position: Int) {
        arrayList.removeAt(position)
        listView.onViewRemoved(listView)
    }

    /**
     * The id equals the position, for example 2 for the third row, and shifts after an earlier row
     * is removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // convertView is never reused: a fresh row is inflated on every call, which also holds
        // when setListViewHeightBasedOnChildren calls this method.
        val rowView = inflater.inflate(R.layout.listview_favorites_design, parent, false)
        val favorite = arrayList[position]
        val contentID = favorite.ResultID
        val contentName = favorite.ResultName
        val contentThumb = favorite.ResultCover
        val animeEpisodes = favorite.ResultEpisodes
        val animeDate = favorite.ResultDate
        val contentType = favorite.ResultType
        val contentNameTxt = rowView.findViewById<TextView>(R.id.title)!!
        val animeEpisodesTxt = rowView.findViewById<TextView>(R.id.episodes)!!
        val animeDateTxt = rowView.findViewById<TextView>(R.id.year)!!
        val contentImage = rowView.findViewById<ImageView>(R.id.anime_thumbnail)!!
        val delIcon = rowView.findViewById<LinearLayout>(R.id.delete_icon)!!
        val contentTypeTxt = rowView.findViewById<TextView>(R.id.content_type)!!
        // The type check ignores case, so "Manga" gets the manga styling, while any other type,
        // including unknown ones, gets the anime styling and an episode count.
        if (contentType.equals("manga", ignoreCase = true)) {
            animeEpisodesTxt.visibility = View.GONE
            contentTypeTxt.text = context.getString(R.string.search_type_manga)
            contentTypeTxt.backgroundTintList = context.resources.getColorStateList(R.color.ResultManga, context.theme)
        } else {
            contentTypeTxt.text = context.getString(R.string.search_type_anime)
            contentTypeTxt.backgroundTintList = context.resources.getColorStateList(R.color.ResultAnime, context.theme)
            // For example, 12 episodes shows as "12 " followed by the localized episodes string.
            animeEpisodesTxt.text = animeEpisodes.toString() + " " + context.resources.getString(R.string.episodes)
        }
        contentNameTxt.text = contentName
        // A year such as "2019" is shown, while "0000" and "0" hide the field.
        if (!animeDate.equals("0000") && !animeDate.equals("0")) {
            animeDateTxt.text = animeDate
        } else {
            animeDateTxt.visibility = View.GONE
        }
        try {
            contentImage.visibility = View.VISIBLE
            // On failure the same URL is loaded once more as the error request. DATA caching keeps
            // the fetched source data on disk, and the image cross-fades in over 200 ms, cropped
            // to fill the view.
            Glide.with(context)
                .load(contentThumb)
                .error(Glide.with(context)
                    .load(contentThumb))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .centerCrop()
                .into(contentImage)
        } catch (e: Exception) {
            Logging.logE(TAG, """
     Couldn't apply Thumbnail, Glide returned error.
     $e
     """.trimIndent())
        }
        // Only the icon is hidden on the profile screen; the click listener below is still
        // attached.
        if (onProfile) delIcon.visibility = View.GONE

        // Each tap sends its own remove request, and the indicator, if present, stays visible
        // until the response or error arrives.
        delIcon.setOnClickListener {
            if (loadingIndicator!= null) loadingIndicator.visibility = View.VISIBLE
            val tomatoApp = TomatoApp()
            // Connecting and removing the content from the list.
            val url = tomatoApp.getAPIHostSSL(context) + "/favoritesaction/"
            val queue = TomatoApp.getRequestQueue(context)
            val jsonBody = JSONObject()
            try {
                // The body carries action "remove", the content id under "mangaid" only when the
                // type is exactly "manga" and under "animeid" otherwise, the type itself, and the
                // mAuth token.
                jsonBody.put("action", "remove")
                if (contentType.equals("manga"))
                    jsonBody.put("mangaid", contentID)
                else jsonBody.put("animeid", contentID)
                jsonBody.put("type", contentType)
                jsonBody.put("token", mAuth)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val request: JsonObjectRequest = JsonObjectRequest(
                Request.Method.POST, url, jsonBody, {
                    val content = JsonParser.parseString(it.toString())
                    val returnObject = content.asJsonObject
                    Logging.logD(TAG, "Received response from server: $it")
                    // status_code arrives as a string and is converted to an Int. Code 4 is the
                    // only success value; any other code takes the branch that closes the app's
                    // activities.
                    val status_code = returnObject.asJsonObject["status_code"].asString
                    val status_code_conv = status_code.toInt()
                    Logging.logD(TAG, "Received code: $status_code_conv")
                    if (status_code_conv == 4) {
                        // Success!
                        Toast.makeText(context, context.resources.getString(R.string.you_removed) + " " + contentName, Toast.LENGTH_SHORT).show()
                        Logging.logD(TAG, "Removido item $position nome: $contentName")
                        Logging.logD(TAG, "size: " + arrayList.size)
                        // The item this row was built for is removed, wherever an earlier
                        // removal moved it. notifyDataSetChanged then rebuilds the rows.
                        arrayList.remove(favorite)
                        notifyDataSetChanged()
                        Logging.logD(TAG, "size after: " + arrayList.size)
                        // Recomputes the list height after the removal, and shows the empty-state
                        // layout once the list reaches zero items.
                        setListViewHeightBasedOnChildren(listView, nothing_yet_layout)
                    } else {
                        // Any non-4 code shows a generic error and calls finishAffinity, which
                        // finishes this Activity and the ones below it in the task that share its
                        // affinity; the cast throws if context is not an Activity.
                        Logging.logE(TAG, """Token inválido, provavelmente logou em outro dispositivo!
Fechando app...""")
                        Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show()
                        (context as Activity).finishAffinity()
                    }
                    // The indicator is hidden after either branch, and the error listener below
                    // hides it too.
                    if (loadingIndicator!= null) loadingIndicator.visibility = View.GONE
                }, { error ->
                    if (loadingIndicator!= null) loadingIndicator.visibility = View.GONE
                    Toast.makeText(context, R.string.anime_query_error, Toast.LENGTH_SHORT).show()
                    error.printStackTrace()
                    Logging.logD(TAG, "Error when creating connection.")
                })
            tomatoApp.patchRequest(request)
            queue.add(request)
        }
        contentImage.setOnClickListener{
            startContent(contentID, contentType)
        }
        contentNameTxt.setOnClickListener {
            startContent(contentID, contentType)
        }
        return rowView
    }

    /**
     * Only the exact type "anime" opens EpisodesHandler directly. Every other type takes the manga
     * path, which needs a server round trip before DetailsActivity can open.
     */
    private fun startContent(contentID: Int, contentType: String) {
        if (contentType == "anime") {
            Logging.logD(TAG, "Opening EpisodesHandler with animeID $contentID")
            val animeIntent = Intent(context, EpisodesHandler::class.java)
            animeIntent.putExtra("ANIMEID", contentID)
            // NEW_TASK is set because context is a plain Context here, and starting an activity
            // from a non-Activity context requires this flag.
            animeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            safedk_ContextCompat_startActivity_f482d8446b01c5580049a261a99b538c(context, animeIntent, null)
        } else { // contentType was manga
            Logging.logD(TAG, "Opening Manga with contentID $contentID")
            // The dialog is transparent and titleless, showing only the loading card layout, and
            // is shown only off the profile screen.
            val dialogDesign = LayoutInflater.from(context).inflate(R.layout.card_loading_search, null)
            val loadingDialog = AlertDialog.Builder(context)
                .create()
            loadingDialog.setView(dialogDesign)
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            loadingDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (!onProfile) loadingDialog.show() else Toast.makeText(context, R.string.search_loading_manga, Toast.LENGTH_SHORT).show()
            val tomatoApp = TomatoApp()
            val url = tomatoApp.getAPIHostSSL(context) + "/manga/query/"
            val queue = TomatoApp.getRequestQueue(context)
            val jsonBody = JSONObject()
            try {
                // This request uses the token from tomatoApp.userToken rather than the adapter's
                // mAuth.
                jsonBody.put("token", tomatoApp.userToken(context))
                jsonBody.put("id", contentID)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Logging.logD(TAG, "Querying manga data...")
            val request: JsonObjectRequest = JsonObjectRequest(
                Request.Method.POST, url, jsonBody, {
                    // The dialog is dismissed as soon as any response arrives, so the catch below
                    // needs no dismiss of its own.
                    loadingDialog.dismiss()
                    // A response missing a field, or holding null where one is read, ends in
                    // the catch below instead of throwing on the main thread.
                    try {
                        val content = JsonParser.parseString(it.toString())
                        val returnObject = content.asJsonObject
                        val status_code = returnObject.asJsonObject["status_code"].asString
                        val status_code_conv = status_code.toInt()
                        Logging.logD(TAG, "Received code: $status_code_conv")
                        if (status_code_conv == 4) {
                            // Success!
                            Logging.logD(TAG, "Action made.")
                            val details = returnObject.asJsonObject["details"].asJsonObject
                            // source is read as an Int; a missing or non-numeric value throws into
                            // the catch below.
                            val source = details["source"].asInt
                            // Source codes 1 to 4 map to a MangaSource. Any other value leaves it
                            // null.
                            val mangaSource = when (source) {
                                1 -> MangaSource.NINEMANGA_BR
                                2 -> MangaSource.MANGADEX
                                3 -> MangaSource.MANGALIVRE
                                4 -> MangaSource.TOMATOANIMES
                                else -> null
                            }

                            // Only id, name, url, source_url, cover and author come from details.
                            // The other fields get fixed values: rating -1, not NSFW, no tags,
                            // state, alt title or large cover, an empty description and null
                            // chapters.
                            val manga = Manga(
                                details["id"].asLong,
                                details["name"].asString,
                                altTitle = null,
                                url = details["url"].asString,
                                publicUrl = details["source_url"].asString,
                                rating = -1f,
                                isNsfw = false,
                                coverUrl = details["cover"].asString,
                                tags = setOf(),
                                state = null,
                                author = details["author"].asString,
                                largeCoverUrl = null,
                                description = "",
                                chapters = null,
                                source = mangaSource
                            )
                            val mangaIntent = DetailsActivity.newIntent(context, manga)
                            mangaIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            safedk_ContextCompat_startActivity_f482d8446b01c5580049a261a99b538c(context, mangaIntent, null)
                            if (!onProfile) loadingDialog.dismiss()
                        }
                        else {
                            Logging.logE(TAG, "Error with request, status code wasn't 4!")
                            Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show()
                            if (!onProfile) loadingDialog.dismiss()
                        }
                    } catch (e: Exception) {
                        // Any missing field, null value or parse failure in the success path ends
                        // here with a generic error and no activity started.
                        Logging.logE(TAG, "Error with request, incomplete response: $e")
                        Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show()
                    }
                }, { _ ->
                    Logging.logD(TAG, "Error when creating connection.")
                    Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show()
                    if (!onProfile) loadingDialog.dismiss()
                })
            tomatoApp.patchRequest(request)
            queue.add(request)
        }
    }

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    companion object {
        private const val TAG = "FavoritesAdapter"
        /**
         * Sizes the ListView to the full height of all its rows so it does not scroll on its own.
         * It works on any ListView with an adapter and returns at once if none is set.
         */
        fun setListViewHeightBasedOnChildren(listView: ListView, nothing_lay: ConstraintLayout?) {
            val listAdapter = listView.adapter ?: return
            // The empty-state layout is only made visible here, never hidden, so a list that fills
            // up again keeps it showing.
            if (listAdapter.count == 0 && nothing_lay!= null) nothing_lay.visibility = View.VISIBLE
            var totalHeight = 0
            for (i in 0 until listAdapter.count) {
                // Passing a null convertView makes the adapter build a full row for each item.
                // With FavoritesAdapter that includes listeners and an image load per row.
                val listItem: View = listAdapter.getView(i, null, listView)
                // Measure specs of 0 mean UNSPECIFIED with size 0, so each row reports its natural
                // height, free of any parent limit.
                listItem.measure(0, 0)
                totalHeight += listItem.measuredHeight
            }
            val params = listView.layoutParams
            // Dividers sit only between rows. For example, 3 rows of 100 px with a 2 px divider
            // give 300 + 2 × 2 = 304, and no rows give 0.
            params.height = totalHeight + listView.dividerHeight * maxOf(0, listAdapter.count - 1)
            // Assigning the layout params back makes the view lay itself out again with the new
            // height.
            listView.layoutParams = params
        }

        @JvmStatic
        fun safedk_ContextCompat_startActivity_f482d8446b01c5580049a261a99b538c(context: Context, intent: Intent?, options: Bundle?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/content/ContextCompat;->startActivity(Landroid/content/Context;Landroid/content/Intent;Landroid/os/Bundle;)V")
            if (intent == null) {
                return
            }
            ContextCompat.startActivity(context, intent, options)
        }
    }
}
