package com.mivavel.clientapp.manga.tracker.domain

import com.mivavel.clientapp.manga.core.db.MangaDatabase

/** The tracker's data, over the manga database. */
class TrackingRepository(val db: MangaDatabase)
