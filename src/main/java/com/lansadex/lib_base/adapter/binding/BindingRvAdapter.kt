package com.lansadex.lib_base.adapter.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list whose rows are view bindings. An optional header row ([setHeadView]) sits at position 0 and
 * shifts every item by one; an optional empty row ([setEmptyView]) shows while there are no items.
 * Positions handed to listeners are adapter positions (header included).
 */
abstract class BindingRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseBindingHolder>() {

    /** A tap on an item row. */
    fun interface OnItemClickListener<T> {
        fun onClick(item: T)
    }

    private val items = mutableListOf<T>()

    @LayoutRes
    private var emptyLayoutId = 0

    @LayoutRes
    private var headLayoutId = 0

    private var clickListener: OnItemClickListener<T>? = null
    private var clickListener2: ((View, Int) -> Unit)? = null
    private var headerClickListener: (() -> Unit)? = null

    /** Inflates one item row. */
    abstract fun getItemBinding(parent: ViewGroup): ViewBinding

    /** Binds [item] to its row. */
    abstract fun onBind(holder: BaseBindingHolder, item: T)

    /**
     * This is a read-only view of the live list, not a copy, so it changes with every update.
     */
    protected val dataList: List<T> get() = items

    /** 1 while a header row is set, else 0. */
    protected val headerCount: Int get() = if (headLayoutId != 0) 1 else 0

    /**
     * The empty row needs both no items and an empty layout; with no empty layout an empty list
     * shows no row, apart from the header.
     */
    private val showsEmpty: Boolean get() = items.isEmpty() && emptyLayoutId != 0

    /** Called for a tap on the item at adapter [position], before the click listeners. */
    protected open fun onItemTapped(position: Int) {}

    /** Called whenever the whole list is replaced. */
    protected open fun onDataReplaced() {}

    fun setNewData(list: List<T>) {
        items.clear()
        items.addAll(list)
        onDataReplaced()
        notifyDataSetChanged()
    }

    /** Replaces the list, notifying only the rows that changed. */
    fun diffData(list: List<T>) {
        // Moving to or from the empty row changes rows that the item diff does not describe, so
        // those cases replace the whole list.
        if (showsEmpty || (list.isEmpty() && emptyLayoutId != 0)) {
            setNewData(list)
            return
        }
        // The old list is copied first because items is cleared before the diff is dispatched.
        val old = items.toList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            // Identity and contents both use equals, so an item whose equals changes shows up as a
            // removal and an insertion, not a change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == list[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == list[newItemPosition]
        })
        // The items are swapped before dispatching, so rows rebound by the notifications already
        // read the new list.
        items.clear()
        items.addAll(list)
        onDataReplaced()
        // The diff counts item positions, so each one is moved past the header. For example, with
        // a header, an insert at 0 is notified at 1.
        val offset = headerCount
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + offset, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + offset, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) =
                notifyItemMoved(fromPosition + offset, toPosition + offset)

            override fun onChanged(position: Int, count: Int, payload: Any?) =
                notifyItemRangeChanged(position + offset, count, payload)
        })
    }

    /** Appends [list] after the current items. */
    fun addData(list: List<T>) {
        // The empty row gives way to the items, which is not a plain insertion. If list is empty,
        // the empty row simply stays.
        if (showsEmpty) {
            items.addAll(list)
            notifyDataSetChanged()
            return
        }
        // With a header and 3 items, adding 2 notifies an insertion of 2 at position 4.
        val start = headerCount + items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun setEmptyView(@LayoutRes layoutId: Int) {
        emptyLayoutId = layoutId
        notifyDataSetChanged()
    }

    fun setHeadView(@LayoutRes layoutId: Int) {
        headLayoutId = layoutId
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: OnItemClickListener<T>) {
        clickListener = listener
    }

    /** A tap on an item row, with the row view and its adapter position. */
    fun setOnClickListener2(listener: (View, Int) -> Unit) {
        clickListener2 = listener
    }

    fun setHeaderClickListener(listener: () -> Unit) {
        headerClickListener = listener
    }

    /**
     * With a header and no items, the count is 2 when an empty layout is set, otherwise 1.
     */
    override fun getItemCount(): Int = headerCount + if (showsEmpty) 1 else items.size

    override fun getItemViewType(position: Int): Int = when {
        // The header is checked first, so it stays at 0 even while the empty row shows.
        position < headerCount -> TYPE_HEADER
        showsEmpty -> TYPE_EMPTY
        else -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        if (viewType != TYPE_ITEM) {
            val layoutId = if (viewType == TYPE_HEADER) headLayoutId else emptyLayoutId
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            if (viewType == TYPE_HEADER) view.setOnClickListener { headerClickListener?.invoke() }
            // Header and empty rows have no generated binding, so the lambda acts as a ViewBinding
            // whose root is the inflated view.
            return BaseBindingHolder { view }
        }
        val holder = BaseBindingHolder(getItemBinding(parent))
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            // A row removed before the next layout has no position and cannot map to an item.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemTapped(position)
            // The adapter position includes the header, so it is shifted back to an item index.
            clickListener?.onClick(items[position - headerCount])
            clickListener2?.invoke(v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int) {
        // Header and empty rows are inflated with fixed content and are never bound.
        if (getItemViewType(position) == TYPE_ITEM) onBind(holder, items[position - headerCount])
    }

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
        const val TYPE_EMPTY = 2
    }
}
