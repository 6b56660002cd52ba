package com.mivavel.clientapp.manga.details.ui

import androidx.collection.ArraySet
import com.mivavel.clientapp.manga.core.model.Manga
import com.mivavel.clientapp.manga.core.model.MangaChapter
import kotlinx.coroutines.flow.FlowCollector

class DetailsViewModelSpecialInlinedMap2Collector(private val collector: FlowCollector<List<String?>>) : FlowCollector<Manga?> {
    override suspend fun emit(value: Manga?) {
        // Distinct branches of the chapters, sorted
        val result = value?.chapters?.let { chapters: List<MangaChapter> ->
            val distinct = ArraySet<String?>(chapters.size)
            for (chapter in chapters) {
                // ArraySet accepts null, so chapters without a branch collapse into one null
                // entry.
                distinct.add(chapter.branch)
            }
            return@let distinct.sortedWith(DetailsViewModelBranchesSortedBy1())
        }
        // A null Manga or chapter list still emits, as an empty list.
        collector.emit(result ?: emptyList())
    }
}
