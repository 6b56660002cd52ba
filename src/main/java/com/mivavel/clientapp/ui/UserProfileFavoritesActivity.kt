/*
 * Shows a user's favorites list fetched from the server. onCreate reads the "uuid" extra and
 * passes it to favoriteWorker, which posts the uuid and the user token as JSON to the
 * favoritesquery endpoint through the shared Volley queue. The success callback turns the "list"
 * array into FavoriteData items, wraps them in a FavoritesAdapter and sizes the ListView to its
 * rows with setListViewHeightBasedOnChildren. The error callback hides the loading bar and shows a
 * toast. The view fields are lateinit and filled after setContentView, so favoriteWorker must only
 * be called once the layout is set.
 */
package com.mivavel.clientapp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.JsonParser
import com.mivavel.clientapp.R
import com.mivavel.clientapp.adapters.FavoriteData
import com.mivavel.clientapp.adapters.FavoritesAdapter
import com.mivavel.clientapp.util.Logging
import com.mivavel.clientapp.util.TomatoApp
import org.json.JSONException
import org.json.JSONObject

class UserProfileFavoritesActivity : AppCompatActivity() {
    /**
     * One TomatoApp instance supplies the token, the host URL and the request patching for this
     * screen.
     */
    private val tomatoApp = TomatoApp()
    private lateinit var mContext: Context
    private lateinit var favoriteIntent: Intent
    private lateinit var backButton: ImageView
    private lateinit var favoritesListView: ListView
    private lateinit var loadingIndicator: LinearProgressIndicator

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_userfavorites)
        mContext = applicationContext
        favoriteIntent = intent
        favoritesListView = findViewById(R.id.favorites_list)!!
        backButton = findViewById(R.id.back_arrow)!!
        backButton.setOnClickListener{ finish() }

        val uuid = favoriteIntent.getStringExtra("uuid")
        // Without a uuid there is nothing to query, so the screen logs the problem and closes.
        if (uuid == null) {
            Logging.logE(TAG, "Favorite request wasn't created due null UUID.")
            finish()
        } else {
            //   Query the server; the list is filled once the response arrives.
            favoriteWorker(mContext, uuid)
        }
    }

    fun favoriteWorker(context: Context, mUUID: String) {
        // loadingIndicator is first assigned here, and both response callbacks rely on it when
        // they hide the bar.
        loadingIndicator = findViewById(R.id.loading_indicator)!!
        loadingIndicator.visibility = View.VISIBLE

        // This list is only filled inside the success callback. It stays empty when the status
        // code is not 4, and keeps any items already added if a JSONException stops the loop.
        val favoriteList: ArrayList<FavoriteData> = ArrayList()
        val jsonBody = JSONObject()
        val apiToken = tomatoApp.userToken(context)
        val url = tomatoApp.getAPIHostSSL(context) + "/favoritesquery/"
        val requestQueue = TomatoApp.getRequestQueue(context)

        // A failure here is only printed, and the request is still sent with whatever fields were
        // added.
        try {
            jsonBody.put("uuid", mUUID)
            jsonBody.put("token", apiToken)
        } catch (jsonException: JSONException) {
            jsonException.printStackTrace()
        }

        Logging.logD(TAG, "Sending Favorites query request as: \nUUID: $mUUID")

        //  Request that asks the server for the favorites list
        val favoritesRequest = JsonObjectRequest(
            Request.Method.POST,
            url,
            jsonBody,
            { response ->
                //   It it was OK, it'll get here where we will proccess the response
                val responseBody = JsonParser.parseString(response.toString()).asJsonObject
                Logging.logD(TAG, "[FAVORITE] Received response from server: $response")
                // status_code arrives as a string and is converted with toInt. Only the value 4 is
                // treated as a list result.
                val codeJSON = responseBody["status_code"].asString
                val integerCode = codeJSON.toInt()
                Logging.logD(TAG, "Received code: $integerCode")
                if (integerCode == 4) {
                    try {
                        val favoritesArray = JSONObject(response.toString()).getJSONArray("list")
                        Logging.logI(TAG, "Array:\n$favoritesArray")
                        for (i in 0 until favoritesArray.length()) {
                            val favoriteJson = favoritesArray.getJSONObject(i)
                            val jsonElement = JsonParser.parseString(favoriteJson.toString())
                            val id = jsonElement.asJsonObject["id"].asInt
                            val title = jsonElement.asJsonObject["name"].asString
                            val image = jsonElement.asJsonObject["image"].asString
                            val episodes = jsonElement.asJsonObject["episodes"].asInt
                            val date: String
                            //    Date can be null
                            if (jsonElement.asJsonObject["date"].isJsonNull) {
                                date = "0000"
                            } else {
                                date = jsonElement.asJsonObject["date"].asString
                            }
                            val type = jsonElement.asJsonObject["type"].asString

                            favoriteList.add(FavoriteData(id, title, date, image, episodes, type))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    // On any other code the user sees a generic error and finish() is called, but
                    // the code below still runs with the empty list.
                    Logging.logE(TAG, "Ocorreu um erro ao procurar pela lista de favoritos.")
                    Toast.makeText(context, getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                    finish()
                }
                Logging.logD(TAG, "Adicionando adapter - Tamanho da lista: ${favoriteList.size}")
                // The activity, not the application context: opening a manga inflates a Material
                // view with it, which needs the activity's theme.
                val adapter = FavoritesAdapter(
                    this,
                    favoriteList,
                    null,
                    favoritesListView,
                    null,
                    mUUID, tomatoApp.userToken(context),
                    true
                )
                favoritesListView.isFocusable = false
                // With an empty list, no adapter is attached and the list's visibility is left
                // unchanged. The height helper then returns at once, because the adapter is null.
                if (favoriteList.isEmpty()) {
                    //  List is empty!
                    Logging.logD(TAG, "favoriteList is empty!")
                    loadingIndicator.visibility = View.GONE
                    setListViewHeightBasedOnChildren(favoritesListView)
                } else {
                    Logging.logD(TAG, "Criando adapter...")
                    loadingIndicator.visibility = View.GONE
                    favoritesListView.visibility = View.VISIBLE
                    favoritesListView.adapter = adapter
                    // This call must come after the adapter is set, since the helper reads
                    // listView.adapter.
                    setListViewHeightBasedOnChildren(favoritesListView)
                }
            },
            { error ->
                loadingIndicator.visibility = View.GONE
                Toast.makeText(
                    context,
                    R.string.anime_query_error,
                    Toast.LENGTH_SHORT
                ).show()
                error.printStackTrace()
                Logging.logD(TAG, "Error when creating connection.")
            }
        )
        // patchRequest runs before the request is queued, so whatever it changes is in place when
        // the queue sends the request.
        tomatoApp.patchRequest(favoritesRequest)
        requestQueue.add(favoritesRequest)
    }

    companion object {
        private const val TAG = "UserProfileActivity"
        /**
         * Sets the list's height to the sum of its measured rows plus the dividers between them.
         * For example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304.
         */
        fun setListViewHeightBasedOnChildren(listView: ListView?) {
            val listAdapter =
                listView!!.adapter ?: return
            val desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST)
            var totalHeight = 0
            // The previous row view is passed back to getView as convertView, so the adapter may
            // reuse it. Each row is measured before the next getView call.
            var view: View? = null
            for (i in 0 until listAdapter.count) {
                view = listAdapter.getView(i, view, listView)
                // Layout params are set only at position 0. Later positions carry them only if the
                // adapter hands back that same view.
                if (i == 0) view.layoutParams = ViewGroup.LayoutParams(
                    desiredWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Width is capped at the list's current width and height is left unconstrained, so
                // each row reports its full wrapped height. Before the list has been laid out,
                // listView.width is 0.
                view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
                totalHeight += view.measuredHeight
            }
            val params = listView.layoutParams
            // maxOf keeps the divider count at zero for an empty adapter instead of -1.
            params.height = totalHeight + listView.dividerHeight * maxOf(0, listAdapter.count - 1)
            listView.layoutParams = params
            // Asks for a new layout pass so the new height takes effect.
            listView.requestLayout()
        }
    }

    /***
     * Old implementation of ListView height utility class.
     */
    object UtilityOld {
        /**
         * Unlike the companion version, this one builds a fresh view for every row and measures
         * with 0, 0, which is unspecified in both directions. Rows are therefore not limited to
         * the list's width, and no layout pass is requested afterward.
         */
        fun setListViewHeightBasedOnChildren(listView: ListView) {
            val listAdapter = listView.adapter
            if (listAdapter == null) {
                Logging.logE("UserProfileFavoritesActivity", "listAdapter é null, voltando...")
                return
            }
            var totalHeight = 0
            for (i in 0 until listAdapter.count) {
                val listItem = listAdapter.getView(i, null, listView)
                listItem.measure(0, 0)
                totalHeight += listItem.measuredHeight
            }
            val params = listView.layoutParams
            params.height = totalHeight + listView.dividerHeight * maxOf(0, listAdapter.count - 1)
            Logging.logD("UserProfileFavoritesActivity", "Ótimo! setando parametros de layout.")
            listView.layoutParams = params
        }
    }
}
