package com.mivavel.clientapp.manga.base.ui.list

import android.view.View

/** Told which item of a list was tapped, with the tapped view. */
interface OnListItemClickListener<T> {

    fun onItemClick(item: T, view: View)
}
