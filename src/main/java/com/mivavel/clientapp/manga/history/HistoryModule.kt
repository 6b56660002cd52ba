package com.mivavel.clientapp.manga.history

import com.mivavel.clientapp.manga.history.domain.HistoryRepository
import org.koin.core.module.Module
import org.koin.dsl.module

fun getHistoryModule(): Module = module {
    // The reading history the details screen shows, over the one database.
    single { HistoryRepository(get()) }
}
