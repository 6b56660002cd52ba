/*
 * Holds one category's id, optional display name and selection flag.
 */
package com.mivavel.clientapp.manga.widget.shelf.model

data class CategoryItem(
    val id: Long,
    val name: String?,
    val isSelected: Boolean
)
