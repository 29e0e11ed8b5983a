/*
 * Runs both selection adapters inside a real RecyclerView under Robolectric, clicks the laid-out
 * rows and checks what the adapters report. The single-select test adds a header, so adapter
 * positions and data indices differ by one. The multi-select test has no header, so child index,
 * position and data index are the same.
 */
package com.lansadex.lib_base.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvMultiSelectAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectAdapterTest {

    /**
     * ViewBinding has one method, so a lambda returning the TextView serves as each row's binding.
     */
    private fun rowBinding(parent: ViewGroup) = TextView(parent.context).let { ViewBinding { it } }

    private fun show(adapter: BindingRvAdapter<String, ViewBinding>): RecyclerView =
        RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // An exact 400 by 2000 measure and layout creates and binds the rows without a window,
            // so getChildAt(i) is the row at adapter position i.
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 2000)
        }

    @Test
    fun singleSelectionFollowsTapsAndKeepsHeaderOut() {
        val bound = mutableMapOf<String, Boolean>()
        val adapter = object : BindingRvSelectAdapter<String, ViewBinding>() {
            override fun getItemBinding(parent: ViewGroup) = rowBinding(parent)
            override fun onBind(holder: BaseBindingHolder, item: String) {
                bound[item] = isSelected(holder.bindingAdapterPosition)
            }
        }
        var clicked: String? = null
        var clickedPosition = -1
        var headerClicks = 0
        adapter.setHeadView(android.R.layout.simple_list_item_1)
        adapter.setNewData(listOf("a", "b", "c"))
        adapter.setOnClickListener { clicked = it }
        adapter.setOnClickListener2 { _, position -> clickedPosition = position }
        adapter.setHeaderClickListener { headerClicks++ }
        // Position 1 is "a", behind the header at 0; selecting before layout checks that onBind
        // then sees the selection.
        adapter.setSelectItem(1)
        val rv = show(adapter)
        assertEquals(Pair(1, "a"), adapter.selectedItem)
        assertEquals(true, bound["a"])

        // Child 3 is "c": the item listener gets "c" and the position listener gets 3, counting
        // the header.
        rv.getChildAt(3).performClick()
        assertEquals("c", clicked)
        assertEquals(3, clickedPosition)
        assertEquals(Pair(3, "c"), adapter.selectedItem)
        assertFalse(adapter.isSelected(1))

        // Child 0 is the header: its listener fires and the selection stays at 3.
        rv.getChildAt(0).performClick()
        assertEquals(1, headerClicks)
        assertEquals(Pair(3, "c"), adapter.selectedItem)

        adapter.clearSelections()
        assertNull(adapter.selectedItem)

        // new data starts with nothing selected
        adapter.setSelectItem(2)
        // setNewData clears the selection even though position 2 would still hold data, here "e".
        adapter.setNewData(listOf("d", "e"))
        assertNull(adapter.selectedItem)
    }

    @Test
    fun multiSelectionTogglesSelectsAllAndClearsOnNewData() {
        val adapter = object : BindingRvMultiSelectAdapter<String, ViewBinding>() {
            override fun getItemBinding(parent: ViewGroup) = rowBinding(parent)
            override fun onBind(holder: BaseBindingHolder, item: String) {}
        }
        adapter.setNewData(listOf("a", "b", "c"))
        val rv = show(adapter)
        // Tapping toggles: the first taps on 0 and 2 select them, and a second tap on 0 deselects
        // it.
        rv.getChildAt(0).performClick()
        rv.getChildAt(2).performClick()
        assertEquals(mapOf(0 to "a", 2 to "c"), adapter.getSelectedItems())
        rv.getChildAt(0).performClick()
        assertEquals(mapOf(2 to "c"), adapter.getSelectedItems())
        assertTrue(adapter.isSelected("c"))
        assertFalse(adapter.isSelected("a"))

        adapter.selectAll()
        assertEquals(listOf("a", "b", "c"), adapter.getSelectedItems().values.toList())
        adapter.clearSelections()
        assertTrue(adapter.getSelectedItems().isEmpty())

        adapter.selectAll()
        // diffData also clears the selection, even though "b" is in the new list.
        adapter.diffData(listOf("b", "d"))
        assertTrue(adapter.getSelectedItems().isEmpty())
    }
}
