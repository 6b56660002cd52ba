package com.mivavel.clientapp.manga.details.ui

import com.mivavel.clientapp.manga.core.model.Manga
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only ids of non-null Manga; null upstream values produce no emission.
 */
class DetailsViewModelSpecialInlinedMapNotNull2(private val flow: Flow<Manga?>): Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(DetailsViewModelSpecialInlinedMapNotNull2Collector(collector))
    }
}
