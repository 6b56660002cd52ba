package com.mivavel.clientapp.manga.details.ui

import com.mivavel.clientapp.manga.core.model.Manga
import com.mivavel.clientapp.manga.core.model.MangaChapter
import kotlinx.coroutines.flow.FlowCollector

class DetailsViewModelSpecialInlinedMap3Collector(private val collector: FlowCollector<List<MangaChapter>>) : FlowCollector<Manga?> {
    override suspend fun emit(value: Manga?) {
        val result = value?.chapters
        // A null Manga or null chapter list emits an empty list, never null.
        collector.emit(result ?: emptyList())
    }
}
