package com.example.module.tongkuan.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list of one item type shown through a view binding: subclasses make the binding and fill it;
 * a tap reaches [onListClickListener] through `itemClick`.
 */
abstract class BaseSingleRVAdapter<T, VB : ViewBinding>(
    val context: Context,
    data: List<T>
) : RecyclerView.Adapter<BaseSingleRVAdapter.BindingHolder<VB>>() {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    var data: List<T> = data
        private set

    /** Called with the position and item of a tapped item. */
    @JvmField
    var onListClickListener: ((position: Int, data: T) -> Unit)? = null

    fun setOnListClickListener(listener: (position: Int, data: T) -> Unit) {
        onListClickListener = listener
    }

    fun ((Int, T) -> Unit).itemClick(position: Int, data: T) = invoke(position, data)

    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): VB

    abstract fun bindView(binding: VB, entity: T, position: Int)

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(list: List<T>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(getViewBinding(viewType, LayoutInflater.from(context), parent))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        bindView(holder.binding, data[position], position)
    }

    override fun getItemCount(): Int = data.size
}
