package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvMultiSelectAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter

object AdapterUtils {

    /** A ViewPager2 adapter over a fixed list of pages. */
    fun createViewPagerListAdapter(fm: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>): FragmentStateAdapter =
        object : FragmentStateAdapter(fm, lifecycle) {
            // The list is read on every call, so the page count follows whatever the list holds at
            // that moment.
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

    /** Inflates a row of the binding class [cls] through its generated static inflate(inflater, parent, false). */
    @PublishedApi
    internal fun <VB : ViewBinding> inflateBinding(cls: Class<VB>, parent: ViewGroup): VB =
        cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as VB

    /** A list adapter whose rows are [VB], bound by [bind]. */
    inline fun <T, reified VB : ViewBinding> createBindingAdapter(
        noinline bind: (holder: BaseBindingHolder, item: T) -> Unit
    ): BindingRvAdapter<T, VB> = object : BindingRvAdapter<T, VB>() {
        override fun getItemBinding(parent: ViewGroup): ViewBinding = inflateBinding(VB::class.java, parent)
        override fun onBind(holder: BaseBindingHolder, item: T) = bind(holder, item)
    }

    /** A multi-select adapter whose rows are [VB]; each row's views show whether its item is selected. */
    inline fun <T, reified VB : ViewBinding> createBindingMultiSelectAdapter(): BindingRvMultiSelectAdapter<T, VB> =
        object : BindingRvMultiSelectAdapter<T, VB>() {
            override fun getItemBinding(parent: ViewGroup): ViewBinding = inflateBinding(VB::class.java, parent)
            override fun onBind(holder: BaseBindingHolder, item: T) {
                // Only the root's selected state is set; the row's other views are left as they
                // are.
                holder.itemView.isSelected = isSelected(item)
            }
        }

    /**
     * A single-select adapter whose rows come from [bind] and are bound by [result]. With [isSelect]
     * false a tap does not move the selection.
     */
    fun <T, VB : ViewBinding> createBinding(
        isSelect: Boolean,
        result: BindingRvSelectAdapter<T, VB>.(item: T, holder: BaseBindingHolder) -> Unit,
        bind: (parent: ViewGroup) -> VB
    ): BindingRvSelectAdapter<T, VB> = object : BindingRvSelectAdapter<T, VB>() {
        override fun getItemBinding(parent: ViewGroup): ViewBinding = bind(parent)
        override fun onBind(holder: BaseBindingHolder, item: T) = result(item, holder)
        // With isSelect false only the selection is skipped; BindingRvAdapter still runs the click
        // listeners after this call.
        override fun onItemTapped(position: Int) {
            if (isSelect) super.onItemTapped(position)
        }
    }

    /** The receiver of [getSelecterAdapter]. */
    class SelectAdapterBuilder<T, VB : ViewBinding> {
        /**
         * This is published so that the inline getSelecterAdapter can read it from callers' code.
         */
        @PublishedApi
        internal var bindBlock: ((BaseBindingHolder, T, VB, Boolean) -> Unit)? = null

        /** Binds a row: its holder, item, typed binding and whether it is the selected one. */
        fun onBind(block: (holder: BaseBindingHolder, item: T, binding: VB, selected: Boolean) -> Unit) {
            bindBlock = block
        }
    }

    /** A single-select adapter whose rows are [VB], built by [builder]. */
    inline fun <T, reified VB : ViewBinding> getSelecterAdapter(
        builder: SelectAdapterBuilder<T, VB>.() -> Unit
    ): BindingRvSelectAdapter<T, VB> {
        val dsl = SelectAdapterBuilder<T, VB>().apply(builder)
        return object : BindingRvSelectAdapter<T, VB>() {
            override fun getItemBinding(parent: ViewGroup): ViewBinding = inflateBinding(VB::class.java, parent)
            override fun onBind(holder: BaseBindingHolder, item: T) {
                // The selected flag compares adapter positions, header included. With no onBind
                // block, rows are inflated but left unbound.
                dsl.bindBlock?.invoke(holder, item, holder.binding as VB, isSelected(holder.bindingAdapterPosition))
            }
        }
    }
}
