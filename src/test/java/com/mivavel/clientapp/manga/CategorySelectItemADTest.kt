/*
 * Wraps the categorySelectItemAD delegate in a ListDelegationAdapter and binds one view holder to
 * two CategoryItem rows in turn. For each row it checks the label and check state of the
 * CheckedTextView. A click on the row must then report the item bound last, together with the row
 * view. The listener records every call into a list, so both the call count and the exact objects
 * can be asserted.
 */
package com.mivavel.clientapp.manga

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.mivavel.clientapp.R
import com.mivavel.clientapp.manga.base.ui.list.OnListItemClickListener
import com.mivavel.clientapp.manga.widget.shelf.adapter.categorySelectItemAD
import com.mivavel.clientapp.manga.widget.shelf.model.CategoryItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategorySelectItemADTest {

    // The Application (MainActivity) starts Koin for each test.
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun rowShowsNameAndCheckAndReportsTheBoundItem() {
        // The themed context lets the row layout's theme attributes resolve when the holder is
        // inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val clicked = mutableListOf<Pair<CategoryItem, View>>()
        val adapter = ListDelegationAdapter<List<CategoryItem>>(
            categorySelectItemAD(object : OnListItemClickListener<CategoryItem> {
                override fun onItemClick(item: CategoryItem, view: View) {
                    // Calls are recorded instead of asserted inside the listener, so a missing or
                    // extra call shows up in the size check.
                    clicked += item to view
                }
            })
        )
        // Its null name must show as the fixed all-favourites label below, and its true flag as
        // checked.
        val all = CategoryItem(0, null, true)
        val shelf = CategoryItem(7, "Lendo", false)
        adapter.items = listOf(all, shelf)
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        // The holder is made for row 0's view type and later rebound to row 1, as a recycler does
        // when it reuses holders.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        val text = holder.itemView.findViewById<CheckedTextView>(R.id.checkedTextView)!!
        assertEquals("Todos os favoritos", text.text.toString())
        assertTrue(text.isChecked)

        // The same holder rebound to another row reports that row's item.
        adapter.bindViewHolder(holder, 1)
        assertEquals("Lendo", text.text.toString())
        assertFalse(text.isChecked)
        // The click goes to the whole row view, not the text inside it.
        holder.itemView.performClick()
        assertEquals(1, clicked.size)
        // assertSame requires the bound object itself, not an equal copy and not the item bound
        // first.
        assertSame(shelf, clicked[0].first)
        assertSame(holder.itemView, clicked[0].second)
    }
}
