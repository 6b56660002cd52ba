package com.mivavel.clientapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mivavel.clientapp.R

/**
 * This is the initial RecyclerView, it holds all the Recyclerviews
 */

class MangaFeedAdapter(private val mJsonArray: JsonArray, private val mContext: Context) :
    RecyclerView.Adapter<MangaFeedAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "MangaFeedAdapter"
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var sectionTitle: TextView
        var sectionRecyclerView: RecyclerView

        init {
            //initialize Views of the ViewHolder
            sectionTitle = itemView.findViewById(R.id.section_title)!!
            sectionRecyclerView = itemView.findViewById(R.id.section_recyclerView)!!
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        //The view that will be shown
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.feed_section_layout, parent, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each section must be an object with "title" (string), "data" (array) and "type" (int); a
        // missing key fails here during bind.
        val section: JsonObject = mJsonArray.get(position).asJsonObject
        //The object will be a json object, with a title name and data attached.
        //Lets get the title and bind it to the Recyclerview
        holder.sectionTitle.text = section.get("title").asString

        //now lets get the data array
        val dataJsonArray: JsonArray = section.get("data").asJsonArray
        //and the Layout integer.
        val layout = section.get("type").asInt
        //then just throw every item inside a RecyclerView.

        //Set the layoutManager, LayoutManager is responsible to tell the Recyclerview if it scrolls! horizontally or vertically.
        val layoutManager = LinearLayoutManager(mContext,
            RecyclerView.HORIZONTAL, false)
        // "type" is passed on to choose the item layout for every item in this section.
        val adapter = MangaItemsAdapter(dataJsonArray, mContext, layout)

        holder.sectionRecyclerView.layoutManager = layoutManager
        holder.sectionRecyclerView.adapter = adapter

    }


    override fun getItemCount(): Int {

        // One row per section in the array.
        return mJsonArray.size()
    }
}
