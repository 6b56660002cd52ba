package com.mivavel.clientapp.manga.history.domain

import com.mivavel.clientapp.manga.core.db.MangaDatabase
import com.mivavel.clientapp.manga.core.model.MangaHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The user's reading history, over the manga database's history table. */
class HistoryRepository(private val db: MangaDatabase) {

    /** The history of one manga, or null when the user has not read it. */
    fun observeOne(mangaId: Long): Flow<MangaHistory?> = flow {
        val history = db.readableDatabase.rawQuery(
            "SELECT chapter_id FROM history WHERE manga_id = ?",
            arrayOf(mangaId.toString())
        ).use { cursor ->
            if (cursor.moveToFirst()) MangaHistory(mangaId, cursor.getLong(0)) else null
        }
        emit(history)
    }.flowOn(Dispatchers.IO)
}
