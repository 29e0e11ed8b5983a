// Stand-in for the editor state ("time line") of com.aijianji.lib_photoedit (poster editor library,
// not served by any registry here); the app reaches it as PvsEditView.pvsTimeLine. Its layerList
// is the draw order, bottom first; any change to the list redraws the owning PvsEditView.
package com.aijianji.lib_photoedit.entity

class PvsTimeLine internal constructor(onChange: () -> Unit) {
    var canvasWidth = 0
    var canvasHeight = 0
    var viewWidth = 0
    var viewHeight = 0
    val layerList: ArrayList<PvsLayer> = LayerList(onChange)

    private class LayerList(val onChange: () -> Unit) : ArrayList<PvsLayer>() {
        override fun add(element: PvsLayer) = super.add(element).also { onChange() }
        override fun add(index: Int, element: PvsLayer) = super.add(index, element).also { onChange() }
        override fun addAll(elements: Collection<PvsLayer>) = super.addAll(elements).also { onChange() }
        override fun set(index: Int, element: PvsLayer) = super.set(index, element).also { onChange() }
        override fun removeAt(index: Int) = super.removeAt(index).also { onChange() }
        override fun remove(element: PvsLayer) = super.remove(element).also { onChange() }
        override fun clear() = super.clear().also { onChange() }
    }
}
