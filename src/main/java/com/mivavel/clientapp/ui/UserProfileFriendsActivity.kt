/*
 * Shows the users linked to one account as followers or as followed users, fetched from the
 * server. onCreate reads the "id" and "following" extras, sets the title, and calls friendsWorker.
 * friendsWorker posts a JSON query with the stored token through the shared Volley queue. Its
 * response callback turns each entry into FriendsData, attaches a FriendsAdapter, then calls
 * setListViewHeightBasedOnChildren so the ListView is tall enough for every row. The loading
 * indicator is shown before the request and hidden in both the success and the error callback.
 */
package com.mivavel.clientapp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mivavel.clientapp.R
import com.mivavel.clientapp.adapters.FriendsAdapter
import com.mivavel.clientapp.adapters.FriendsData
import com.mivavel.clientapp.util.Logging
import com.mivavel.clientapp.util.TomatoApp

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UserProfileFriendsActivity : AppCompatActivity() {

    private val tomatoApp = TomatoApp()
    private lateinit var loadingIndicator:LinearProgressIndicator
    private lateinit var mContext: Context
    private lateinit var friendsListView : ListView
    private lateinit var friendsIntent: Intent
    private lateinit var textViewScreen:TextView
    private lateinit var backButton:ImageView

    companion object {
        private const val TAG = "UserProfileFriendsActivity"

        /**
         * Measures each row the adapter produces and sets the list height to their sum plus the
         * dividers, so every row is shown at once. It returns at once when no adapter is attached.
         * Example: three rows of 100 px with 2 px dividers give 300 + 2 * 2 = 304 px.
         */
        fun setListViewHeightBasedOnChildren(listView: ListView) {
            val listAdapter: ListAdapter = listView.adapter ?: return
            // AT_MOST caps each row at the list's current width, which is 0 if the list has not
            // been laid out yet.
            val desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST)
            var totalHeight = 0
            var view: View? = null
            for (i in 0 until listAdapter.count) {
                // Passing the previous view back as convertView lets the adapter reuse one view
                // for all measurements.
                view = listAdapter.getView(i, view, listView)
                // Params are set only when i is 0; a view the adapter reuses keeps them on later
                // passes.
                if (i == 0) view.layoutParams= ViewGroup.LayoutParams(
                    desiredWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // UNSPECIFIED height lets each row report its full natural height.
                view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
                totalHeight += view.measuredHeight
            }
            val params = listView.layoutParams
            // Dividers sit only between rows, hence count - 1. With no rows, maxOf turns -1 into
            // 0, so the height becomes 0.
            params.height = totalHeight + listView.dividerHeight * maxOf(0, listAdapter.count - 1)
            listView.layoutParams = params
            listView.requestLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_userfriends)

        // The application context is used later for the token, the URL, the request queue and
        // toasts.
        mContext = applicationContext
        friendsIntent = intent
        friendsListView = findViewById(R.id.friends_list)!!
        textViewScreen = findViewById(R.id.userFriends)!!
        backButton = findViewById(R.id.back_arrow)!!
        backButton.setOnClickListener {
            finish()
        }

        // A missing extra reads as 0 and is treated as invalid, so the activity closes without
        // sending a request.
        val intentId = friendsIntent.getIntExtra("id",0)
        if (intentId == 0) {
            Logging.logE(TAG, "Friends request wasn't created due null id.")
            finish()
        }else{
            // The flag picks the title and is sent to the server unchanged.
            val intentFollowing = friendsIntent.getBooleanExtra("following",false)
            textViewScreen.text = if (intentFollowing) getString(R.string.following) else getString(R.string.followers)
            friendsWorker(mContext, intentId, intentFollowing)
        }
    }

    private fun friendsWorker(context: Context, id:Int, following:Boolean) {

        // The indicator is first assigned here, and both callbacks use it, so it must be set
        // before the request is queued.
        loadingIndicator = findViewById(R.id.loading_indicator)!!
        loadingIndicator.visibility = View.VISIBLE

        // The response callback fills this list, and the adapter then receives it.
        val friendsList: ArrayList<FriendsData> = ArrayList()

        val params = JSONObject()
        val token = tomatoApp.userToken(context)
        val url = tomatoApp.getAPIHostSSL(context) + "/friend/query/"
        val requestQueue = TomatoApp.getRequestQueue(context)
        // A failed put is only printed, and the request is still sent with whatever fields were
        // set.
        try {
            params.put("id", id)
            params.put("token", token)
            params.put("following", following)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Logging.logD(TAG, "Sending friends query request as: \n"
                + "UUID: $id")

        val jsonObjectRequest: JsonObjectRequest =
            JsonObjectRequest(Request.Method.POST, url, params,
                { response ->
                    val json: JsonObject = JsonParser.parseString(response.toString()).asJsonObject
                    Logging.logD(TAG, "[FRIENDS] Received response from server: $response")
                    val status = json["status"].asBoolean
                    Logging.logD(TAG, "Received status: $status")
                    if (status){
                        try {
                            // The response is parsed again with org.json to get a JSONArray. A
                            // JSONException, for example from a missing "friends" key, is caught
                            // and keeps the entries already added.
                            val jsonResponse = JSONObject(response.toString())
                            val array: JSONArray = jsonResponse.getJSONArray("friends")
                            Logging.logI(TAG, "Array:\n$array")
                            for (i in 0 until array.length()) {
                                val obj: JSONObject = array.getJSONObject(i)
                                val friendJson: JsonObject = JsonParser.parseString(obj.toString()).asJsonObject
                                val userFriendId:Int = friendJson["id"].asInt
                                val userFriendUUID:String = friendJson["uuid"].asString
                                val userFriendName:String = friendJson["username"].asString
                                // Picture and bio may be JSON null and become Kotlin null; id,
                                // uuid and username are read without a null check.
                                val userFriendPicture:String? =
                                                            if (friendJson["picture"]
                                                            .isJsonNull) null
                                                            else friendJson["picture"]
                                                            .asString
                                val userFriendBio:String? =
                                                            if (friendJson["bio"]
                                                            .isJsonNull) null
                                                            else friendJson["bio"]
                                                                .asString
                                friendsList.add(FriendsData(userFriendId,userFriendUUID,userFriendName,userFriendPicture,userFriendBio))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }else{
                        // On a false status the activity shows an error and calls finish(), yet
                        // the code below still runs with an empty list.
                        Logging.logE(TAG, "Ocorreu um erro ao procurar pela lista de amigos.")
                        val errorMessage =
                            getString(R.string.generic_error)
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG)
                            .show()
                        this.finish()
                    }
                    Logging.logD(TAG, "Adicionando adapter - Tamanho da lista: "+friendsList.size)
                    val adapter = FriendsAdapter(applicationContext, friendsList, friendsListView)
                    friendsListView.isFocusable = false
                    // With an empty list no adapter is set, so the helper returns at once and the
                    // list is left as it was.
                    if (friendsList.isEmpty()) {
                        Logging.logD(TAG, "favoriteList is empty!")
                        loadingIndicator.visibility = View.GONE
                        setListViewHeightBasedOnChildren(friendsListView)
                    }else {
                        Logging.logD(TAG, "Criando adapter...")
                        loadingIndicator.visibility = View.GONE
                        friendsListView.visibility = View.VISIBLE
                        friendsListView.adapter = adapter
                        // The height is computed after the adapter is attached so the rows exist
                        // to be measured.
                        setListViewHeightBasedOnChildren(friendsListView)
                    }
                }, { volleyError ->
            loadingIndicator.visibility = View.GONE
            Toast.makeText(context, R.string.anime_query_error, Toast.LENGTH_SHORT).show()
            volleyError.printStackTrace()
            Logging.logD(TAG, "Error when creating connection.")
        })
        // The request is passed to patchRequest before it is added to the queue.
        tomatoApp.patchRequest(jsonObjectRequest)
        requestQueue.add(jsonObjectRequest)
    }

}
