package com.lansadex.lib_base.adapter.old

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.listener.OnListClickListener

/** The older list adapter: a fixed list, rows inflated from [getLayoutId] and filled in [convert]. */
abstract class CommonBaseAdapter<T>(private val context: Context, private val data: List<T>) :
    RecyclerView.Adapter<CommonBaseViewHolder>() {

    private var listClickListener: OnListClickListener<T>? = null

    abstract fun getLayoutId(): Int

    /** A tap on a row. */
    open fun setOnListClickListener(listener: OnListClickListener<T>) {
        listClickListener = listener
    }

    protected abstract fun convert(holder: CommonBaseViewHolder, data: T, position: Int)

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonBaseViewHolder =
        CommonBaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: CommonBaseViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.setOnClickListener { listClickListener?.itemClick(position, item) }
        convert(holder, item, position)
    }
}
