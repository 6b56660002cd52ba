package com.mivavel.clientapp.manga.details.ui

/**
 * Orders branch names naturally, a null branch (chapters without one) before the named ones.
 */
class DetailsViewModelBranchesSortedBy1 : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int = compareValues(a, b)
}
