/*
 * Keeps its own copy of the rows and shows each one through the layout the subclass names in
 * getLayoutId, filled in onBind. setNewData replaces the whole list and redraws every row. A tap
 * looks up the row's current item and passes it to the listener set by setOnClickListener.
 */
package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list whose rows are inflated from [getLayoutId] and bound on their plain views. */
abstract class BaseRvAdapter<T> : RecyclerView.Adapter<BaseRvAdapter.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val items = mutableListOf<T>()
    private var clickListener: ((T) -> Unit)? = null

    abstract fun getLayoutId(): Int

    abstract fun onBind(itemView: View, item: T, position: Int)

    fun setOnClickListener(listener: (T) -> Unit) {
        clickListener = listener
    }

    fun setNewData(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not when the holder is created, because a holder
            // is reused for other rows; NO_POSITION during a pending change is ignored.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) clickListener?.invoke(items[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) = onBind(holder.itemView, items[position], position)
}
