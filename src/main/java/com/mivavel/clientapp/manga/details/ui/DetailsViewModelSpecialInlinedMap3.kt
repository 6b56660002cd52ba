package com.mivavel.clientapp.manga.details.ui

import com.mivavel.clientapp.manga.core.model.Manga
import com.mivavel.clientapp.manga.core.model.MangaChapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every collect re-collects the upstream and emits the chapter list for each Manga.
 */
class DetailsViewModelSpecialInlinedMap3(private val flow: Flow<Manga?>): Flow<List<MangaChapter>> {
    override suspend fun collect(collector: FlowCollector<List<MangaChapter>>) {
        flow.collect(DetailsViewModelSpecialInlinedMap3Collector(collector))
    }
}
