package com.mivavel.clientapp.manga.details.ui

import com.mivavel.clientapp.manga.core.model.MangaHistory
import kotlinx.coroutines.flow.FlowCollector

class DetailsViewModelSpecialInlinedMap4Collector(private val collector: FlowCollector<Long?>) : FlowCollector<MangaHistory?> {
    override suspend fun emit(value: MangaHistory?) {
        val result = value?.chapterId
        // A null history is emitted as null rather than skipped.
        collector.emit(result)
    }
}
