package com.lansadex.lib_base.adapter.binding

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of a [BindingRvAdapter]: the row's view binding, whose root is the item view. */
class BaseBindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is the context of the row's own view, not of the adapter.
     */
    val context: Context get() = itemView.context

    /** [binding] as the row's own binding class. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedBinding")
    fun <VB : ViewBinding> getBinding(): VB = binding as VB
}
