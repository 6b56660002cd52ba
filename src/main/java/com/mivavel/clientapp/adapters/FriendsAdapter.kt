/*
 * Binds a list of FriendsData to the rows of a ListView. Each row shows the username, a bio that
 * is hidden when null or empty, and a picture that Glide loads when a picture URL is present.
 * Tapping a row starts ProfileActivity with the friend's uuid under the "USER_UUID" extra. Row
 * count and content are read from the arrayList property at call time, so they follow whatever
 * list it holds. getItemViewType and getViewTypeCount together give every row a view type of its
 * own.
 */
package com.mivavel.clientapp.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mivavel.clientapp.R
import com.mivavel.clientapp.ui.ProfileActivity
import com.mivavel.clientapp.util.Logging

import java.util.ArrayList

class FriendsAdapter(context: Context, arrayList: ArrayList<FriendsData>, listView: ListView): BaseAdapter() {

    companion object {
        private const val TAG = "FriendsAdapter"
    }

    var context: Context
    var arrayList: ArrayList<FriendsData>
    var listView: ListView
    var layoutInflater: LayoutInflater

    /**
     * The constructor arguments are copied into mutable public properties, so callers can swap the
     * list or context later. The inflater is built once from the context.
     */
    init {
        this.context = context
        this.arrayList = arrayList
        this.listView = listView
        layoutInflater = LayoutInflater.from(context)
    }

    override fun getItem(position: Int): Any {
        return arrayList[position]
    }

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        // Every row has its own view type; a ListView needs at least one type.
        return arrayList.size.coerceAtLeast(1)
    }

    /**
     * Inflates a new listview_friends_design row on every call instead of reusing convertView,
     * then fills it from arrayList[position]. position must lie in 0 until getCount(), or the list
     * lookup throws.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.listview_friends_design, parent, false)

        val friendsObj = arrayList[position]

        val useruuid: String = friendsObj.uuid
        val username: String = friendsObj.username
        val userpicture: String? = friendsObj.picture
        val userbio: String? = friendsObj.bio

        // The !! operators throw NullPointerException if the inflated layout lacks any of these
        // ids.
        val rootLayout = layout.findViewById<ConstraintLayout>(R.id.rootLayout)!!
        val userNameView = layout.findViewById<TextView>(R.id.username)!!
        val userBioView = layout.findViewById<TextView>(R.id.userbio)!!
        val pictureView = layout.findViewById<ImageView>(R.id.user_picture)!!

        userNameView.text = username
        userBioView.text = userbio

        // For example, a null or "" bio sets the view to GONE so it takes no space. A non-empty
        // bio keeps the visibility the layout defines.
        if(userbio == null || userbio.isEmpty()) {
            userBioView.visibility = View.GONE
        }

        if(userpicture != null && userpicture.isNotEmpty()) {
            // Anything thrown while building the Glide request is caught and logged, so the row is
            // still returned without a picture.
            try {
                Glide.with(context)
                    .load(userpicture)
                    .error(Glide.with(context).load(
                        userpicture))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .centerCrop()
                    .into(pictureView)
            } catch (e: Exception) {
                Logging.logE(TAG, "Couldn't apply user picture, Glide returned error.\n$e")
            }
        }

        // The listener captures this row's useruuid. FLAG_ACTIVITY_NEW_TASK lets startActivity
        // work when context is not an Activity.
        rootLayout.setOnClickListener {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("USER_UUID", useruuid)
            context.startActivity(intent)
        }

        return layout
    }

    /**
     * Type equals position, which stays within 0 until getViewTypeCount() because that count is
     * the list size. With 5 friends, row 3 has type 3 of 5.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Returning false makes ListView ask isEnabled for each position, and that returns true for
     * every row.
     */
    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun hasStableIds(): Boolean {
        return false
    }
}
