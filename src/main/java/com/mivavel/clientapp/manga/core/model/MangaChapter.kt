package com.mivavel.clientapp.manga.core.model

import java.io.Serializable

/**
 * A chapter of a manga. Chapters are grouped by branch (for example a translation); a null branch
 * is a group of its own.
 */
data class MangaChapter(
    val id: Long,
    val name: String,
    val number: Int,
    val branch: String?
) : Serializable
