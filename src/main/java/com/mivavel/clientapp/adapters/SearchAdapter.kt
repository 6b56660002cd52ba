/*
 * Backs a list of search results, turning each SearchData entry into a row that shows its title,
 * date, episode count, a type badge and a cover image. A click on an anime row starts
 * EpisodesHandler with the result id. Any other row shows a loading dialog and POSTs the user
 * token and id to the manga query endpoint on the shared Volley queue. On a status 4 reply it
 * builds a Manga from the returned details and opens DetailsActivity. Row data is bound only at
 * inflation time, so it depends on convertView being null.
 */
package com.mivavel.clientapp.adapters

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.database.DataSetObserver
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
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.JsonParser
import com.safedk.android.utils.Logger
import com.mivavel.clientapp.R
import com.mivavel.clientapp.manga.core.model.Manga
import com.mivavel.clientapp.manga.core.model.MangaSource
import com.mivavel.clientapp.manga.core.model.MangaTag
import com.mivavel.clientapp.manga.details.ui.DetailsActivity
import com.mivavel.clientapp.ui.EpisodesHandler
import com.mivavel.clientapp.util.Logging
import com.mivavel.clientapp.util.TomatoApp

import org.json.JSONException
import org.json.JSONObject

/**
 * The list is kept by reference, so clearAdapter empties the caller's own list and getCount always
 * reports that list's current size.
 */
class SearchAdapter(
    var context: Context,
    var arrayList: ArrayList<SearchData>
) : BaseAdapter() {
    /**
     * Built once from the constructor context, while the click handler inflates its dialog with a
     * separate inflater from the same context.
     */
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Used as the tag for every Logging call in the adapter, including those made inside network
     * callbacks.
     */
    var TAG = "SearchAdapter"

    /**
     * Both observer overrides only delegate to BaseAdapter and add no behaviour of their own.
     */
    override fun registerDataSetObserver(observer: DataSetObserver) {
        super.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        super.unregisterDataSetObserver(observer)
    }

    /**
     * Only empties the list and does not notify observers, so the list view keeps showing old rows
     * until the caller calls notifyDataSetChanged.
     */
    fun clearAdapter(){
        arrayList.clear()
    }

    override fun getCount(): Int {
        return arrayList.count()
    }

    /**
     * No row view is recycled (see getItemViewType), so convertView is always null. getView relies
     * on this and binds data only when inflating.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Returns the position itself rather than the SearchData, so item and id match the index; for
     * example, position 3 gives 3 and 3L.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return Adapter.IGNORE_ITEM_VIEW_TYPE
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    /**
     * When convertView is not null it is returned unchanged, with no data bound to it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cview: View? = convertView
        if (cview == null) {
            cview = layoutInflater.inflate(
                R.layout.listview_search_design,
                parent,
                false
            )

            // A position outside the list throws IndexOutOfBoundsException before anything is
            // bound.
            val searchData = arrayList[position]
            val ResultID = searchData.ResultID
            val ResultName = searchData.ResultName
            val ResultDate = searchData.ResultDate
            val ResultEpisodes = searchData.ResultEpisodes
            val ResultCover = searchData.ResultCover

            // Each lookup is forced non-null, so a layout without one of these ids throws
            // NullPointerException here.
            var Thumbnail = cview.findViewById<ImageView>(R.id.result_thumbnail)!!
            var Title = cview.findViewById<TextView>(R.id.result_title)!!
            var Year = cview.findViewById<TextView>(R.id.result_year)!!
            var Episodes = cview.findViewById<TextView>(R.id.result_episodes)!!
            var ResultType = cview.findViewById<TextView>(R.id.search_result_type)!!
            var ResultItem = cview.findViewById<LinearLayout>(R.id.resultItem)!!

            // An empty date hides the year view, but its text is still set on the next lines.
            if(ResultDate.isEmpty()) { Year.visibility = View.GONE }
            Title.text = ResultName
            Year.text = ResultDate.toString()
            // Joins the count and the localized word with a space; for example, ResultEpisodes 12
            // gives "12 " followed by the episodes string.
            Episodes.text = "$ResultEpisodes ${context.getString(R.string.episodes)}"

            // If the current item is a manga, the episode count is hidden
            if ("manga".equals(searchData.ResultType, true)) {
                Episodes.visibility = View.GONE
                ResultType.text = context.getString(R.string.search_type_manga)
                ResultType.backgroundTintList = context.resources.getColorStateList(R.color.ResultManga, context.theme)
            } else {
                ResultType.text = context.getString(R.string.search_type_anime)
                ResultType.backgroundTintList = context.resources.getColorStateList(R.color.ResultAnime, context.theme)
            }

            // We handle the click for both anime and manga
            ResultItem.setOnClickListener(){
                // This branch tests for "anime" while the badge tests for "manga", so a type that
                // is neither gets the anime badge but follows the manga query path.
                if ("anime".equals(searchData.ResultType, true)) {
                    // For anime, it redirects to the episode activity
                    val intent = Intent(context, EpisodesHandler::class.java)
                    intent.putExtra("ANIMEID", ResultID)
                    // The receiving activity reads the result id from the "ANIMEID" extra.
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
                } else {
                    // For manga, we open a loading dialog and query the data from the API
                    val dialogView = LayoutInflater.from(context).inflate(R.layout.card_loading_search, null)
                    // A new dialog is made on each click, with no title and a transparent window,
                    // so only the inflated card shows.
                    val loadingDialog = AlertDialog.Builder(context).create()
                    loadingDialog.setView(dialogView)
                    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    loadingDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    loadingDialog.show() // Show dialog while we are querying data from web

                    val tomatoApp = TomatoApp()
                    // The endpoint is the SSL host from getAPIHostSSL with "/manga/query/"
                    // appended.
                    val baseAPI = tomatoApp.getAPIHostSSL(context) + "/manga/query/"

                    // Requests go through the app-wide queue rather than a queue made per click.
                    val requestQueue = TomatoApp.getRequestQueue(context)

                    // Aux object to send data to the API
                    val auxObject = JSONObject()
                    // If a put fails, the stack trace is printed and the request is still sent
                    // with whatever fields were already added.
                    try{
                        // Create a request with the token and id of the manga that was clicked
                        auxObject.put("token", tomatoApp.userToken(context))
                        auxObject.put("id", ResultID)
                    } catch(e:JSONException){
                        e.printStackTrace()
                    }

                    // Object created to request API info
                    Logging.logD(TAG,"Querying manga data...")
                    // Sends auxObject as the POST body, and Volley delivers both listeners on the
                    // main thread, so they can dismiss the dialog and start activities directly.
                    val jsonObjectRequest = JsonObjectRequest(
                        Request.Method.POST, baseAPI, auxObject,
                        Response.Listener<JSONObject> { response ->
                            // When response is received, parse the JSON data and start intent

                            loadingDialog.dismiss()

                            // A response missing a field, or holding null where one is read, ends
                            // in the catch below instead of throwing on the main thread.
                            try {
                                // Re-parse the response with Gson to read its fields
                                val JsonParsedResult = JsonParser.parseString(response.toString())
                                val returnObject = JsonParsedResult.asJsonObject
                                // Reads the status as a string and then parses it, so both 4 and
                                // "4" work, while a non-numeric value throws and is caught below.
                                val status = returnObject["status_code"].asString.toInt()
                                Logging.logD(TAG,"Received code: $status")

                                // Status code 4 means the action succeeded and the details are present
                                if (status == 4) {
                                    Logging.logD(TAG,"Action made.")

                                    // The details member must be a JSON object, or this throws
                                    // into the catch below.
                                    val details = returnObject["details"].asJsonObject
                                    // The source comes as an int id
                                    val source = details["source"].asInt
                                    // Only ids 1 to 4 map to a source. Any other id leaves it null.
                                    val mangaSource = when (source) {
                                        1 -> MangaSource.NINEMANGA_BR
                                        2 -> MangaSource.MANGADEX
                                        3 -> MangaSource.MANGALIVRE
                                        4 -> MangaSource.TOMATOANIMES
                                        else -> null
                                    }

                                    // Fields come from details in argument order, and the
                                    // remaining arguments are fixed literals: nulls, -1F, false,
                                    // an empty string and an empty tag set.
                                    val manga = Manga(
                                        details["id"].asLong,
                                        details["name"].asString,
                                        null,
                                        details["url"].asString,
                                        details["source_url"].asString,
                                        -1F,
                                        false,
                                        details["cover"].asString,
                                        null,
                                        "",
                                        setOf<MangaTag>(),
                                        null,
                                        details["author"].asString,
                                        null,
                                        mangaSource
                                        )
                                    // With all the data we can start the details activity
                                    safedk_ContextCompat_startActivity_f482d8446b01c5580049a261a99b538c(
                                        context,
                                        DetailsActivity.newIntent(context, manga),
                                        null
                                    )
                                    loadingDialog.dismiss()
                                } else {
                                    // If status isn't == 4, then error and won't query data
                                    Logging.logE(TAG,"Error with request, status code wasn't 4!")
                                    loadingDialog.dismiss()
                                }
                            } catch (e: Exception) {
                                // Only logs the error, since the dialog was already dismissed when
                                // the response arrived.
                                Logging.logE(TAG, "Error with request, incomplete response: $e")
                            }
                        },
                        object: Response.ErrorListener{
                            // Receives connection failures, timeouts and non-success HTTP
                            // responses, so the dialog is closed in those cases as well.
                            override fun onErrorResponse(error: VolleyError) {
                                Logging.logD(TAG,"Error when creating connection.")
                                loadingDialog.dismiss()
                            }
                        }
                    )

                    // Apply the network patch to the request
                    tomatoApp.patchRequest(jsonObjectRequest)

                    // Last part that actually adds the request into queue
                    requestQueue.add(jsonObjectRequest)
                }
            }

            // A cover string containing "null" anywhere, such as the literal text null, hides the
            // thumbnail, and any other string is passed to Glide.
            if(!ResultCover.contains("null")) {
                try {
                    Thumbnail.visibility = View.VISIBLE
                    // On failure, error() tries the same URL once more, DATA caches the original
                    // fetched bytes, and the image cross-fades in over 400 ms.
                    Glide.with(context).load(ResultCover).error(
                        Glide.with(context).load(ResultCover)
                    ).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transition(DrawableTransitionOptions.withCrossFade(400)).centerCrop().into(Thumbnail)
                } catch (e: Exception) {
                    // Only exceptions thrown while the request is being built land here, because
                    // Glide reports load failures later through its own callbacks.
                    Logging.logE(TAG, "Couldn't apply Thumbnail, Glide returned error.\n" + e)
                }
            } else {Thumbnail.visibility = View.GONE}
        }
        // Here cview is either the unchanged convertView or the freshly inflated row, so it is
        // never null.
        return cview
    }

    companion object {
        @JvmStatic
        fun safedk_ContextCompat_startActivity_f482d8446b01c5580049a261a99b538c(context: Context, intent: Intent?, options: Bundle?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/content/ContextCompat;->startActivity(Landroid/content/Context;Landroid/content/Intent;Landroid/os/Bundle;)V")
            if (intent == null) {
                return
            }
            ContextCompat.startActivity(context, intent, options)
        }

        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
