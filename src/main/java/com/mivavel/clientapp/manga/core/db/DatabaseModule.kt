package com.mivavel.clientapp.manga.core.db

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun getDatabaseModule(): Module = module {
    // One database for the whole process.
    single { MangaDatabase(androidContext()) }
}
