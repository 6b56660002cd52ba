/*
 * Shows manga thumbnails from a JsonArray of feed items and opens a details screen when one is
 * tapped. Each element must be a JSON object. onBindViewHolder loads its "thumbnail" URL through
 * Glide as a bitmap. The click handler builds a Manga from the item's keys and a mapped source,
 * then starts DetailsActivity with it. The item layout is picked once per adapter from layoutType,
 * so every row in one adapter uses the same layout.
 */
package com.mivavel.clientapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mivavel.clientapp.R
import com.mivavel.clientapp.manga.core.model.Manga
import com.mivavel.clientapp.manga.core.model.MangaSource
import com.mivavel.clientapp.manga.details.ui.DetailsActivity

/**
 * layoutType picks the item layout: 1 is simple, 2 shows a large thumbnail, and any other value uses
 * layout_items.
 */
class MangaItemsAdapter(private val mJsonArray: JsonArray, private val mContext: Context, private val layoutType: Int) :
    RecyclerView.Adapter<MangaItemsAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "MangaItemsAdapter"
    }

    /**
     * layout_items is inflated first as the default. Only case 2 replaces it, so layoutType 2
     * gives layout_items_big, while 0 keeps the default and 1 inflates layout_items again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var v = LayoutInflater.from(parent.context).inflate(R.layout.layout_items, parent, false)

        when(layoutType) {
            0 -> {}

            1 -> { //SIMPLE
                v = LayoutInflater.from(parent.context).inflate(R.layout.layout_items, parent, false)
            }

            2 -> { //A LAYOUT that shows off a manga Thumbnail
                v = LayoutInflater.from(parent.context).inflate(R.layout.layout_items_big, parent, false)
            }
        }

        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Both possible layouts must contain image_view, since !! throws if it is missing.
         */
        var image: ImageView = itemView.findViewById(R.id.image_view)!!

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // asJsonObject throws if the element is not an object. A missing "thumbnail" key makes
        // asString fail here, at bind time.
        val item: JsonObject = mJsonArray.get(position).asJsonObject

        //Finally, let's write the element to the Recyclerview!
        Glide.with(mContext).asBitmap()
            .load(item.get("thumbnail").asString)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(holder.image)


        // The remaining keys are read only when the image is tapped, so a missing id, name, url,
        // source_url or author key fails on click, not on bind.
        holder.image.setOnClickListener {

            // Maps the feed's numeric source id to a MangaSource: 1 to 4 as listed, any other id
            // to null.
            val source = when(item.get("source").asInt) {
                1 -> {
                    MangaSource.NINEMANGA_BR
                }

                2 -> {
                    MangaSource.MANGADEX
                }

                3 -> {
                    MangaSource.MANGALIVRE
                }

                4 -> {
                    MangaSource.TOMATOANIMES
                }

                else -> {
                    null
                }
            }

            // A fresh Manga is built on each tap from the item captured for this position. For
            // example, source 2 maps to MANGADEX, while source 7 leaves the source null.
            val manga = Manga(
                item.get("id").asLong,
                item.get("name").asString,
                null,
                item.get("url").asString,
                item.get("source_url").asString,
                -1f,
                false,
                item.get("thumbnail").asString,
                null,
                "",
                emptySet(),
                null,
                item.get("author").asString,
                null,
                source
            )

            //Open the details screen for the chosen manga
            ContextCompat.startActivity(mContext, DetailsActivity.newIntent(mContext, manga), null)
        }

    }

    /**
     * One row per array element. An empty array gives no rows.
     */
    override fun getItemCount(): Int {
        return mJsonArray.size()
    }
}
