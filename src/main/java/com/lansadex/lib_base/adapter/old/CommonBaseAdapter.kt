/*
 * Serves a ListView from the list given at construction, which the adapter itself never changes.
 * getView reuses the recycled row when one is offered, otherwise inflates getLayoutId. It then
 * sets a click that reports the row's position and item, and lets the subclass fill the row
 * through convert with a fresh CommonBaseViewHolder.
 */
package com.lansadex.lib_base.adapter.old

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.lansadex.lib_base.listener.OnListClickListener

/** The older list adapter (for a ListView): a fixed list, rows inflated from [getLayoutId] and filled in [convert]. */
abstract class CommonBaseAdapter<T>(private val context: Context, private val data: List<T>) : BaseAdapter() {

    private var listClickListener: OnListClickListener<T>? = null

    abstract fun getLayoutId(): Int

    /** A tap on a row. */
    open fun setOnListClickListener(listener: OnListClickListener<T>) {
        listClickListener = listener
    }

    protected abstract fun convert(holder: CommonBaseViewHolder, data: T, position: Int)

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): T = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(getLayoutId(), parent, false)
        // The listener is set again on every call, so a recycled view reports the position it now
        // shows and not the one it was first inflated for.
        view.setOnClickListener { listClickListener?.itemClick(position, data[position]) }
        convert(CommonBaseViewHolder(view), data[position], position)
        return view
    }
}
