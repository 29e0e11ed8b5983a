package com.lansadex.lib_base.adapter.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A [BindingRvAdapter] with at most one selected row; tapping a row selects it, new data clears it. */
abstract class BindingRvSelectAdapter<T, VB : ViewBinding> : BindingRvAdapter<T, VB>() {

    private var selectedPosition = RecyclerView.NO_POSITION

    /** The selected adapter position and its item, or null when nothing is selected. */
    val selectedItem: Pair<Int, T>?
        get() {
            val index = selectedPosition - headerCount
            return if (selectedPosition != RecyclerView.NO_POSITION && index in dataList.indices) {
                Pair(selectedPosition, dataList[index])
            } else {
                null
            }
        }

    fun isSelected(position: Int): Boolean = position != RecyclerView.NO_POSITION && position == selectedPosition

    fun setSelectItem(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    fun clearSelections() {
        val old = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
    }

    override fun onItemTapped(position: Int) = setSelectItem(position)

    override fun onDataReplaced() {
        selectedPosition = RecyclerView.NO_POSITION
    }
}
