/*
 * Shows a manga feed as a vertical list, loaded by a POST to the API host's /manga/feed/ path
 * through the shared Volley request queue. onViewCreated binds the views, sets the refresh colours
 * and starts the first load, and each swipe-to-refresh runs the same loadFeed. On a reply whose
 * status_code reads as 4, the "data" array goes to a new MangaFeedAdapter. Any other status shows
 * a connection error and closes the activity's task. A network error only shows a toast. Both
 * callbacks stop the refresh spinner, enable swiping and hide the loading indicator.
 */
package com.mivavel.clientapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mivavel.clientapp.R
import com.mivavel.clientapp.adapters.MangaFeedAdapter
import com.mivavel.clientapp.util.Logging
import com.mivavel.clientapp.util.TomatoApp

class MangasFragment : Fragment() {

    private lateinit var feedRecyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var loadingIndicator: LinearProgressIndicator
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private val TAG = "MangasFragment"

    /**
     * Supplies the API host and the bearer value used by loadFeed. The request queue comes from
     * the TomatoApp class itself, not from this instance.
     */
    var tomatoApp = TomatoApp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_mangas, container, false)
        return root
    }

    override fun onViewCreated(
        root: View,
        savedInstanceState: Bundle?
    ) {

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        feedRecyclerView = root.findViewById(R.id.feed_rv)!!
        swipeRefresh = root.findViewById(R.id.manga_swipe_refresh)!!
        loadingIndicator = root.findViewById(R.id.loading_indicator)!!
        // Swiping stays off until the first load's response or error arrives. Both callbacks turn
        // it back on, so the user cannot start a refresh before the first load ends.
        swipeRefresh.isEnabled = false

        val resOrange = resources.getColor(R.color.color1_500)
        val resRed = resources.getColor(R.color.color2_500)
        val resBlue = resources.getColor(R.color.color3_500)
        val resGreen = resources.getColor(R.color.color4_500)
        swipeRefresh.setColorSchemeColors(resOrange, resRed, resBlue, resGreen)
        // Each refresh sends a fresh request. On success it builds a new adapter that replaces the
        // current list.
        swipeRefresh.setOnRefreshListener {
            Logging.logI(TAG, "Refresh called!")
            loadFeed()
        }

        loadFeed()

    }

    private fun loadFeed() {

        val apiHostSSL = tomatoApp.getAPIHostSSL(context)
        val url = apiHostSSL + "/manga/feed/"

        val queue = TomatoApp.getRequestQueue(context)

        Logging.logD(TAG, "Sending manga feed request")

        val listener = Response.Listener<String> { response ->
            // The user may have left the screen while the request ran.
            if (!isAdded) return@Listener

            // These three UI resets run before the status check, so the spinner and indicator
            // clear whether the feed loads or not.
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = true
            loadingIndicator.visibility = View.GONE

            // A body that isn't a JSON object, or has no numeric status_code, counts as a status
            // other than 4.
            val json = runCatching { JsonParser.parseString(response.toString()).asJsonObject }.getOrDefault(JsonObject())
            Logging.logD(TAG, "Received response from server!")
            val status = runCatching { json["status_code"].asString }.getOrNull()

            // The status is read as a string and then parsed. {"status_code":4} and
            // {"status_code":"4"} both pass, while {"status_code":3} or a missing field takes the
            // error branch.
            if (status?.toIntOrNull() == 4) {
                try {
                    // If "data" is not an array, the cast throws. The catch below then leaves the
                    // list as it was.
                    val data = json.getAsJsonArray("data")
                    val feedAdapter =
                        context?.let { MangaFeedAdapter(data, it) }
                    feedRecyclerView.layoutManager = layoutManager
                    feedRecyclerView.adapter = feedAdapter

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {

                Logging.logE(TAG, "Request failed!")
                Toast.makeText(context, getString(R.string.connection_error), Toast.LENGTH_LONG)
                    .show()
                // Closes this activity and the ones below it in the same task, after the toast is
                // queued.
                requireActivity().finishAffinity()

            }
        }

        val errorListener = Response.ErrorListener { error ->
            if (!isAdded) return@ErrorListener
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = true
            loadingIndicator.visibility = View.GONE
            Toast.makeText(context, R.string.anime_query_error, Toast.LENGTH_SHORT)
                .show()
            error.printStackTrace()
            Logging.logD(TAG, "Error creating connection.")
        }

        val request: StringRequest =
            object : StringRequest(Method.POST, url, listener, errorListener) {
                // Volley reads these headers when the request is sent. The bearer value is taken
                // from tomatoApp at that moment, not when the request is built.
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    headers["Content-Type"] = "application/json"
                    headers["Authorization"] = tomatoApp.getAuthBearer(context)
                    return headers
                }
            }

        // Applied before the request is queued, so whatever it changes is in place when the
        // request runs.
        tomatoApp.patchRequestV2(request)

        queue.add(request)

    }

    companion object

}
