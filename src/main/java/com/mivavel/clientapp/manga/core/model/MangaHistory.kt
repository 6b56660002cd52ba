package com.mivavel.clientapp.manga.core.model

/** Where the user is in a manga: the chapter last read. */
data class MangaHistory(
    val mangaId: Long,
    val chapterId: Long
)
