/*
 * Builds a Koin module that shares one TrackingRepository over the resolved MangaDatabase and
 * creates a FeedViewModel from the Android context and that repository on each lookup.
 */
package com.mivavel.clientapp.manga.tracker

import com.mivavel.clientapp.manga.core.db.MangaDatabase
import com.mivavel.clientapp.manga.tracker.domain.TrackingRepository
import com.mivavel.clientapp.manga.tracker.ui.FeedViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun getTrackerModule(): Module = module {
    // Tracker - Repository
    single {
        // The MangaDatabase is resolved lazily, when the repository is first requested, not when
        // the module loads.
        val db = get<MangaDatabase>()

        TrackingRepository(db)
    }

    // Tracker - Tracking Feed
    factory {
        val repo = get<TrackingRepository>()

        // androidContext() throws unless the Koin application was started with an Android context.
        FeedViewModel(androidContext(), repo)
    }

}
