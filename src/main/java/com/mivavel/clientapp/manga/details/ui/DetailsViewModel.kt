package com.mivavel.clientapp.manga.details.ui

import androidx.collection.ArraySet
import androidx.lifecycle.ViewModel
import com.mivavel.clientapp.manga.core.model.Manga
import com.mivavel.clientapp.manga.core.model.MangaChapter
import com.mivavel.clientapp.manga.core.model.MangaHistory
import com.mivavel.clientapp.manga.history.domain.HistoryRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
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
    val branches: Flow<List<String?>> = BranchListFlow(mangaData)

    /** The branch listed: the one the user chose, else the first. */
    val branch: Flow<String?> = combine(branches, selectedBranch) { all, chosen ->
        if (chosen in all) chosen else all.firstOrNull()
    }

    /** The chapters of the listed branch; empty when the manga carries none. */
    val chapters: Flow<List<MangaChapter>> =
        combine(ChapterListFlow(mangaData), branch) { all, listed ->
            all.filter { it.branch == listed }
        }

    private val history: Flow<MangaHistory?> =
        MangaIdFlow(mangaData).flatMapLatest { historyRepository.observeOne(it) }

    /** The chapter the user last read, or null. */
    val readingChapterId: Flow<Long?> = ReadingChapterIdFlow(history)

    /** The id the favourite button sends. */
    val favouriteMangaId: Flow<Long> = MangaIdFlow(mangaData)

    /** The id the comments button sends to CommentsActivity as MANGA_ID. */
    val commentsMangaId: Flow<Long> = MangaIdFlow(mangaData)

    fun selectBranch(branch: String?) {
        selectedBranch.value = branch
    }
}

/**
 * Orders branch names naturally, a null branch (chapters without one) before the named ones.
 */
private class NullFirstBranchOrder : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int = compareValues(a, b)
}

/**
 * Every collect re-collects the upstream and emits one branch list per Manga.
 */
private class BranchListFlow(private val flow: Flow<Manga?>): Flow<List<String?>> {
    override suspend fun collect(collector: FlowCollector<List<String?>>) {
        flow.collect(BranchListCollector(collector))
    }
}

private class BranchListCollector(private val collector: FlowCollector<List<String?>>) : FlowCollector<Manga?> {
    override suspend fun emit(value: Manga?) {
        // Distinct branches of the chapters, sorted
        val result = value?.chapters?.let { chapters: List<MangaChapter> ->
            val distinct = ArraySet<String?>(chapters.size)
            for (chapter in chapters) {
                // ArraySet accepts null, so chapters without a branch collapse into one null
                // entry.
                distinct.add(chapter.branch)
            }
            return@let distinct.sortedWith(NullFirstBranchOrder())
        }
        // A null Manga or chapter list still emits, as an empty list.
        collector.emit(result ?: emptyList())
    }
}

/**
 * Every collect re-collects the upstream and emits the chapter list for each Manga.
 */
private class ChapterListFlow(private val flow: Flow<Manga?>): Flow<List<MangaChapter>> {
    override suspend fun collect(collector: FlowCollector<List<MangaChapter>>) {
        flow.collect(ChapterListCollector(collector))
    }
}

private class ChapterListCollector(private val collector: FlowCollector<List<MangaChapter>>) : FlowCollector<Manga?> {
    override suspend fun emit(value: Manga?) {
        val result = value?.chapters
        // A null Manga or null chapter list emits an empty list, never null.
        collector.emit(result ?: emptyList())
    }
}

/**
 * Every collect re-collects the upstream; each history yields one emission, possibly null.
 */
private class ReadingChapterIdFlow(private val flow: Flow<MangaHistory?>): Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        flow.collect(ReadingChapterIdCollector(collector))
    }
}

private class ReadingChapterIdCollector(private val collector: FlowCollector<Long?>) : FlowCollector<MangaHistory?> {
    override suspend fun emit(value: MangaHistory?) {
        val result = value?.chapterId
        // A null history is emitted as null rather than skipped.
        collector.emit(result)
    }
}

/**
 * Emits only ids of non-null Manga; null upstream values produce no emission.
 */
private class MangaIdFlow(private val flow: Flow<Manga?>): Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(MangaIdCollector(collector))
    }
}

private class MangaIdCollector(private val collector: FlowCollector<Long>) : FlowCollector<Manga?> {
    override suspend fun emit(value: Manga?) {
        val result = value?.id
        // A null Manga or id emits nothing, so downstream never receives null.
        if (result != null) {
            collector.emit(result)
        }
    }
}
