package com.mivavel.clientapp.manga.core.model

import java.io.Serializable

/**
 * A manga as the feed, search, favourites and the React side build it and hand it to the details
 * screen in the Intent extra "manga". Serializable (not Parcelable), so Java's putExtra picks one
 * overload.
 */
data class Manga(
    val id: Long,
    val title: String,
    val altTitle: String?,
    val url: String,
    val publicUrl: String,
    val rating: Float,
    val isNsfw: Boolean,
    val coverUrl: String,
    val largeCoverUrl: String?,
    val description: String?,
    val tags: Set<MangaTag>,
    // Every caller passes null.
    val state: String?,
    val author: String?,
    // Null when the caller knows no chapters (the feed, search, favourites).
    val chapters: List<MangaChapter>?,
    // ActivityStarterModule passes null for a source id outside 1 to 4.
    val source: MangaSource?
) : Serializable
