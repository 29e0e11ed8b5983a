package com.lansadex.lib_base.adapter.binding

import androidx.viewbinding.ViewBinding

/**
 * A [BindingRvAdapter] where any number of items are selected; tapping a row toggles it. Replacing
 * the list clears the selection, since its positions then name other items.
 */
abstract class BindingRvMultiSelectAdapter<T, VB : ViewBinding> : BindingRvAdapter<T, VB>() {

    /** Selected items by their index in the list, in list order. */
    private val selected = sortedMapOf<Int, T>()

    /**
     * Items are matched by equals, and the search walks every entry.
     */
    fun isSelected(item: T): Boolean = selected.containsValue(item)

    fun selectAll() {
        // Keys are list indices and do not include the header.
        dataList.forEachIndexed { index, item -> selected[index] = item }
        notifyDataSetChanged()
    }

    fun clearSelections() {
        selected.clear()
        notifyDataSetChanged()
    }

    /** The selected items keyed by their index in the list, in list order. */
    fun getSelectedItems(): Map<Int, T> = selected.toSortedMap()

    override fun onItemTapped(position: Int) {
        // With a header, a tap at adapter position 1 toggles the item at index 0.
        val index = position - headerCount
        if (selected.containsKey(index)) selected.remove(index) else selected[index] = dataList[index]
        notifyItemChanged(position)
    }

    /**
     * This runs on setNewData and diffData. addData keeps the selection, because existing indices
     * still name the same items.
     */
    override fun onDataReplaced() = selected.clear()
}
