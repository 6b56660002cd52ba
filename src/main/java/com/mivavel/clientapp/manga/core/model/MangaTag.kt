package com.mivavel.clientapp.manga.core.model

import java.io.Serializable

/** A tag of a manga, shown as a chip on the details screen. */
data class MangaTag(
    val title: String
) : Serializable
