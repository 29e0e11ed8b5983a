/*
 * Sets the text or click listener of a child view found by id; each call searches the row again,
 * and an id not in the row throws.
 */
package com.lansadex.lib_base.adapter.old

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/** A row of a [CommonBaseAdapter], reached by child view ids. */
class CommonBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setText(@IdRes id: Int, text: CharSequence?) {
        itemView.findViewById<TextView>(id).text = text
    }

    fun setOnClickListener(@IdRes id: Int, listener: View.OnClickListener?) {
        itemView.findViewById<View>(id).setOnClickListener(listener)
    }
}
