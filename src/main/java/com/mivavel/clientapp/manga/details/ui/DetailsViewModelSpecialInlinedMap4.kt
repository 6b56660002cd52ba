package com.mivavel.clientapp.manga.details.ui

import com.mivavel.clientapp.manga.core.model.MangaHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every collect re-collects the upstream; each history yields one emission, possibly null.
 */
class DetailsViewModelSpecialInlinedMap4(private val flow: Flow<MangaHistory?>): Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        flow.collect(DetailsViewModelSpecialInlinedMap4Collector(collector))
    }
}
