package com.mivavel.clientapp.manga.details.ui

import com.mivavel.clientapp.manga.core.model.Manga
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every collect re-collects the upstream and emits one branch list per Manga.
 */
class DetailsViewModelSpecialInlinedMap2(private val flow: Flow<Manga?>): Flow<List<String?>> {
    override suspend fun collect(collector: FlowCollector<List<String?>>) {
        flow.collect(DetailsViewModelSpecialInlinedMap2Collector(collector))
    }
}
