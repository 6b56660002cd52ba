package com.mivavel.clientapp.manga.details.ui

import com.mivavel.clientapp.manga.core.model.Manga
import kotlinx.coroutines.flow.FlowCollector

class DetailsViewModelSpecialInlinedMapNotNull1Collector(private val collector: FlowCollector<Long>) : FlowCollector<Manga?> {
    override suspend fun emit(value: Manga?) {
        val result = value?.id
        // A null Manga or id emits nothing, so downstream never receives null.
        if (result != null) {
            collector.emit(result)
        }
    }
}
