/*
 * Builds an adapter delegate that shows each CategoryItem as one checkable row, and reports a tap
 * on the row to the given listener together with the bound item.
 */
package com.mivavel.clientapp.manga.widget.shelf.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mivavel.clientapp.R
import com.mivavel.clientapp.databinding.ItemCategoryCheckableSingleBinding
import com.mivavel.clientapp.manga.base.ui.list.OnListItemClickListener
import com.mivavel.clientapp.manga.widget.shelf.model.CategoryItem

fun categorySelectItemAD(
    clickListener: OnListItemClickListener<CategoryItem>
) = adapterDelegateViewBinding<CategoryItem, CategoryItem, ItemCategoryCheckableSingleBinding>(
    viewBinding = { inflater, parent -> ItemCategoryCheckableSingleBinding.inflate(inflater, parent, false) }
) {

    // The listener is set once per created view holder and reads item only at click time, so it
    // always reports whichever item is bound at that moment.
    itemView.setOnClickListener {
        clickListener.onItemClick(item, it)
    }

    bind {
        binding.checkedTextView.apply {
            // When name is null, the row shows the all_favourites string instead.
            text = item.name ?: getString(R.string.all_favourites)
            isChecked = item.isSelected
        }
    }
}
