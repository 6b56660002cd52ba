package com.mivavel.clientapp.manga.details.ui

import androidx.lifecycle.ViewModel
import com.mivavel.clientapp.manga.core.model.Manga
import com.mivavel.clientapp.manga.core.model.MangaChapter
import com.mivavel.clientapp.manga.core.model.MangaHistory
import com.mivavel.clientapp.manga.history.domain.HistoryRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

/** The details screen's state: the manga given to DetailsActivity, its chapters and history. */
@OptIn(ExperimentalCoroutinesApi::class)
class DetailsViewModel(manga: Manga, historyRepository: HistoryRepository) : ViewModel() {

    private val mangaData = MutableStateFlow<Manga?>(manga)
    private val selectedBranch = MutableStateFlow<String?>(null)

    val manga: Flow<Manga?> = mangaData

    /** The chapters' distinct branches, sorted (null for chapters without one). */
    val branches: Flow<List<String?>> = DetailsViewModelSpecialInlinedMap2(mangaData)

    /** The branch listed: the one the user chose, else the first. */
    val branch: Flow<String?> = combine(branches, selectedBranch) { all, chosen ->
        if (chosen in all) chosen else all.firstOrNull()
    }

    /** The chapters of the listed branch; empty when the manga carries none. */
    val chapters: Flow<List<MangaChapter>> =
        combine(DetailsViewModelSpecialInlinedMap3(mangaData), branch) { all, listed ->
            all.filter { it.branch == listed }
        }

    private val history: Flow<MangaHistory?> =
        DetailsViewModelSpecialInlinedMapNotNull1(mangaData).flatMapLatest { historyRepository.observeOne(it) }

    /** The chapter the user last read, or null. */
    val readingChapterId: Flow<Long?> = DetailsViewModelSpecialInlinedMap4(history)

    /** The id the favourite button sends. */
    val favouriteMangaId: Flow<Long> = DetailsViewModelSpecialInlinedMapNotNull2(mangaData)

    /** The id the comments button sends to CommentsActivity as MANGA_ID. */
    val commentsMangaId: Flow<Long> = DetailsViewModelSpecialInlinedMapNotNull3(mangaData)

    fun selectBranch(branch: String?) {
        selectedBranch.value = branch
    }
}
