package com.mivavel.clientapp.manga.core.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The manga part's local database ("manga.db"); its tables come with the features that store data. */
class MangaDatabase(context: Context) : SQLiteOpenHelper(context, "manga.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // Reading history: the chapter last read of each manga.
        db.execSQL("CREATE TABLE history (manga_id INTEGER PRIMARY KEY, chapter_id INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
