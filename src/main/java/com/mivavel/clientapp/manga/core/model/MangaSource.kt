package com.mivavel.clientapp.manga.core.model

/** The sources the backend numbers 1 to 4, in that order. */
enum class MangaSource {
    NINEMANGA_BR,
    MANGADEX,
    MANGALIVRE,
    TOMATOANIMES
}
