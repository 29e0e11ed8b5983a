package com.lansadex.lib_base.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list: [space] px between neighbouring items and [edgeSpace] px before
 * the first item and after the last.
 */
class CustomItemDecoration(context: Context?, private val space: Float, private val edgeSpace: Float) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        outRect.left = (if (position == 0) edgeSpace else space / 2).toInt()
        outRect.right = (if (position == last) edgeSpace else space / 2).toInt()
    }
}
